/*
 * A single-method interface, so a lambda can serve as the listener.
 */
package app.context;

import android.content.Context;

/* ContextDispatcher的监听者：Context可用时回调。 */
public interface ContextListener {
    void onContextReady(Context context);
}
