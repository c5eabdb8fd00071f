/*
 * Defines the binder contract of the touch-injection service together with the marshalling for
 * both of its ends. Stub.asInterface turns a binder into a RemoteInterface: the service object
 * itself when it lives in the same process, otherwise a Proxy. Each Proxy method writes the
 * interface token and its int arguments into a Parcel, makes a synchronous transaction under a
 * numbered code, then reads back any exception and the result. Stub.onTransact checks the token,
 * reads the arguments in the same order and dispatches to the abstract methods. Codes and argument
 * order must therefore match in both processes.
 */
package stub;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Interface of the privileged input service that runs as the shell user, in the form AIDL
 * generates: Stub is the service side, Proxy the caller side across processes.
 */
public interface RemoteInterface extends IInterface {
    /**
     * Every Proxy call writes this as its interface token and onTransact checks it. asInterface
     * also looks the local object up by it, so both processes must use the same string.
     */
    String DESCRIPTOR = "stub.RemoteInterface";

    /** Injects one touch sample (TouchEvent's action codes) on the touch screen. */
    void injectTouch(int action, int fingerId, int x, int y, int pressure) throws RemoteException;

    /**
     * The enabled flag travels as an int, 1 for true and 0 for false.
     */
    void setKeepAlive(boolean enabled) throws RemoteException;

    boolean isKeepAlive() throws RemoteException;

    /** Rest turns the screen off while the service goes on running. */
    void setRestEnabled(boolean enabled) throws RemoteException;

    /** Starts keeping the touches the user makes on the screen. */
    void startCapture() throws RemoteException;

    /** Stops keeping touches and returns them, seven values each: action, finger, x, y, pressure, sec, usec. */
    long[] stopCapture() throws RemoteException;

    abstract class Stub extends Binder implements RemoteInterface {
        /**
         * The codes run consecutively from FIRST_CALL_TRANSACTION. onTransact's range check
         * depends on that, so a new method must keep the codes contiguous and identical on both
         * sides.
         */
        static final int TRANSACTION_injectTouch = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_setKeepAlive = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_isKeepAlive = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_setRestEnabled = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_startCapture = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_stopCapture = IBinder.FIRST_CALL_TRANSACTION + 5;

        /**
         * Registers this object under DESCRIPTOR so that queryLocalInterface on its own binder
         * returns it, and asInterface then skips the Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object in this process, else a proxy; null for a null binder. */
        public static RemoteInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteInterface) {
                return (RemoteInterface) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION asks for the descriptor and carries no token, so it is
            // answered before enforceInterface runs.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside this interface's range go to Binder's own handling.
            if (code < TRANSACTION_injectTouch || code > TRANSACTION_stopCapture) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the caller wrote a different token, so a mismatched
            // client fails before any argument is read.
            data.enforceInterface(DESCRIPTOR);
            if (code == TRANSACTION_injectTouch) {
                // Arguments are read in the order Proxy.call wrote them: action, finger, x, y,
                // pressure.
                injectTouch(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt());
                reply.writeNoException();
            } else if (code == TRANSACTION_setKeepAlive) {
                // Any non-zero int reads as true.
                setKeepAlive(data.readInt() != 0);
                reply.writeNoException();
            } else if (code == TRANSACTION_isKeepAlive) {
                boolean result = isKeepAlive();
                reply.writeNoException();
                // The result follows writeNoException, matching the Proxy, which calls
                // readException first and then readInt.
                reply.writeInt(result ? 1 : 0);
            } else if (code == TRANSACTION_setRestEnabled) {
                setRestEnabled(data.readInt() != 0);
                reply.writeNoException();
            } else if (code == TRANSACTION_startCapture) {
                startCapture();
                reply.writeNoException();
            } else {
                // Only TRANSACTION_stopCapture reaches this branch, because the range check leaves
                // no other code.
                long[] result = stopCapture();
                reply.writeNoException();
                reply.writeLongArray(result);
            }
            return true;
        }

        static final class Proxy implements RemoteInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * The caller owns the returned reply and must recycle it. A flags value of 0 makes the
             * transaction wait for the service's reply.
             */
            private Parcel call(int code, int... args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    for (int arg : args) {
                        data.writeInt(arg);
                    }
                    remote.transact(code, data, reply, 0);
                    // Rethrows here any exception that the service side wrote into the reply.
                    reply.readException();
                    return reply;
                } catch (RuntimeException | RemoteException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void injectTouch(int action, int fingerId, int x, int y, int pressure) throws RemoteException {
                // No result is read, so the reply is recycled at once.
                call(TRANSACTION_injectTouch, action, fingerId, x, y, pressure).recycle();
            }

            @Override
            public void setKeepAlive(boolean enabled) throws RemoteException {
                call(TRANSACTION_setKeepAlive, enabled ? 1 : 0).recycle();
            }

            @Override
            public boolean isKeepAlive() throws RemoteException {
                // For a 0 or 1 reply this is false or true, matching how Stub writes the boolean.
                Parcel reply = call(TRANSACTION_isKeepAlive);
                boolean result = reply.readInt() != 0;
                reply.recycle();
                return result;
            }

            @Override
            public void setRestEnabled(boolean enabled) throws RemoteException {
                call(TRANSACTION_setRestEnabled, enabled ? 1 : 0).recycle();
            }

            @Override
            public void startCapture() throws RemoteException {
                call(TRANSACTION_startCapture).recycle();
            }

            @Override
            public long[] stopCapture() throws RemoteException {
                Parcel reply = call(TRANSACTION_stopCapture);
                // createLongArray reads the length-prefixed array written by writeLongArray, and a
                // null array written by the service comes back as null.
                long[] result = reply.createLongArray();
                reply.recycle();
                return result;
            }
        }
    }
}
