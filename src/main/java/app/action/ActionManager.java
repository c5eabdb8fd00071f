package app.action;

import android.content.Context;
import android.content.SharedPreferences;

import action.PlaybackListener;

import com.auto.control.action.ActionRecord;
import com.auto.control.action.TouchEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds the stored records in memory, the same instances for every caller, and the one record
 * being played. The id of the record being played is kept in preferences, so a restarted app
 * knows what to resume.
 */
public final class ActionManager {
    private static final ActionManager INSTANCE = new ActionManager();

    public final List<ActionRecord> records = new ArrayList<>();
    public PlaybackListener callback;
    /** Told of every playback event; the float views use it to show the playing state. */
    public ActionPlayer.PlaybackCallback playbackCallback;
    public ActionRecord currentRecord;
    public ActionPlayer player;
    public boolean playing;
    public SharedPreferences state;

    public static ActionManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        ActionStorage.init(context);
        state = context.getSharedPreferences("action_state", Context.MODE_PRIVATE);
        records.clear();
        for (ActionRecord record : ActionStorage.loadAll()) {
            updateTotals(record);
            records.add(record);
        }
        sortByTime(true);
        String playingId = state.getString("playing_id", null);
        currentRecord = null;
        for (ActionRecord record : records) {
            if (record.getId().equals(playingId)) {
                currentRecord = record;
            }
        }
        playing = currentRecord != null;
    }

    public static void updateTotals(ActionRecord record) {
        record.setTotalTime(record.calculateTotalTime());
        record.setTotalAction(ActionRecord.countUpEvents(record.getDataList()));
    }

    public List<ActionRecord> getAllRecords() {
        return records;
    }

    public void setCallback(PlaybackListener callback) {
        this.callback = callback;
    }

    /** Adds a new record or stores the changes of a known one. */
    public void saveRecord(ActionRecord record) {
        updateTotals(record);
        if (!records.contains(record)) {
            records.add(record);
        }
        ActionStorage.saveRecord(record);
    }

    public void removeRecord(ActionRecord record) {
        if (isPlayingRecord(record)) {
            stopPlaying();
        }
        records.remove(record);
        ActionStorage.removeRecord(record);
    }

    public void sortByTime(boolean ascending) {
        Comparator<ActionRecord> order = Comparator.comparingLong(ActionRecord::getTimestamp);
        records.sort(ascending ? order : order.reversed());
    }

    public void sortByName(boolean ascending) {
        Comparator<ActionRecord> order = Comparator.comparing(record -> record.getName() == null ? "" : record.getName());
        records.sort(ascending ? order : order.reversed());
    }

    /**
     * Joins the records, in the given order, into one new record. Each record's events are moved
     * in time to follow the previous record's last event after that record's interval.
     */
    public ActionRecord mergeRecords(List<ActionRecord> selected) {
        List<String> names = new ArrayList<>();
        List<TouchEvent> events = new ArrayList<>();
        long nextStartUs = 0;
        for (ActionRecord record : selected) {
            names.add(record.getName());
            List<TouchEvent> data = record.getDataList();
            if (data == null || data.isEmpty()) {
                continue;
            }
            TouchEvent first = data.get(0);
            long shiftUs = events.isEmpty() ? 0 : nextStartUs - (first.sec * 1000000L + first.usec);
            for (TouchEvent event : data) {
                TouchEvent copy = event.clone();
                long us = copy.sec * 1000000L + copy.usec + shiftUs;
                copy.sec = us / 1000000L;
                copy.usec = us % 1000000L;
                events.add(copy);
            }
            TouchEvent last = events.get(events.size() - 1);
            nextStartUs = last.sec * 1000000L + last.usec + record.getIntervalMs() * 1000L;
        }
        ActionRecord merged = new ActionRecord("合并_" + String.join("+", names), "由" + selected.size() + "个方案合并");
        merged.setDataList(events);
        saveRecord(merged);
        return merged;
    }

    /** Stores the touches of a finished recording as a new record and tells the listener. */
    public ActionRecord finishRecording(List<TouchEvent> events) {
        String name = "任务_" + new SimpleDateFormat("MMdd_HHmmss", Locale.getDefault()).format(new Date());
        ActionRecord record = new ActionRecord(name, "录制于" + name.substring(3));
        record.setDataList(events);
        saveRecord(record);
        if (callback != null) {
            callback.onRecordReady(record);
            callback.onFinished();
        }
        return record;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPlayingRecord(ActionRecord record) {
        return playing && currentRecord != null && currentRecord.getId().equals(record.getId());
    }

    /** True while the record runs in this process; a run only remembered from before a restart isn't. */
    public boolean isRunningRecord(ActionRecord record) {
        return player != null && isPlayingRecord(record);
    }

    public ActionRecord getCurrentRecord() {
        return currentRecord;
    }

    /** Plays the record; a record already playing goes on, another one is stopped first. */
    public synchronized void startPlaying(ActionRecord record) {
        if (player != null && player.isRunning() && isPlayingRecord(record)) {
            return;
        }
        stopPlaying();
        currentRecord = record;
        playing = true;
        state.edit().putString("playing_id", record.getId()).apply();
        player = new ActionPlayer(record, new Relay());
        player.start();
    }

    public synchronized void stopPlaying() {
        if (player != null) {
            player.stop();
            player = null;
        }
        ended();
    }

    private synchronized void ended() {
        playing = false;
        state.edit().remove("playing_id").apply();
    }

    /** Ends the playing state when a run ends by itself, and passes every event on. */
    private final class Relay implements ActionPlayer.PlaybackCallback {
        private boolean current(ActionRecord record) {
            return player != null && player.record == record;
        }

        @Override
        public void onStart(ActionRecord record) {
            if (playbackCallback != null) playbackCallback.onStart(record);
        }

        @Override
        public void onStep(ActionRecord record, int pos, int maxSteps, int progressPercent, int currentStepNumber) {
            if (playbackCallback != null) playbackCallback.onStep(record, pos, maxSteps, progressPercent, currentStepNumber);
        }

        @Override
        public void onLoop(ActionRecord record, int loopCount, int maxLoops) {
            if (playbackCallback != null) playbackCallback.onLoop(record, loopCount, maxLoops);
        }

        @Override
        public void onComplete(ActionRecord record) {
            synchronized (ActionManager.this) {
                if (current(record)) ended();
            }
            if (playbackCallback != null) playbackCallback.onComplete(record);
        }

        @Override
        public void onStop(ActionRecord record) {
            if (playbackCallback != null) playbackCallback.onStop(record);
        }

        @Override
        public void onError(ActionRecord record, String error) {
            synchronized (ActionManager.this) {
                if (current(record)) ended();
            }
            if (playbackCallback != null) playbackCallback.onError(record, error);
        }
    }
}
