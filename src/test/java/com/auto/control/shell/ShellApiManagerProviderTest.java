/*
 * Checks the content provider's sendUserService call, which rejects requests missing a token or a
 * binder. Once a shell server binder has been handed in through sendBinder, the call forwards the
 * caller's binder and token to that server's attachUserService and replies with the server's own
 * binder. Server is a minimal service stub that records what attachUserService receives; its other
 * methods return fixed values.
 */
package com.auto.control.shell;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import moe.shizuku.api.BinderContainer;
import moe.shizuku.server.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShellApiManagerProviderTest {
    /**
     * TOKEN is the extras key for the user-service token and BINDER the key under which binders
     * travel in sendUserService bundles; sendBinder below uses a different key.
     */
    static final String TOKEN = "shell:user-service-arg-token", BINDER = "moe.ds.privileged.api.intent.extra.BINDER";

    /** The shell server: answers attach, takes user services. */
    static class Server extends IShizukuService.Stub {
        IBinder userService;
        String token;

        /**
         * Answers the attach by calling back bindApplication with a reply bundle carrying version
         * 13, the same value getVersion returns.
         */
        @Override public void attachApplication(IShizukuApplication app, Bundle args) throws android.os.RemoteException {
            Bundle reply = new Bundle();
            reply.putInt("shizuku:attach-reply-version", 13);
            app.bindApplication(reply);
        }
        /**
         * Keeps the binder and the token from the options so the test can check exactly what the
         * provider forwarded.
         */
        @Override public void attachUserService(IBinder binder, Bundle options) {
            userService = binder;
            token = options.getString(TOKEN);
        }
        public int getVersion() { return 13; }
        public int getUid() { return 2000; }
        public int checkPermission(String p) { return 0; }
        public IRemoteProcess newProcess(String[] c, String[] e, String d) { return null; }
        public String getSELinuxContext() { return null; }
        public String getSystemProperty(String n, String d) { return d; }
        public void setSystemProperty(String n, String v) {}
        public int addUserService(IShizukuServiceConnection c, Bundle o) { return 0; }
        public int removeUserService(IShizukuServiceConnection c, Bundle o) { return 0; }
        public void requestPermission(int r) {}
        public boolean checkSelfPermission() { return true; }
        public boolean shouldShowRequestPermissionRationale() { return false; }
        public void exit() {}
        public void dispatchPackageChanged(Intent i) {}
        public boolean isHidden(int u) { return false; }
        public void dispatchPermissionConfirmationResult(int u, int r, int f, Bundle d) {}
        public int getFlagsForUid(int u, int m) { return 0; }
        public void updateFlagsForUid(int u, int m, int v) {}
    }

    /**
     * Builds sendUserService extras with the token string and the binder wrapped in a
     * BinderContainer; either may be null to exercise rejection.
     */
    private static Bundle request(String token, IBinder binder) {
        Bundle extras = new Bundle();
        extras.putString(TOKEN, token);
        extras.putParcelable(BINDER, new BinderContainer(binder));
        return extras;
    }

    @Test
    public void sendUserServiceHandsTokenToServerAndReturnsItsBinder() {
        ShellApiManagerProvider provider = Robolectric.setupContentProvider(ShellApiManagerProvider.class);
        // Missing extras, a null token and a null binder each give a null reply.
        assertNull(provider.call("sendUserService", null, null));
        assertNull(provider.call("sendUserService", null, request(null, new Binder())));
        assertNull(provider.call("sendUserService", null, request("t", null)));

        // the server hands its binder in through the base provider
        Server server = new Server();
        Bundle send = new Bundle();
        send.putParcelable("moe.shizuku.privileged.api.intent.extra.BINDER", new BinderContainer(server));
        // The server's binder goes in under the base provider's extra key, not under BINDER.
        assertNotNull(provider.call("sendBinder", null, send));

        Binder userService = new Binder();
        Bundle reply = provider.call("sendUserService", null, request("token-1", userService));
        // assertSame shows the reply carries the very server object, and the server received the
        // very caller binder and token passed in.
        assertSame(server, ((BinderContainer) reply.getParcelable(BINDER)).binder);
        assertSame(userService, server.userService);
        assertEquals("token-1", server.token);
    }
}
