/*
 * Starts the app as a user would and checks the main activity's first screen. The checks cover the
 * analytics events sent on start, records read back from storage after a restart, and two tabs
 * that switch the pager between the home and settings pages.
 */
package com.auto.control;

import static com.auto.control.AppTestSupport.restart;
import static com.auto.control.AppTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.action.ActionManager;
import app.action.ActionStorage;
import app.control.AnalyticsManager;

import com.auto.control.action.ActionRecord;
import com.google.android.material.tabs.TabLayout;

import device.DeviceInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.killProcess();
    }

    @Test
    public void appStartsWithTwoTabsThatSwitchPages() {
        // The device id and the string official are already among the events before any activity
        // in this test is started.
        assertTrue(AnalyticsManager.getInstance().events.contains(DeviceInfo.getDeviceId()));
        assertTrue(AnalyticsManager.getInstance().events.contains("official"));

        // A record saved before restart comes back first in the manager's list, so the manager
        // reloads storage on start.
        ActionStorage.saveRecord(new ActionRecord("stored", ""));
        MainActivity activity = restart();
        assertEquals("stored", ActionManager.getInstance().getAllRecords().get(0).getName());

        TabLayout tabs = activity.getBinding().tabLayout;
        assertEquals(2, tabs.getTabCount());
        // Each tab uses a custom view holding a title and an icon.
        View home = tabs.getTabAt(0).getCustomView();
        View about = tabs.getTabAt(1).getCustomView();
        assertEquals("主页", ((TextView) home.findViewById(R.id.tab_title)).getText().toString());
        assertEquals("关于", ((TextView) about.findViewById(R.id.tab_title)).getText().toString());
        assertNotNull(((ImageView) home.findViewById(R.id.tab_icon)).getDrawable());
        assertTrue(home.isSelected());
        assertEquals(0, activity.getBinding().viewPager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.recordButton).isShown());

        // Selecting the second tab moves the pager to page 1, moves the selected state from the
        // home tab to the second tab's icon, and shows the settings row valueText21.
        tabs.getTabAt(1).select();
        AppTestSupport.idle();
        assertEquals(1, activity.getBinding().viewPager.getCurrentItem());
        assertTrue(about.findViewById(R.id.tab_icon).isSelected());
        assertFalse(home.isSelected());
        assertTrue(activity.findViewById(R.id.valueText21).isShown());
    }
}
