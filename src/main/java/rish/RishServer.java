/*
 * Holds process-wide static server state. init stores the name and offset and then loads the
 * native library, so setLibraryDir only takes effect if it is called before init.
 */
package rish;

import android.os.IBinder;

public abstract class RishServer {

    public static IBinder binder;

    public static String libraryDir;
    public static String serverName;
    public static int baseOffset;

    /**
     * For example, a code of 5 with an offset of 100 gives 105. Before init, the offset is 0.
     */
    public static int applyOffset(int targetCodePoint) {
        return targetCodePoint + baseOffset;
    }


    public static IBinder getBinder() {
        return binder;
    }

    public static String getServerName() {
        return serverName;
    }

    public static void setLibraryDir(String libraryDir) {
        RishServer.libraryDir = libraryDir;
    }

    public static void init(String name, int baseOffset) {
        RishServer.serverName = name;
        RishServer.baseOffset = baseOffset;

        loadNativeLibrary();
    }


    /** Attempts to load the native library. **/
    public static void loadNativeLibrary() {
        // With no directory, the library is looked up by name. Otherwise, librish.so is loaded
        // from that directory.
        if (libraryDir == null)
            System.loadLibrary("rish");
        else
            System.load(libraryDir + "/librish.so");
    }
}
