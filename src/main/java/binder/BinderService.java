package binder;

import android.os.IBinder;

/** A system service by name: its binder from android.os.ServiceManager, turned into the service's interface by a Factory. */
public class BinderService {

    public interface Factory {
        Object fromBinder(IBinder binder);
    }

    public final String name;
    public final Factory factory;

    public BinderService(String name, Factory factory) {
        this.name = name;
        this.factory = factory;
    }

    /** Null when no service of that name is registered. */
    public Object getService() {
        IBinder binder = android.os.ServiceManager.getService(name);
        return binder != null ? factory.fromBinder(binder) : null;
    }
}
