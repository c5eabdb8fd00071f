/*
 * Shows the records held by the shared ActionManager in a list and lets the user record a new
 * task, pick which records show float views, clear them all, merge, sort, edit, toggle, inspect or
 * delete records. Each record's show-float-view flag is the shared state: handlers flip it,
 * persist the record with ActionStorage.saveRecord, add or remove its view through
 * FloatViewManager, then call refreshList. initActionManager must run before loadData, since
 * refreshList and the popups dereference actionManager. initAdapter must also run before
 * refreshList shows a non-empty list. Float views are added only once the draw-overlays permission
 * is held or granted.
 */
package app.action.edit;

import app.action.ActionManager;
import app.action.ActionPlayer;
import app.action.ActionStorage;
import app.action.AutoLog;
import action.PlaybackListener;

import base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import config.AppSettings;

import app.control.AnalyticsManager;
import app.control.FloatViewManager;
import app.control.PermissionGuard;

import databinding.RecordBinding;

import floatwindow.FloatWindow;

import driver.InputDriver;

import popup.PopupFactory;

import res.Drawables;

import setup.AppSetup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.auto.control.action.ActionRecord;
import com.auto.control.ui.ShellPermissionActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Click handlers and popup callbacks are routed through static methods that take the fragment as
 * their first argument, so each lambda passes this explicitly.
 */
public final class RecordFragment extends BaseFragment<RecordBinding> {

    /**
     * One instance is kept so onPause removes the same runnable that onResume posted.
     */
    public final Runnable refreshRunnable = () -> updateAuthState(this);
    public final ActionEventListener actionListener = new ActionEventListener();
    /**
     * Created by initAdapter; refreshList and onToggleFloatView call it without a null check, so
     * they need initAdapter to have run.
     */
    public ActionAdapter adapter;
    /**
     * Set from the ActionManager singleton by initActionManager; most methods read it without a
     * check, while the static handlers check it through Kotlin's uninitialized-property exception.
     */
    public ActionManager actionManager;
    /**
     * Created in initFloatView on each loadData and shown by runNewTask when a new task is
     * recorded.
     */
    public FloatWindow autoControlFloatView;

    /**
     * Each playback callback only enforces its non-null parameters with Intrinsics, which throws
     * on null; onStep takes only ints and has an empty body.
     */
    public static final class ActionEventListener implements ActionPlayer.PlaybackCallback {
        @Override
        public void onError(ActionRecord actionRecord, String error) {
            Intrinsics.checkNotNullParameter(actionRecord, "actionRecord");
            Intrinsics.checkNotNullParameter(error, "error");
        }

        @Override
        public void onLoop(ActionRecord actionRecord, int loopCount, int maxLoops) {
            Intrinsics.checkNotNullParameter(actionRecord, "actionRecord");
        }

        @Override
        public void onStart(ActionRecord actionRecord) {
            Intrinsics.checkNotNullParameter(actionRecord, "actionRecord");
        }

        @Override
        public void onComplete(ActionRecord actionRecord) {
            Intrinsics.checkNotNullParameter(actionRecord, "actionRecord");
        }

        @Override
        public void onStop(ActionRecord actionRecord) {
            Intrinsics.checkNotNullParameter(actionRecord, "actionRecord");
        }

        @Override
        public void onStep(ActionRecord actionRecord, int pos, int maxSteps, int progressPercent, int currentStepNumber) {
        }
    }

    @Override
    public RecordBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Only the inflater is used; container is not passed to inflate.
        return RecordBinding.inflate(inflater);
    }

    @Override
    public void initPrefs() {
        // AppSetup is initialised with the context before the manager is fetched.
        AppSetup.INSTANCE.init(this.requireContext());
        this.initActionManager();
        // Float views are restored only when overlay permission is already held; without it
        // nothing is requested here, so no permission prompt appears at this point.
        if (PermissionUtils.isGrantedDrawOverlays()) {
            List<ActionRecord> records = this.actionManager.getAllRecords();
            // checkNotNull throws if the manager returns a null list or a null record, before any
            // float view work.
            Intrinsics.checkNotNull(records);
            Iterator<ActionRecord> iterator = records.iterator();
            while (iterator.hasNext()) {
                ActionRecord record = iterator.next();
                Intrinsics.checkNotNull(record);
                // Every record goes to showFloatView, which runs FloatViewManager.updateFloatView
                // at once because the permission check above passed.
                this.showFloatView(record);
            }

        }
    }

    @Override
    public void bindListeners() {
        AutoLog.log("RecordActivity::initListener");

        // The record button and the new-task button both lead to startRecordTask.
        getBinding().recordButton.setOnClickListener((view) -> onRecordButtonClick(this, view));
        getBinding().playButton.setOnClickListener((view) -> onPlayButtonClick(this, view));
        getBinding().stopButton.setOnClickListener((view) -> onStopButtonClick(this, view));
        getBinding().newTaskButton.setOnClickListener((view) -> onRecordTaskClick(this, view));
        getBinding().mergeButton.setOnClickListener((view) -> onMergeButtonClick(this, view));
        getBinding().sortTimeButton.setOnClickListener((view) -> onSortByTimeClick(this, view));
        getBinding().sortNameButton.setOnClickListener((view) -> onSortByNameClick(this, view));
        getBinding().shellPermissionButton.setOnClickListener((view) -> onShellPermissionClick(view));
    }

    public static void onRecordButtonClick(RecordFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.startRecordTask();
    }

    public static void onPlayButtonClick(RecordFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.startPlaying();
    }

    public static void onStopButtonClick(RecordFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.stopPlayList();
    }

    public static void onRecordTaskClick(RecordFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.startRecordTask();
    }

    public static void onMergeButtonClick(RecordFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showMergeDialog();
    }

    public static void onSortByTimeClick(RecordFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AutoLog.log("RecordActivity::onClick sortTime");
        ActionManager manager = fragment.actionManager;
        if (manager == null) {
            // Throws UninitializedPropertyAccessException, so sortByTime below only runs with a
            // non-null manager.
            Intrinsics.throwUninitializedPropertyAccessException("actionManager");
        }
        manager.sortByTime(true);
        // refreshList reads getAllRecords again and passes it to the adapter after the sort.
        fragment.refreshList();
        ToastUtils.showShort("按创建时间升序排列");
        AnalyticsManager.getInstance().trackEvent("action_sort_time");
    }

    public static void onSortByNameClick(RecordFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AutoLog.log("RecordActivity::onClick sortName");
        ActionManager manager = fragment.actionManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionManager");
        }
        // sortByName gets true like sortByTime; afterwards the list is re-read and an analytics
        // event is sent.
        manager.sortByName(true);
        fragment.refreshList();
        ToastUtils.showShort("按创建名字排列");
        AnalyticsManager.getInstance().trackEvent("action_sort_name");
    }

    public static void onShellPermissionClick(View view) {
        // Opens ShellPermissionActivity by class; the view argument is not used.
        com.blankj.utilcode.util.ActivityUtils.startActivity(ShellPermissionActivity.class);
    }

    @Override
    public void loadData() {
        // Order matters: the float window and adapter must exist before refreshList, which calls
        // adapter.setItems when records exist.
        this.initFloatView();
        this.initAdapter();
        this.refreshList();
    }

    /**
     * Posts a single auth-state refresh 3000 ms later. updateAuthState does not post again, so the
     * label changes once per onResume call.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Posted on the label view, so the runnable runs on that view's message queue, 3000 ms
        // after each resume.
        getBinding().authStateText.postDelayed(refreshRunnable, 3000L);
    }

    public static void updateAuthState(RecordFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Label text and indicator drawable are chosen together from InputDriver.isAuthorized, so
        // the two always agree.
        if (InputDriver.isAuthorized()) {
            fragment.getBinding().authStateText.setText("已授权");
            fragment.getBinding().authIndicator.setBackgroundResource(Drawables.authorizedIndicator);
        } else {
            fragment.getBinding().authStateText.setText("未授权");
            fragment.getBinding().authIndicator.setBackgroundResource(Drawables.unauthorizedIndicator);
        }
    }


    private void initFloatView() {
        autoControlFloatView = new FloatWindow(requireContext());
    }

    public static final void onRecordUpdated(final RecordFragment fragment, final ActionRecord actionRecord) {
        fragment.showFloatView(actionRecord);
    }

    public final void showFloatView(final ActionRecord action) {
        // The update runs at once when overlay permission is held, otherwise only after the user
        // grants it.
        runWithPermission(new Runnable() {
            @Override
            public void run() {
                FloatViewManager.updateFloatView(action);
            }
        });
    }

    public final void initActionManager() {
        actionManager = ActionManager.getInstance();
        // setCallback replaces whatever callback the singleton held, so the latest
        // initActionManager call wins until onDestroyView clears it.
        actionManager.setCallback(new PlaybackListener() {
            @Override
            public void onRecordReady(ActionRecord actionRecord) {
                Intrinsics.checkNotNullParameter(actionRecord, "actionRecord");
                // A record ready from the manager gets its float view added or refreshed.
                onRecordUpdated(RecordFragment.this, actionRecord);
            }

            @Override
            public void onFinished() {
                // A finished run only re-reads the list from the manager.
                onActionsChanged(RecordFragment.this);
            }
        });
    }

    public final void initAdapter() {
        // A vertical LinearLayoutManager over the fragment's context.
        getBinding().recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this.requireContext()));
        adapter = new ActionAdapter(new ActionAdapter.ActionListener() {
            @Override
            public void onItemEdit(ActionRecord action) {
                Intrinsics.checkNotNullParameter(action, "action");
                ActionEditPopup popup = new ActionEditPopup(requireContext(), action);
                popup.setOnSettingsResultListener(new ActionEditPopup.ResultListener() {
                    @Override
                    public void onResult(ActionRecord updatedAction) {
                        Intrinsics.checkNotNullParameter(updatedAction, "updatedAction");
                        // 保存修改到存储
                        ActionManager manager = getActionManager(RecordFragment.this);
                        if (manager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("actionManager");
                        }

                        // Saving comes first, then the list is re-read, then the float view is
                        // updated from updatedAction.
                        manager.saveRecord(updatedAction);
                        onActionsChanged(RecordFragment.this);
                        // 更新浮窗
                        onRecordUpdated(RecordFragment.this, updatedAction);
                    }
                });


                // The popup is shown through PopupFactory after its result listener is attached.
                new PopupFactory.Builder(requireContext()).asCustom(popup).show();
            }

            @Override
            public void onItemToggle(ActionRecord action) {
                Intrinsics.checkNotNullParameter(action, "action");
                RecordFragment.onActionToggle(RecordFragment.this, action);
            }

            @Override
            public void onItemDelete(ActionRecord action) {
                Intrinsics.checkNotNullParameter(action, "action");
                // Back does not dismiss the confirmation; only the confirm button runs
                // deleteAction, and the cancel action is null.
                new PopupFactory.Builder(requireContext()).dismissOnBackPressed(false)
                        .asConfirm("提示", "确定删除？", () -> deleteAction(RecordFragment.this, action), null).show();
            }

            @Override
            public void onItemClick(ActionRecord action) {
                Intrinsics.checkNotNullParameter(action, "action");
                onActionDetail(RecordFragment.this, action);
            }
        });
        getBinding().recyclerView.setAdapter(this.adapter);
    }

    public static void deleteAction(RecordFragment fragment, ActionRecord action) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(action, "$action");
        ActionManager manager = RecordFragment.getActionManager(fragment);
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionManager");
        }
        // The record leaves the manager, then its float view is removed, then the list is re-read.
        manager.removeRecord(action);
        FloatViewManager.removeFloatView(action);
        RecordFragment.onActionsChanged(fragment);
    }

    public static final void onActionDetail(RecordFragment fragment, ActionRecord action) {
        fragment.showActionDetail(action);
    }

    public static final void onActionToggle(RecordFragment fragment, ActionRecord action) {
        fragment.onToggleFloatView(action);
    }

    public final void showMergeDialog() {
        Context context = this.getContext();
        List<ActionRecord> list = actionManager.getAllRecords();

        ActionSelectPopup.Callback mergeCallback = new ActionSelectPopup.Callback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(List<ActionRecord> selectedList) {
                Intrinsics.checkNotNullParameter(selectedList, "selectedList");
                // Fewer than two selected, say one, shows a toast and returns without touching the
                // manager.
                if (selectedList.size() < 2) {
                    ToastUtils.showShort("合并文件需要选择2个以上");
                    return;
                } else {
                    ActionManager manager = RecordFragment.getActionManager(RecordFragment.this);
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("actionManager");
                    }

                    // Merging is left to the manager; the list is then re-read to show the result.
                    manager.mergeRecords(selectedList);
                    RecordFragment.onActionsChanged(RecordFragment.this);
                }
            }

        };

        // The popup gets every record and true as its third argument; startPlaying opens the same
        // popup with false.
        ActionSelectPopup popup = new ActionSelectPopup(context, list, true, mergeCallback);
        new PopupFactory.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(popup).show();

        // Tracked when the dialog opens, whether or not a merge is later confirmed.
        AnalyticsManager.getInstance().trackEvent("action_merge_file");
    }

    /**
     * Returns the field as is, possibly null; callers do the uninitialized check.
     */
    public static final ActionManager getActionManager(RecordFragment fragment) {
        return fragment.actionManager;
    }

    public static final void onActionsChanged(RecordFragment fragment) {
        fragment.refreshList();
    }

    public final void removeFloatView(final ActionRecord action) {
        FloatViewManager.removeFloatView(action);
    }

    public final void showActionDetail(final ActionRecord action) {
        AutoLog.log("RecordActivity::showActionDetail action=" + (action != null ? action.getName() : "null"));
        String name = action.getName();
        String description = action.getDescription();
        int loopCount = action.getLoopCount();
        long intervalMs = action.getIntervalMs();
        int total = action.getTotalAction();
        String formattedTime = action.getFormattedTimestamp();

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.requireContext());
        builder.setTitle("方案详情");
        // Built from the six values above, one per line, with the interval followed by ms and a
        // newline after every line.
        String message = "名称:" + name + "\n" +
                "描述:" + description + "\n" +
                "循环次数:" + loopCount + "\n" +
                "间隔:" + intervalMs + "ms" + "\n" +
                "动作步数:" + total + "\n" +
                "创建时间:" + formattedTime + "\n";
        builder.setMessage(message);
        // The close button has a null listener, so it only dismisses the dialog.
        builder.setPositiveButton("关闭", null);
        builder.show();
    }


    public final void onToggleFloatView(ActionRecord record) {
        AutoLog.log("RecordActivity::onToggleClick action=" + (record != null ? record.getName() : "null"));

        // Without shell permission the toggle is ignored and the flag stays as it was.
        if (!PermissionGuard.checkShellPermission())
            return;

        // The flag is flipped first while isShow keeps the old value and picks the branch; for
        // example a hidden record gets true, then its float view is shown.
        boolean isShow = record.isShowFloatView();
        record.setShowFloatView(!isShow);
        if (!isShow) {
            showFloatView(record);
            ToastUtils.showShort("长按按键震动后可拖拽");

        } else {
            // Playback of this record is stopped before its float view is removed.
            if (actionManager.isPlayingRecord(record)) {
                actionManager.stopPlaying();
            }
            removeFloatView(record);
        }
        // Both branches persist the new flag and redraw every row.
        ActionStorage.saveRecord(record);
        adapter.notifyDataSetChanged();

        AnalyticsManager.getInstance().trackEvent("action_open_item");
    }

    public final void refreshList() {
        List<ActionRecord> actions = actionManager.getAllRecords();
        // countText is made INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (actions.isEmpty()) {
            getBinding().emptyView.setVisibility(View.VISIBLE);
            getBinding().recyclerView.setVisibility(View.GONE);
            getBinding().countText.setVisibility(View.INVISIBLE);
        } else {
            getBinding().emptyView.setVisibility(View.GONE);
            getBinding().recyclerView.setVisibility(View.VISIBLE);
            getBinding().countText.setVisibility(View.VISIBLE);
            // Example: three records show as (3).
            getBinding().countText.setText("(" + actions.size() + ")");
            // The adapter is updated only in this branch; with no records it keeps its old items
            // behind the hidden list.
            adapter.setItems(actions);
        }

    }

    /**
     * Drops a refresh still pending from onResume so it does not run after this point.
     */
    @Override
    public void onPause() {
        super.onPause();
        getBinding().authStateText.removeCallbacks(refreshRunnable);
    }

    /** The shared manager lets go of this page's callback; a new page's view sets its own. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        actionManager.setCallback(null);
    }


    public final void stopPlayList() {
        AutoLog.log("RecordActivity::stopPlayList");

        boolean hasChanged = false;
        List<ActionRecord> actions = actionManager.getAllRecords();
        // Every record's flag is cleared, but only those that were shown are removed, saved and
        // counted; five records with two shown give two removals, two saves and one refresh.
        for (ActionRecord action : actions) {
            boolean isShow = action.isShowFloatView();
            action.setShowFloatView(false);
            if (isShow) {
                removeFloatView(action);
                ActionStorage.saveRecord(action);
                hasChanged = true;
            }
        }
        // If no record was shown, there is no toast and no refresh.
        if (hasChanged) {
            if (AppSettings.isToastEnabled()) {
                ToastUtils.showShort("停止播放");
            }
            refreshList();
        }
    }


    /**
     * The confirmed selection becomes the set of shown records. A selected record gets its flag
     * set, and only if it was hidden is its float view updated and the record saved. Every other
     * record has its flag cleared and its float view removed, and is saved if it was shown. The
     * list is then refreshed. Membership uses List.contains, so it follows ActionRecord.equals.
     */
    public final void startPlaying() {
        AutoLog.log("RecordActivity::startPlaying");

        if (!PermissionGuard.checkShellPermission()) {
            return;
        }

        Context context = this.getContext();
        List<ActionRecord> list = actionManager.getAllRecords();
        ActionSelectPopup.Callback playCallback = new ActionSelectPopup.Callback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm(List<ActionRecord> selectedList) {
                Intrinsics.checkNotNullParameter(selectedList, "selectedList");
                // The toast shows how many records were selected.
                ToastUtils.showShort("选择：" + selectedList.size());

                // The manager's list is read again here, not the one passed to the popup.
                List<ActionRecord> allActions = actionManager.getAllRecords();
                for (ActionRecord action : allActions) {
                    if (selectedList.contains(action)) {
                        boolean wasShown = action.isShowFloatView();

                        action.setShowFloatView(true);
                        if (!wasShown) {
                            // A newly selected record gets its float view before being saved; one
                            // already shown is left alone.
                            onRecordUpdated(RecordFragment.this, action);
                            ActionStorage.saveRecord(action);
                        }
                    } else {
                        boolean wasShown = action.isShowFloatView();
                        action.setShowFloatView(false);
                        // Every unselected record has its float view removed, shown or not; it is
                        // saved only if its flag changed.
                        onPlayStopped(RecordFragment.this, action);
                        if (wasShown) {
                            ActionStorage.saveRecord(action);
                        }
                    }
                }
                refreshList();
                AnalyticsManager.getInstance().trackEvent("action_play_list");
            }
        };

        ActionSelectPopup popup = new ActionSelectPopup(context, list, false, playCallback);
        // Neither back nor an outside touch dismisses the popup.
        new PopupFactory.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(popup).show();
    }

    public static final void onPlayStopped(RecordFragment fragment, ActionRecord action) {
        fragment.removeFloatView(action);
    }


    public final void startRecordTask() {
        AutoLog.log("RecordActivity::startRecordTask");

        // Shell permission is checked first, then overlay permission inside runWithPermission.
        if (!PermissionGuard.checkShellPermission()) {
            return;
        }

        runWithPermission(() -> runNewTask(this));

        // Tracked once the shell check passes, even if the overlay request is still pending or
        // later denied.
        AnalyticsManager.getInstance().trackEvent("action_new_task_all");

    }

    public static void runNewTask(RecordFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FloatWindow floatView = fragment.autoControlFloatView;
        if (floatView == null) {
            // Throws if loadData has not yet created the window.
            Intrinsics.throwUninitializedPropertyAccessException("autoControlFloatView");
        }

        floatView.showFloatView();
        // The recording window is shown, then FloatViewManager is paused, then success is tracked.
        FloatViewManager.pause();
        AnalyticsManager.getInstance().trackEvent("action_new_task_success");
    }

    // Runs the task at once if the permission is granted, otherwise after it has been requested.
    private void runWithPermission(Runnable runnable) {
        // Checked on every call, so a permission granted later lets the next call run at once.
        if (PermissionUtils.isGrantedDrawOverlays()) {
            runnable.run();
        } else {
            // When the task is not run at once, it runs only from onGranted(); onDenied() does
            // nothing.
            PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    runnable.run();
                }

                @Override
                public void onDenied() {

                }

            });
        }
    }
}
