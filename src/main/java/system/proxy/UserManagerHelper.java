/*
 * Lists user ids through the user manager binder service. The getUsers overload is chosen by
 * platform level, with a runtime fallback for builds that lack the single-argument form.
 * getUserIds excludes dying, pre-created and partial users. Any lookup failure still yields a set
 * containing user 0.
 */
package system.proxy;

import android.content.pm.UserInfo;
import android.os.Build;
import android.os.IUserManager;
import android.os.RemoteException;

import androidx.collection.ArraySet;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public abstract class UserManagerHelper {

    public static Collection getUserIds() {
        return getUserIdsFiltered(true, true, true);
    }

    public static Collection getUserIdsFiltered(final boolean excludeDying,
                                                final boolean excludePreCreated,
                                                final boolean excludePartial) {
        final Set r = new ArraySet<>();
        try {
            // getUsers takes its flags in a different order (partial, dying, pre-created) from
            // this method, so they are reordered here.
            final List users = getUsers(excludePartial, excludeDying, excludePreCreated);
            for (final UserInfo item : (List<UserInfo>) users) {
                r.add(item.id);
            }
        } catch (final Throwable ignored) {
            // Ids added before a failure remain in the set, so the result may be those ids plus 0.
            // The ArraySet ignores a duplicate 0.
            r.add(0);
        }
        return r;
    }

    public static List getUsers(final boolean excludePartial, final boolean excludeDying,
                                final boolean excludePreCreated) throws RemoteException {
        List r;
        final IUserManager userManager = (IUserManager) ServiceManager.USER_MANAGER.getService();
        if (Build.VERSION.SDK_INT >= 30) {
            r = userManager.getUsers(excludePartial, excludeDying, excludePreCreated);
        } else {
            // Below API 30 the single-flag call is tried first. If this build lacks it, the
            // three-flag overload is used instead.
            try {
                r = userManager.getUsers(excludeDying);
            } catch (final NoSuchMethodError ignored) {
                r = userManager.getUsers(excludePartial, excludeDying, excludePreCreated);
            }
        }
        return r;
    }

}
