/*
 * Returns a Context for device-protected storage made from the given one, failing on null.
 */
package context.storage;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

/* 上下文存储扩展方法集合。 */
public abstract class ContextStorage {

    /* 创建设备保护存储的Context。 */
    public static final Context getDeviceProtectedContext(Context context) {
        Context deviceContext;
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Device-protected storage can be used before the user unlocks the device.
        deviceContext = context.createDeviceProtectedStorageContext();
        Intrinsics.checkNotNull(deviceContext);
        return deviceContext;
    }
}
