package ds.adb.utils;

import android.os.SystemProperties;

/** Reads the device environment from system properties. */
public final class EnvironmentUtils {
    public static final EnvironmentUtils INSTANCE = new EnvironmentUtils();

    private EnvironmentUtils() {
    }

    /** The port adbd listens on over TCP (adb tcpip), or -1 when it is not set. */
    public int getAdbTcpPort() {
        int port = SystemProperties.getInt("service.adb.tcp.port", -1);
        if (port == -1) {
            port = SystemProperties.getInt("persist.adb.tcp.port", -1);
        }
        return port;
    }
}
