package app.context;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/* 应用上下文持有与监听分发器：保存Context并向监听者广播。 */
public final class ContextDispatcher {
    /**
     * A copy-on-write set ignores duplicate listeners, and a broadcast walks a snapshot, so
     * listeners added mid-broadcast are not called in that pass.
     */
    public final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();
    public volatile Context context;

    /* 添加监听者，若已有Context则立即回调。 */
    public final void addListener(ContextListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.add(listener);
        Context current = this.context;
        if (current != null) {
            // A late listener is called at once with the stored context, after it joins the set,
            // so an attach that runs meanwhile reaches it too.
            listener.onContextReady(current);
        }
    }

    /* 清除已保存的Context。 */
    public final void clearContext() {
        // Listeners are not told when the context is cleared.
        this.context = null;
    }

    /* 保存Context并通知所有监听者。 */
    public final void attachContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        Iterator<ContextListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onContextReady(context);
        }
    }
}
