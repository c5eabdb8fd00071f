package com.auto.control.shell;

import internal.ObjectRef;

import android.os.Bundle;
import android.os.IBinder;

import remote.InputDriver;

import os.BundleKt;

import kotlin.TuplesKt;

import java.util.concurrent.CountDownLatch;

import moe.ds.api.BinderContainer;

/**
 * Runs on a background executor for ShellApiManagerProvider.call. It sends the token to the
 * binder, then adds the driver's binder to the shared result bundle.
 */
public final class SendUserServiceTask implements InputDriver.Callback {
    public final IBinder binder;
    public final String token;
    public final ObjectRef resultRef;
    public final CountDownLatch latch;

    public SendUserServiceTask(IBinder binder, String token, ObjectRef resultRef, CountDownLatch latch) {
        this.binder = binder;
        this.token = token;
        this.resultRef = resultRef;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            Bundle data = BundleKt.bundleOf(TuplesKt.to("shell:user-service-arg-token", this.token));
            InputDriver.sendBundle(this.binder, data);
            Bundle result = (Bundle) this.resultRef.element;
            BinderContainer container = new BinderContainer(InputDriver.getBinder());
            result.putParcelable("moe.ds.privileged.api.intent.extra.BINDER", container);
        } catch (Throwable error) {
            // Null tells the waiting caller that the task failed.
            this.resultRef.element = null;
        }
        // Runs after both success and failure, so the caller's latch is released either way.
        InputDriver.removeCallback(this);
        this.latch.countDown();
    }
}
