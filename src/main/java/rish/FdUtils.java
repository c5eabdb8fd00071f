package rish;

import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** FdUtils give access to the raw int of a FileDescriptor and close descriptors quietly. **/

public abstract class FdUtils {

    public static Method getIntMethod;
    public static Method setIntMethod;

    static {
        try {
            // If either lookup fails, the exception is swallowed and the field stays null.
            getIntMethod = FileDescriptor.class.getDeclaredMethod("getInt$");
            // setAccessible lets invoke succeed even when the method is not public.
            getIntMethod.setAccessible(true);

            setIntMethod = FileDescriptor.class.getDeclaredMethod("setInt$", int.class);
            setIntMethod.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            // ignore
        }
    }

    // returns int representation of FileDescriptor
    public static int getInt(FileDescriptor fd) {
        try {
            // A null getIntMethod throws NullPointerException here, which this catch does not
            // cover.
            return (Integer) getIntMethod.invoke(fd);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // -1 is never a valid descriptor, so callers can test for it.
            return -1;
        }
    }

    // closes a file descriptor
    public static void close(FileDescriptor fd) {
        if (fd == null) return;

        try {
            // Close errors are dropped, so a failed close looks the same as a successful one.
            Os.close(fd);
        } catch (ErrnoException e) {
            // ignore
        }
    }

}
