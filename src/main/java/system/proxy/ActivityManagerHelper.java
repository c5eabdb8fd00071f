/*
 * Thin static wrappers over the activity manager binder service. Each call fetches the service
 * from ServiceManager.ACTIVITY_MANAGER and casts it to IActivityManager at call time, so nothing
 * is cached here. Methods that differ across platform levels choose the matching overload from
 * Build.VERSION.SDK_INT. Callers receive raw results, such as an untyped List or a possibly null
 * provider.
 */
package system.proxy;

import android.app.ContentProviderHolder;
import android.app.IActivityManager;
import android.app.IProcessObserver;
import android.app.IUidObserver;
import android.content.IContentProvider;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

/**
 * Static pass-throughs to the activity manager service. Most propagate RemoteException;
 * forceStopPackage swallows every failure.
 */
public abstract class ActivityManagerHelper {

    public static int checkPermission(final String permission,
                                       final int pid, final int uid) throws RemoteException {
        return ((IActivityManager) ServiceManager.ACTIVITY_MANAGER.getService()).checkPermission(permission, pid, uid);
    }

    /**
     * The catch covers failures in fetching and casting the service too, so callers cannot tell
     * whether the package was stopped.
     */
    public static void forceStopPackage(final String packageName, final int user) {
        try {
            ((IActivityManager) ServiceManager.ACTIVITY_MANAGER.getService()).forceStopPackage(packageName, user);
        } catch (Exception ignored) {
        }
    }

    public static IContentProvider getContentProvider(final String authority, final int userId,
                                                      final IBinder token,
                                                      final String callingPackage) throws RemoteException {
        final IActivityManager activityManager = (IActivityManager) ServiceManager.ACTIVITY_MANAGER.getService();
        final ContentProviderHolder holder;
        // From API 29 the call also carries callingPackage. Below that level the argument is
        // ignored.
        if (Build.VERSION.SDK_INT >= 29) {
            holder = activityManager.getContentProviderExternal(authority, userId, token, callingPackage);
        } else {
            holder = activityManager.getContentProviderExternal(authority, userId, token);
        }
        // A null holder, meaning no provider was found, becomes a null provider rather than an
        // exception.
        return holder != null ? holder.provider : null;
    }

    /**
     * Returns the service's list untyped, so callers cast its elements themselves.
     */
    public static List getRunningAppProcesses() throws RemoteException {
        return ((IActivityManager) ServiceManager.ACTIVITY_MANAGER.getService()).getRunningAppProcesses();
    }

    public static void registerProcessObserver(final IProcessObserver observer) throws RemoteException {
        ((IActivityManager) ServiceManager.ACTIVITY_MANAGER.getService()).registerProcessObserver(observer);
    }

    public static void registerUidObserver(final IUidObserver observer, final int event,
                                            final int cutpoint,
                                            final String callingPackage) throws RemoteException {
        ((IActivityManager) ServiceManager.ACTIVITY_MANAGER.getService()).registerUidObserver(observer, event, cutpoint, callingPackage);
    }

    public static void removeContentProvider(final String authority,
                                             final IBinder token) throws RemoteException {
        ((IActivityManager) ServiceManager.ACTIVITY_MANAGER.getService()).removeContentProviderExternal(authority, token);
    }

}
