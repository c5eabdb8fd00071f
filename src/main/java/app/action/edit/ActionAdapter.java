/*
 * Shows a list of ActionRecord entries as cards in a RecyclerView and sends taps to one
 * ActionListener. setItems replaces the adapter's own list and redraws every row.
 * onCreateViewHolder inflates a card and caches its child views in ActionViewHolder.
 * onBindViewHolder passes each holder to bindItem, which fills the texts, tints the card by the
 * record's float-view flag and sets four click handlers for the record at that position.
 */
package app.action.edit;

import res.LayoutIds;
import res.ViewIds;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.auto.control.action.ActionRecord;

import java.util.ArrayList;
import java.util.List;

public class ActionAdapter extends RecyclerView.Adapter {

    /**
     * The adapter keeps its own list, which only setItems clears and refills, so changing the
     * caller's list does not change the screen.
     */
    public List<ActionRecord> items = new ArrayList<>();
    /**
     * May be null. Every click handler checks it first, so with no listener a tap does nothing.
     */
    public ActionListener listener;

    public interface ActionListener {
        void onItemClick(ActionRecord item);
        void onItemToggle(ActionRecord item);
        void onItemEdit(ActionRecord item);
        void onItemDelete(ActionRecord item);
    }

    public ActionAdapter(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * A null list leaves the adapter empty instead of failing, and notifyDataSetChanged rebinds
     * every visible row.
     */
    public void setItems(List<ActionRecord> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_action, parent, false);
        return new ActionViewHolder(view);
    }

    /**
     * Handlers are set again on every bind because holders are recycled. Each lambda captures the
     * record at this position, so a tap reports that record.
     */
    public void bindItem(ActionViewHolder holder, int position) {
        ActionRecord item = items.get(position);

        // 设置显示浮窗CheckBox的状态
        boolean show = item.isShowFloatView();

        // The inflated root must be a CardView or this cast throws. A shown float view gets one
        // fixed tint and any other record gets the second.
        if (show) {
            ((CardView)holder.itemView).setCardBackgroundColor(Color.parseColor("#E8F5E9"));
        } else {
            ((CardView)holder.itemView).setCardBackgroundColor(Color.parseColor("#fdfaff"));
        }

        // The box only reflects the record here, with no listener attached, so float changes are
        // reported through toggleButton.
        holder.floatCheckBox.setChecked(show);

        holder.nameText.setText(item.getName());
        // For example, a total time of 1500 shows as "🕒 1500ms".
        holder.durationText.setText("🕒 " + item.getTotalTime() + "ms");
        holder.actionCountText.setText("📋 动作数：" + item.getTotalAction());
        holder.timestampText.setText("📅 " + item.getFormattedTimestamp());

        // 删除按钮
        holder.deleteButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemDelete(item);
            }
        });

        // 浮窗开关
        holder.toggleButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemToggle(item);
            }
        });

        // 点击整个条目
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });

        // Taps on this inner layout report onItemEdit instead of the card's onItemClick, because
        // the innermost clickable view takes the touch.
        holder.itemLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemEdit(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder() only ever creates ActionViewHolder.
        bindItem((ActionViewHolder) holder, position);
    }

    /**
     * Finds each child once per created holder. The view btn_edit is held as deleteButton and
     * btn_run as toggleButton, and bindItem routes their taps by these fields.
     */
    public static class ActionViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView timestampText;
        public TextView durationText;
        public TextView actionCountText;
        public Button deleteButton;
        public Button toggleButton;
        public LinearLayout itemLayout;
        public CheckBox floatCheckBox;

        public ActionViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(ViewIds.item_name);
            timestampText = itemView.findViewById(ViewIds.item_timestamp);
            durationText = itemView.findViewById(ViewIds.item_duration);
            actionCountText = itemView.findViewById(ViewIds.item_action_count);
            deleteButton = itemView.findViewById(ViewIds.btn_edit);
            toggleButton = itemView.findViewById(ViewIds.btn_run);
            itemLayout = itemView.findViewById(ViewIds.item_layout);
            floatCheckBox = itemView.findViewById(ViewIds.cb_float);
        }
    }
}
