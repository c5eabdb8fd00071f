/*
 * Keeps the remote input service in a static volatile field, which CONNECTION sets on connect and
 * clears on disconnect. Every call first checks that the field holds a binder that is still alive.
 * Injection and capture throw when there is none; the two setters log the failure, and the
 * keep-alive query answers false.
 */
package driver;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.auto.control.action.TouchEvent;

import java.util.ArrayList;
import java.util.List;

import stub.RemoteInterface;
import system.proxy.BinderFetcher;

/**
 * Client of the privileged input service. The shell side hands the service's binder over through
 * CONNECTION; while the service is held and alive the driver counts as authorized.
 */
public final class InputDriver {
    /**
     * volatile, so a reference written in the connection callback is seen by callers on other
     * threads.
     */
    public static volatile RemoteInterface service;

    public static final ServiceConnection CONNECTION = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = (RemoteInterface) new BinderFetcher().fromBinder(binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    private InputDriver() {
    }

    /** The service while it is held and alive, else null. */
    private static RemoteInterface live() {
        // Read once, so the null check, the alive check and the return all use one reference even
        // if the field is cleared in the meantime.
        RemoteInterface current = service;
        return current != null && current.asBinder().isBinderAlive() ? current : null;
    }

    public static boolean isAuthorized() {
        return live() != null;
    }

    /** The live service; throws when there is none, so callers report the missing permission. */
    private static RemoteInterface require() throws RemoteException {
        RemoteInterface current = live();
        if (current == null) {
            throw new RemoteException("input service not connected");
        }
        return current;
    }

    public static void inject(TouchEvent event, int x, int y) throws RemoteException {
        require().injectTouch(event.action, event.fingerId, x, y, event.pressure);
    }

    public static void startCapture() throws RemoteException {
        require().startCapture();
    }

    public static List<TouchEvent> stopCapture() throws RemoteException {
        long[] values = require().stopCapture();
        List<TouchEvent> events = new ArrayList<>();
        // Values arrive seven per event, and i + 6 < length keeps only whole groups; for example
        // 15 values give two events and drop the last value, and null gives an empty list.
        for (int i = 0; values != null && i + 6 < values.length; i += 7) {
            events.add(new TouchEvent((int) values[i], (int) values[i + 1], (int) values[i + 2],
                    (int) values[i + 3], (int) values[i + 4], values[i + 5], values[i + 6]));
        }
        return events;
    }

    public static void setKeepAlive(boolean enabled) {
        try {
            require().setKeepAlive(enabled);
        } catch (RemoteException | RuntimeException e) {
            Log.w("InputDriver", "setKeepAlive", e);
        }
    }

    public static boolean isKeepAlive() {
        try {
            return require().isKeepAlive();
        } catch (RemoteException | RuntimeException e) {
            // Answers false both when there is no live service and when the call fails.
            return false;
        }
    }

    public static void setRestEnabled(boolean enabled) {
        try {
            require().setRestEnabled(enabled);
        } catch (RemoteException | RuntimeException e) {
            Log.w("InputDriver", "setRestEnabled", e);
        }
    }
}
