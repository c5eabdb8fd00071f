/*
 * Supplies no-op defaults for every activity lifecycle callback, so a subclass registered with the
 * Application overrides only the events it handles. Each default does nothing except reject null
 * arguments through Kotlin's parameter check, which throws instead of returning quietly. An
 * override that calls super keeps that null check.
 */
package app.callback;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Abstract even though every callback is implemented, so it can only be used through a subclass,
 * often an anonymous one.
 */
public abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    /**
     * @param activity 对应的Activity
     * @param savedInstanceState 旧的{@link Bundle}
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * @param activity 对应的Activity
     */
    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * @param activity 对应的Activity
     */
    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * @param activity 对应的Activity
     */
    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * @param activity 对应的Activity
     */
    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * @param activity 对应的Activity
     * @param outState 新的{@link Bundle}
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The saved-state Bundle is the only non-Activity argument that gets checked. A null
        // outState throws here as well.
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    /**
     * @param activity 对应的Activity
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

}
