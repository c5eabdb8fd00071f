package system.proxy;

import android.os.IBinder;

import binder.BinderService;
import stub.RemoteInterface;

/**
 * Turns the input service's binder into its RemoteInterface; null only for a null binder.
 */
public final class BinderFetcher implements BinderService.Factory {

    @Override
    public final Object fromBinder(final IBinder binder) {
        return RemoteInterface.Stub.asInterface(binder);
    }

}
