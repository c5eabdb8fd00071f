/*
 * Drives the settings page of a freshly started main activity through its rows and switches, and
 * checks what a user would meet: toasts, overlay windows, dialogs, stored preferences and the
 * state handed to the input service. Each test begins with restart, which clears the app's static
 * state and runs the application's onCreate again, while tearDown clears that state once more.
 * Several tests also close and reopen the activity in the same process. This shows which overlays
 * and switch states outlive the page and which outlive only a restart.
 */
package app.action.edit;

import static com.auto.control.AppTestSupport.click;
import static com.auto.control.AppTestSupport.connectService;
import static com.auto.control.AppTestSupport.idle;
import static com.auto.control.AppTestSupport.latestDialog;
import static com.auto.control.AppTestSupport.latestToast;
import static com.auto.control.AppTestSupport.overlays;
import static com.auto.control.AppTestSupport.restart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.control.AnalyticsManager;
import app.ui.binding.SettingsBinding;

import com.auto.control.AppTestSupport;
import com.auto.control.MainActivity;
import com.auto.control.base.App;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.InputService;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @After
    public void tearDown() {
        // killProcess stops the player, removes every overlay window and clears the input service
        // and analytics events, so none of it carries into the next test.
        AppTestSupport.killProcess();
    }

    private static SettingsBinding settings(MainActivity activity) {
        // Selecting the second tab makes the pager create the settings page; idle then runs the
        // posted fragment work so the lookup below can find it.
        activity.getBinding().tabLayout.getTabAt(1).select();
        idle();
        // f1 is the tag ViewPager2's FragmentStateAdapter gives the fragment at position 1; if
        // that page was never created, the cast result is null and getBinding fails with a
        // NullPointerException.
        return ((SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("f1")).getBinding();
    }

    private static String dialogText(int id) {
        // Reads one view's text inside the most recent dialog; this throws if no dialog was shown
        // or the id is not in it.
        return ((TextView) latestDialog().findViewById(id)).getText().toString();
    }

    private static boolean screenOffKept() {
        // Reads the flag from the app_settings preferences, defaulting to false, so the test
        // checks what is stored and not only what the switch shows.
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                .getBoolean("screen_off_keep", false);
    }

    @Test
    public void screenOffButtonNeedsTheServiceAndSurvivesRestart() {
        SettingsBinding screen = settings(restart());
        click(screen.divider3);
        // With no input service connected, the click only shows a toast: the switch stays off and
        // no overlay is added.
        assertEquals("请先开启触控权限", latestToast());
        assertFalse(screen.switchThird.isChecked());
        assertEquals(0, overlays().size());

        // Once a service is connected, the same click turns the switch on, stores the flag and
        // adds one overlay button.
        InputService service = connectService();
        click(screen.divider3);
        assertTrue(screen.switchThird.isChecked());
        assertTrue(screenOffKept());
        View button = overlays().get(0);
        assertEquals("息屏", ((TextView) button).getText().toString());
        // The button sits at x 300, y 200 in its window layout parameters.
        assertEquals(300, ((WindowManager.LayoutParams) button.getLayoutParams()).x);
        assertEquals(200, ((WindowManager.LayoutParams) button.getLayoutParams()).y);
        // The flag is set by hand so the click can show its effect, which is to clear it on the
        // service.
        service.rest = true;
        click(button);
        assertFalse(service.rest);

        // back out and open the app again in the same process: one button, as the switch says
        AppTestSupport.controller.pause().stop().destroy();
        // The reopened page sees the stored flag, yet exactly one button remains, so the page does
        // not add a second overlay.
        screen = settings(AppTestSupport.startMain());
        assertTrue(screen.switchThird.isChecked());
        assertEquals(1, overlays().size());

        // restart removes every overlay, so the single button now comes back from the stored flag
        // alone.
        screen = settings(restart());
        assertTrue(screen.switchThird.isChecked());
        assertEquals(1, overlays().size());
        // restart also drops the service, so it is connected again; with the switch on, the click
        // turns it off, clears the flag and removes the button.
        connectService();
        click(screen.divider3);
        assertFalse(screen.switchThird.isChecked());
        assertFalse(screenOffKept());
        assertEquals(0, overlays().size());
    }

    @Test
    public void keepAliveGoesToTheServiceAndIsReadBack() {
        SettingsBinding screen = settings(restart());
        click(screen.divider2);
        assertFalse(screen.switchSecond.isChecked());

        InputService service = connectService();
        // With the service connected, the click turns the switch on and sets keepAlive on the
        // service object itself.
        click(screen.divider2);
        assertTrue(screen.switchSecond.isChecked());
        assertTrue(service.keepAlive);

        AppTestSupport.killProcess();
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        // keepAlive is set on the new service before the page starts, so the checked switch below
        // can only come from the page reading the service.
        connectService().keepAlive = true;
        screen = settings(AppTestSupport.startMain());
        assertTrue(screen.switchSecond.isChecked());
    }

    @Test
    public void floatingClockTicksUntilDismissed() throws Exception {
        SettingsBinding screen = settings(restart());
        // The first switch adds a clock overlay at x 100 whose text is hours, minutes and seconds,
        // each as two digits.
        click(screen.divider1);
        assertTrue(screen.switchFirst.isChecked());
        TextView clock = (TextView) overlays().get(0);
        assertEquals(100, ((WindowManager.LayoutParams) clock.getLayoutParams()).x);
        String shown = clock.getText().toString();
        assertTrue(shown.matches("\\d\\d:\\d\\d:\\d\\d"));
        // The real sleep moves the wall clock past the shown second, and idling the main looper
        // for one second runs the pending tick, so the text must differ.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(shown, clock.getText().toString());

        // back out and open the app again: the clock goes with the page whose switch shows it
        AppTestSupport.controller.pause().stop().destroy();
        // Unlike the screen-off button, the clock is removed when the activity closes, and the
        // reopened page shows its switch off.
        assertEquals(0, overlays().size());
        screen = settings(AppTestSupport.startMain());
        assertFalse(screen.switchFirst.isChecked());
        // Toggling twice adds and then removes exactly one clock overlay.
        click(screen.divider1);
        assertEquals(1, overlays().size());
        click(screen.divider1);
        assertFalse(screen.switchFirst.isChecked());
        assertEquals(0, overlays().size());
    }

    @Test
    public void rowsShowUpdateResultDialogsAndVersion() throws Exception {
        SettingsBinding screen = settings(restart());
        // The version row shows the version name with a leading v.
        assertEquals("v1.0.0", screen.valueText21.getText().toString());

        // valueText13 opens a dialog with a title and a numbered text, and row4 then shows a
        // second dialog with the contact text.
        click(screen.valueText13);
        assertEquals("隐私协议", dialogText(androidx.appcompat.R.id.alertTitle));
        assertTrue(dialogText(android.R.id.message).startsWith("1. 信息收集"));
        click(screen.row4);
        assertEquals("QQ群：123456789\n邮箱：contact@mail.example", dialogText(android.R.id.message));

        // no server answers at the address the tests point the app at
        click(screen.valueText2);
        // The update check answers off the main thread, so the loop waits up to about five
        // seconds, 500 rounds of 10 ms, idling the main looper each round until a toast appears.
        for (int i = 0; i < 500 && latestToast() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals("检查更新失败，请稍后重试", latestToast());
        // The tap is also recorded as an analytics event.
        assertTrue(AnalyticsManager.getInstance().events.contains("setting_check_update"));
    }

    @Test
    public void donationOpensAlipayAndThanksOnce() {
        MainActivity activity = restart();
        SettingsBinding screen = settings(activity);
        assertEquals(View.VISIBLE, screen.row1.getVisibility());
        // With checkActivities on, startActivity fails when no activity resolves the intent, so
        // with nothing installed the page falls back to a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(screen.labelThird);
        assertEquals("未安装支付宝", latestToast());

        // An activity with a VIEW filter for the alipayqr scheme is registered under the payment
        // app's package, so the next tap resolves and starts it.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("alipayqr");
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(alipay, filter);
        click(screen.labelFourth);
        // The started intent carries a URI in that scheme.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(started.getDataString().startsWith("alipayqr://platformapi/startapp"));

        // Pausing and resuming stands for coming back from the payment app; the resume shows the
        // thank-you dialog.
        AppTestSupport.controller.pause().resume();
        idle();
        assertEquals("感谢支持", dialogText(androidx.appcompat.R.id.alertTitle));
        latestDialog().dismiss();
        // A second return shows no new dialog, so the latest one is still the dismissed one.
        AppTestSupport.controller.pause().resume();
        idle();
        assertFalse(latestDialog().isShowing());
        // After a restart the donation row is hidden, so the thanked state is kept in storage
        // across processes.
        assertEquals(View.GONE, settings(restart()).row1.getVisibility());
    }
}
