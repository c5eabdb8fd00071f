// Stand-in for the analytics service, which is not rebuilt: it keeps the app's usage events in memory.
package app.control;

import android.content.Context;

import app.action.AutoLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records the app's usage events locally; no analytics service is reached.
 */
public final class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public final List<String> events = Collections.synchronizedList(new ArrayList<>());
    public String appKey;
    public String channel;

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, String channel) {
        this.appKey = appKey;
        this.channel = channel;
    }

    public void trackEvent(String event) {
        events.add(event);
        AutoLog.log("event " + event);
    }
}
