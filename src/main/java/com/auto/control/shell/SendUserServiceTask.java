/*
 * Listener that ShellApiManagerProvider registers with Shizuku to finish a sendUserService call
 * once Shizuku's binder arrives. It attaches the caller's binder as a user service with the token
 * and writes Shizuku's binder into the shared result bundle. It then unregisters itself and counts
 * down the latch the provider waits on.
 */
package com.auto.control.shell;

import kotlin.jvm.internal.Ref.ObjectRef;

import android.os.Bundle;
import android.os.IBinder;

import rikka.shizuku.Shizuku;

import androidx.core.os.BundleKt;

import kotlin.TuplesKt;

import java.util.concurrent.CountDownLatch;

import moe.shizuku.api.BinderContainer;

public final class SendUserServiceTask implements Shizuku.OnBinderReceivedListener {
    public final IBinder binder;
    public final String token;
    public final ObjectRef<Bundle> resultRef;
    public final CountDownLatch latch;

    public SendUserServiceTask(IBinder binder, String token, ObjectRef<Bundle> resultRef, CountDownLatch latch) {
        this.binder = binder;
        this.token = token;
        this.resultRef = resultRef;
        this.latch = latch;
    }

    @Override
    public void onBinderReceived() {
        try {
            Bundle data = BundleKt.bundleOf(TuplesKt.to("shell:user-service-arg-token", this.token));
            Shizuku.attachUserService(this.binder, data);
            Bundle result = this.resultRef.element;
            BinderContainer container = new BinderContainer(Shizuku.getBinder());
            result.putParcelable("moe.ds.privileged.api.intent.extra.BINDER", container);
        } catch (Throwable error) {
            // Any failure clears the shared result, so the waiting provider returns null.
            this.resultRef.element = null;
        }
        // Runs after both paths, so the caller's wait ends whether or not attaching succeeded.
        Shizuku.removeBinderReceivedListener(this);
        this.latch.countDown();
    }
}
