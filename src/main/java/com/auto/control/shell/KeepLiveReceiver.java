/*
 * On any broadcast, refreshes floating views and resumes playback through ActionManager. It walks
 * all stored records and updates the float view for each one flagged to show it. Then it restarts
 * the current record if the manager still reports playing.
 */
package com.auto.control.shell;

import app.action.ActionManager;
import app.control.FloatViewManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.auto.control.action.ActionRecord;

import java.util.List;

public class KeepLiveReceiver extends BroadcastReceiver {
    public final void showFloatWindows() {
        List<ActionRecord> allRecords = ActionManager.getInstance().getAllRecords();
        for (int i = 0; i < allRecords.size(); i++) {
            ActionRecord actionRecord = allRecords.get(i);
            if ( actionRecord.isShowFloatView() ){
                FloatViewManager.updateFloatView(actionRecord);
            }
        }
    }
    public final void restoreLastRecord() {
        // Nothing happens unless isPlaying() is true and a current record exists.
        if ( ActionManager.getInstance().isPlaying() ){
            ActionRecord currentRecord = ActionManager.getInstance().getCurrentRecord();
            if ( currentRecord !=null ){
                ActionManager.getInstance().startPlaying(currentRecord);
            }
        }
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        showFloatWindows();
        restoreLastRecord();
    }
}
