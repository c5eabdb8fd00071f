/*
 * Drives the records screen. setUp saves three tap records with timestamps 2000, 3000 and 1000,
 * restarts the app and binds screen to the fragment's views. Each test then acts through rows,
 * dialogs and buttons and checks both the views and ActionManager's record list. row lays out the
 * RecyclerView and finds a row by its name text, and choose ticks dialog entries by label and
 * confirms.
 */
package app.action.edit;

import static com.auto.control.AppTestSupport.click;
import static com.auto.control.AppTestSupport.connectService;
import static com.auto.control.AppTestSupport.findText;
import static com.auto.control.AppTestSupport.idle;
import static com.auto.control.AppTestSupport.latestDialog;
import static com.auto.control.AppTestSupport.latestToast;
import static com.auto.control.AppTestSupport.overlays;
import static com.auto.control.AppTestSupport.restart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionManager;

import com.auto.control.AppTestSupport;
import com.auto.control.MainActivity;
import com.auto.control.R;
import com.auto.control.action.ActionRecord;
import com.auto.control.action.TouchEvent;
import com.auto.control.ui.ShellPermissionActivity;

import databinding.RecordBinding;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordFragmentTest {
    private MainActivity activity;
    private RecordBinding screen;

    /** A record of taps at x = 10, 20, ...: DOWN, UP 100 ms later, the next tap 1 s after. */
    static ActionRecord tapRecord(String name, long timestamp, int taps) {
        // Produces two events per tap. For 2 taps the x values are 10, 10, 20, 20, spanning 100 s
        // to 101.1 s, which is the 1100 ms the list shows for beta.
        ActionRecord record = new ActionRecord(name, name + " desc");
        record.setTimestamp(timestamp);
        for (int i = 0; i < taps; i++) {
            record.addData(new TouchEvent(TouchEvent.ACTION_DOWN, 0, 10 * (i + 1), 50, 30, 100 + i, 0));
            record.addData(new TouchEvent(TouchEvent.ACTION_UP, 0, 10 * (i + 1), 50, 0, 100 + i, 100000));
        }
        return record;
    }

    @Before
    public void setUp() {
        // The records are saved in neither name order nor time order, so each sort in the first
        // test changes the list.
        ActionManager.getInstance().saveRecord(tapRecord("beta", 2000, 2));
        ActionManager.getInstance().saveRecord(tapRecord("alpha", 3000, 1));
        ActionManager.getInstance().saveRecord(tapRecord("gamma", 1000, 1));
        open(restart());
    }

    @After
    public void tearDown() {
        AppTestSupport.killProcess();
    }

    private void open(MainActivity main) {
        activity = main;
        screen = ((RecordFragment) activity.getSupportFragmentManager().findFragmentByTag("f0")).getBinding();
    }

    private View row(String name) {
        RecyclerView list = screen.recyclerView;
        list.measure(0, 0);
        // A 1000×3000 px layout leaves room for every row, so a row is absent only when its record
        // is.
        list.layout(0, 0, 1000, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (((TextView) item.findViewById(R.id.item_name)).getText().toString().equals(name)) {
                return item;
            }
        }
        // Returns null when no row shows that name, and deleteAfterConfirmLastsAcrossRestart
        // relies on that.
        return null;
    }

    private static List<String> names() {
        return ActionManager.getInstance().getAllRecords().stream().map(ActionRecord::getName).collect(java.util.stream.Collectors.toList());
    }

    private static void choose(Dialog dialog, String... names) {
        for (String name : names) {
            ((CompoundButton) findText(dialog.getWindow().getDecorView(), name)).setChecked(true);
        }
        click(findText(dialog.getWindow().getDecorView(), "确定"));
    }

    @Test
    public void listShowsStoredRecordsAndSortsThem() {
        assertEquals("(3)", screen.countText.getText().toString());
        assertEquals(View.GONE, screen.emptyView.getVisibility());
        View beta = row("beta");
        // 1100 ms runs from beta's first DOWN at 100 s to its last UP at 101.1 s. Its timestamp of
        // 2000 ms after the epoch falls on the epoch's first day.
        assertEquals("🕒 1100ms", ((TextView) beta.findViewById(R.id.item_duration)).getText().toString());
        assertEquals("📋 动作数：2", ((TextView) beta.findViewById(R.id.item_action_count)).getText().toString());
        assertTrue(((TextView) beta.findViewById(R.id.item_timestamp)).getText().toString().startsWith("📅 1970-01-01"));

        click(screen.sortNameButton);
        assertEquals("按创建名字排列", latestToast());
        // By name the order is alpha, beta, gamma; by time it follows the timestamps 1000, 2000,
        // 3000.
        assertEquals(List.of("alpha", "beta", "gamma"), names());
        click(screen.sortTimeButton);
        assertEquals("按创建时间升序排列", latestToast());
        assertEquals(List.of("gamma", "beta", "alpha"), names());
    }

    @Test
    public void mergeJoinsTwoOrMoreRecordsInOrder() {
        click(screen.mergeButton);
        choose(latestDialog(), "alpha");
        // Choosing a single record is refused with a toast, and no record is added.
        assertEquals("合并文件需要选择2个以上", latestToast());
        assertEquals(3, names().size());

        click(screen.mergeButton);
        choose(latestDialog(), "beta", "gamma");
        assertEquals("(4)", screen.countText.getText().toString());
        ActionRecord merged = ActionManager.getInstance().getAllRecords().get(3);
        assertEquals(6, merged.getDataList().size());
        // the list order: gamma's tap, then beta's two taps, 100 ms (gamma's interval) after it
        assertEquals(List.of(10, 10, 10, 10, 20, 20), xs(merged));
        // The total is gamma's 100 ms tap, then the 100 ms gap, then beta's 1100 ms.
        assertEquals(100 + 100 + 1100, merged.getTotalTime());
        // Three actions: one tap from gamma and two from beta.
        assertEquals(3, merged.getTotalAction());
    }

    private static List<Integer> xs(ActionRecord record) {
        return record.getDataList().stream().map(e -> e.x).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void deleteAfterConfirmLastsAcrossRestart() {
        connectService();
        click(row("alpha").findViewById(R.id.btn_run));
        // alpha's float button is shown first so the test can see that the delete also removes its
        // overlay.
        assertEquals(1, overlays().size());

        click(row("alpha").findViewById(R.id.btn_edit));
        // Confirming the dialog opened from btn_edit deletes alpha.
        click(findText(latestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(List.of("gamma", "beta"), names());
        assertEquals(0, overlays().size());
        assertEquals("(2)", screen.countText.getText().toString());

        open(restart());
        assertEquals(List.of("gamma", "beta"), names());
        assertNull(row("alpha"));
    }

    @Test
    public void tappingARowShowsItsDetails() {
        click(row("gamma"));
        AlertDialog dialog = (AlertDialog) latestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The message prefix lists name, description, loop count, interval, step count and
        // creation time; gamma has one tap, so one step.
        assertTrue(message.startsWith("名称:gamma\n描述:gamma desc\n循环次数:1\n间隔:100ms\n动作步数:1\n创建时间:1970-01-01"));
    }

    @Test
    public void playShowsTheChosenFloatButtonsAndStopClearsThem() {
        click(screen.playButton);
        // Without the service, play gives the same toast as the record button and opens no chooser
        // dialog.
        assertEquals("请先开启触控权限", latestToast());
        assertFalse(latestDialog() != null && latestDialog().isShowing());

        connectService();
        click(row("gamma").findViewById(R.id.btn_run));
        click(screen.playButton);
        // gamma's button was shown first. Choosing only beta leaves beta's as the single overlay
        // and unticks gamma's float box, so the dialog's choice replaces the earlier set.
        choose(latestDialog(), "beta");
        ActionManager manager = ActionManager.getInstance();
        assertTrue(manager.getAllRecords().get(1).isShowFloatView());
        assertFalse(manager.getAllRecords().get(0).isShowFloatView());
        assertEquals(1, overlays().size());
        assertEquals("beta", ((TextView) overlays().get(0)).getText().toString());
        assertFalse(((CompoundButton) row("gamma").findViewById(R.id.cb_float)).isChecked());
        assertTrue(((CompoundButton) row("beta").findViewById(R.id.cb_float)).isChecked());

        open(restart());
        // After a restart, the chosen float button is shown again from the stored flag.
        assertEquals(1, overlays().size());
        assertEquals("beta", ((TextView) overlays().get(0)).getText().toString());
        click(screen.stopButton);
        assertEquals("停止播放", latestToast());
        assertEquals(0, overlays().size());
        open(restart());
        // Stop also clears the stored flag, which shows after one more restart.
        assertFalse(ActionManager.getInstance().getAllRecords().get(1).isShowFloatView());
    }

    @Test
    public void authLabelFollowsTheDriverAndOpensThePermissionScreen() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("未授权", screen.authStateText.getText().toString());

        connectService();
        AppTestSupport.controller.pause().resume();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The label changes only after connecting, a pause and resume of the activity, and another
        // 3 s of main-looper time.
        assertEquals("已授权", screen.authStateText.getText().toString());
        // The indicator is checked by the resource id its background was created from.
        assertEquals(R.drawable.indicator_authorized, shadowOf(screen.authIndicator.getBackground()).getCreatedFromResId());

        click(screen.shellPermissionButton);
        // The permission button's intent is read as the next started activity, which names
        // ShellPermissionActivity.
        assertEquals(ShellPermissionActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
