package system.proxy;

import android.os.IBinder;

import binder.BinderService;
import stub.RemoteInterface;

/**
 * fromBinder always returns null, so callers of this factory must handle that.
 */
public final class BinderFetcher implements BinderService.Factory {

    @Override
    public final Object fromBinder(final IBinder binder) {
        // The resolved interface is discarded; no service object is handed back.
        RemoteInterface.Stub.asInterface(binder);
        return null;
    }

}
