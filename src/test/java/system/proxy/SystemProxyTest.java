/*
 * Checks, under Robolectric, that PackageManagerHelper and UserManagerHelper reach system services
 * through binders registered by name with ShadowServiceManager. The first test installs
 * Robolectric's own package manager as "package", then checks a found app, a missing one and a
 * call the service can't answer. The second test first uses Robolectric's default "user" service.
 * It then swaps in a java.lang.reflect.Proxy that records every argument and returns two fixed
 * users, so the order in which the helper passes its flags can be read back.
 */
package system.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.IPackageManager;
import android.content.pm.UserInfo;
import android.os.IInterface;
import android.os.IUserManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityThread;
import org.robolectric.shadows.ShadowServiceManager;

@RunWith(RobolectricTestRunner.class)
public class SystemProxyTest {

    @Test
    public void packageManagerCallsAreAnsweredByRobolectricsPackageService() {
        // the app process's package manager binder (Robolectric's) registered as the "package" service
        ShadowServiceManager.addBinderService("package", IPackageManager.class,
                (IInterface) ShadowActivityThread.getPackageManager());
        // Robolectric's package manager knows the app under test, so its own package name is a
        // lookup that must succeed.
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        assertEquals(pkg, PackageManagerHelper.getApplicationInfoOrNull(pkg, 0, 0).packageName);
        assertNull(PackageManagerHelper.getApplicationInfoOrNull("no.such.app", 0, 0));
        // calls the service can't answer fall back to an empty, still mutable list
        List names = PackageManagerHelper.getPackageNamesForUid(1000);
        assertTrue(names.isEmpty());
        // Adding must not throw; an immutable empty list such as Collections.emptyList() would
        // throw UnsupportedOperationException here.
        names.add("x");
    }

    @Test
    public void userIdsPassEachFlagUnderItsOwnName() {
        // Robolectric's "user" service answers getUsers with null: the failure path gives user 0
        assertEquals("[0]", new ArrayList<>(UserManagerHelper.getUserIds()).toString());

        List<Object> flags = new ArrayList<>();
        // Whatever method is called, the handler records its arguments and answers with users 0
        // and 10.
        IUserManager users = (IUserManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IUserManager.class}, (proxy, method, args) -> {
                    flags.addAll(Arrays.asList(args));
                    return Arrays.asList(new UserInfo(0, "owner", 0), new UserInfo(10, "work", 0));
                });
        ShadowServiceManager.addBinderService("user", IUserManager.class, users);
        // excludeDying only; IUserManager takes (excludePartial, excludeDying, excludePreCreated)
        List<Object> ids = new ArrayList<>(UserManagerHelper.getUserIdsFiltered(true, false, false));
        // The true passed first arrives in the middle slot, so the helper reorders its arguments
        // before the call.
        assertEquals("[false, true, false]", flags.toString());
        assertEquals("[0, 10]", ids.toString());
    }
}
