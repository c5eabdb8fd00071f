// Stand-in for the privileged input service, a device part that runs as the shell user and reads
// and writes the touch screen. It runs in-process: it keeps what it is sent (injected touches with
// the uptime they came at, keep-alive, rest) and hands back the touches fed to it while capturing.
package stub;

import android.os.SystemClock;

import com.auto.control.action.TouchEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InputService extends RemoteInterface.Stub {
    /** Injected touches; sec and usec hold the uptime at which each came. */
    public final List<TouchEvent> injected = Collections.synchronizedList(new ArrayList<>());
    public volatile boolean keepAlive;
    public volatile boolean rest;
    private List<TouchEvent> captured;

    @Override
    public void injectTouch(int action, int fingerId, int x, int y, int pressure) {
        long now = SystemClock.uptimeMillis();
        injected.add(new TouchEvent(action, fingerId, x, y, pressure, now / 1000, now % 1000 * 1000));
    }

    @Override
    public void setKeepAlive(boolean enabled) {
        keepAlive = enabled;
    }

    @Override
    public boolean isKeepAlive() {
        return keepAlive;
    }

    @Override
    public void setRestEnabled(boolean enabled) {
        rest = enabled;
    }

    @Override
    public synchronized void startCapture() {
        captured = new ArrayList<>();
    }

    /** A touch made on the screen; kept while a capture runs. */
    public synchronized void feed(TouchEvent event) {
        if (captured != null) {
            captured.add(event);
        }
    }

    @Override
    public synchronized long[] stopCapture() {
        List<TouchEvent> events = captured == null ? Collections.emptyList() : captured;
        captured = null;
        long[] values = new long[events.size() * 7];
        for (int i = 0; i < events.size(); i++) {
            TouchEvent e = events.get(i);
            System.arraycopy(new long[] {e.action, e.fingerId, e.x, e.y, e.pressure, e.sec, e.usec}, 0, values, i * 7, 7);
        }
        return values;
    }
}
