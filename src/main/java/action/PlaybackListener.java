package action;

import com.auto.control.action.ActionRecord;

/**
 * Told when a recorded record is ready and when the recording is finished.
 */
public interface PlaybackListener {
    void onRecordReady(ActionRecord actionRecord);

    void onFinished();
}
