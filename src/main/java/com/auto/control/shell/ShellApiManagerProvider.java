package com.auto.control.shell;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import android.os.Bundle;
import android.os.IBinder;

import rikka.shizuku.Shizuku;
import rikka.shizuku.ShizukuProvider;

import task.TaskExecutors;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import moe.shizuku.api.BinderContainer;

public final class ShellApiManagerProvider extends ShizukuProvider {
    public static final Companion Companion = new Companion(null);

    @Override
    public boolean onCreate() {
        return super.onCreate();
    }

    /**
     * Handles only "sendUserService" and passes other methods to the base provider. Null extras, a
     * missing token, a missing binder, a timeout or any thrown error all return null.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        CountDownLatch latch;
        if (extras == null) {
            return null;
        }
        if (!Intrinsics.areEqual(method, "sendUserService")) {
            return super.call(method, arg, extras);
        }
        try {
            // The class loader must be set before getParcelable so that BinderContainer can be
            // unparcelled.
            extras.setClassLoader(BinderContainer.class.getClassLoader());
            String token = extras.getString("shell:user-service-arg-token");
            if (token == null) {
                return null;
            }
            BinderContainer container = extras.getParcelable("moe.ds.privileged.api.intent.extra.BINDER");
            IBinder binder = container != null ? container.binder : null;
            if (binder == null) {
                return null;
            }
            latch = new CountDownLatch(1);
            ObjectRef<Bundle> resultRef = new ObjectRef<>();
            // Starts as an empty bundle that the task fills in place, or replaces with null on
            // failure.
            resultRef.element = new Bundle();
            Shizuku.addBinderReceivedListenerSticky(
                    new SendUserServiceTask(binder, token, resultRef, latch),
                    TaskExecutors.background()
            );

            // Waits at most 5 seconds. On timeout the result is null, as for a failure: the task
            // may still be writing the bundle.
            if (!latch.await(5L, TimeUnit.SECONDS)) {
                return null;
            }
            return resultRef.element;
        } catch (Throwable e) {
            return null;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public Companion() {
        }
    }
}
