/*
 * Static wrappers over the package manager binder service. Each getter has a throwing form and a
 * companion that turns any Throwable into null, an empty list or a possibly empty list. Flags are
 * taken as long and narrowed to int on platforms where PlatformVersion reports no long-flag
 * overloads.
 */
package system.proxy;

import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.ParceledListSlice;
import android.os.RemoteException;

import compat.PlatformVersion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PackageManagerHelper {

    public static ApplicationInfo getApplicationInfo(final String packageName, final long flags,
                                                      final int userId) throws RemoteException {
        // On the int path the cast keeps only the low 32 bits. Example: a flag of 1L << 32 becomes
        // 0 and is silently lost. The same narrowing applies to the other long-flag wrappers.
        return PlatformVersion.hasLongFlags() ?
                ((IPackageManager) ServiceManager.PACKAGE_MANAGER.getService()).getApplicationInfo(packageName, flags, userId)
                : ((IPackageManager) ServiceManager.PACKAGE_MANAGER.getService())
                .getApplicationInfo(packageName, (int) flags, userId);
    }

    /**
     * Catches Throwable, not just RemoteException, so a missing package, a dead service and a
     * linkage error all look the same to the caller: null.
     */
    public static ApplicationInfo getApplicationInfoOrNull(final String packageName,
                                                           final long flags,
                                                           final int userId) {
        try {
            return getApplicationInfo(packageName, flags, userId);
        } catch (final Throwable ignored) {
            return null;
        }
    }

    public static ParceledListSlice getInstalledPackages(final long flags,
                                                          final int userId) throws RemoteException {
        return PlatformVersion.hasLongFlags() ?
                ((IPackageManager) ServiceManager.PACKAGE_MANAGER.getService()).getInstalledPackages(flags, userId)
                : ((IPackageManager) ServiceManager.PACKAGE_MANAGER.getService())
                .getInstalledPackages((int) flags, userId);
    }

    public static List getInstalledPackagesOrEmpty(final long flags, final int userId) {
        try {
            final ParceledListSlice parceledListSlice = getInstalledPackages(flags, userId);
            // Both a null slice and a slice with a null list fall back to the immutable empty
            // list. Callers must not add to the result.
            return parceledListSlice != null && parceledListSlice.getList() != null
                    ? parceledListSlice.getList() : Collections.emptyList();
        } catch (final Throwable ignored) {
            return Collections.emptyList();
        }
    }

    public static PackageInfo getPackageInfo(final String packageName, final long flags,
                                              final int userId) throws RemoteException {
        return PlatformVersion.hasLongFlags() ?
                ((IPackageManager) ServiceManager.PACKAGE_MANAGER.getService()).getPackageInfo(packageName, flags, userId)
                : ((IPackageManager) ServiceManager.PACKAGE_MANAGER.getService())
                .getPackageInfo(packageName, (int) flags, userId);
    }

    public static PackageInfo getPackageInfoOrNull(final String packageName, final long flags,
                                                   final int userId) {
        try {
            return getPackageInfo(packageName, flags, userId);
        } catch (final Throwable ignored) {
            return null;
        }
    }

    public static String[] getPackagesForUid(final int uid) throws RemoteException {
        return ((IPackageManager) ServiceManager.PACKAGE_MANAGER.getService()).getPackagesForUid(uid);
    }

    /**
     * Always returns a mutable ArrayList. It is empty when the uid has no packages or the lookup
     * fails, and null entries are skipped.
     */
    public static List getPackageNamesForUid(final int uid) {
        final List r = new ArrayList();
        try {
            final String[] array = getPackagesForUid(uid);
            if (array != null) {
                for (final String item : array) {
                    if (item != null) r.add(item);
                }
            }
        } catch (final Throwable ignored) {
        }
        return r;
    }

}
