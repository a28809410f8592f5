/*
 * Lets one process call methods of a peer node in another process over Android Binder. A caller
 * turns an IBinder into an AcrossBinder with Stub.asInterface, which gives the object itself when
 * it lives in the same process and otherwise a Proxy. The Proxy writes the interface token and the
 * arguments into a Parcel and sends it under the method's transaction code. On the serving side,
 * Stub.onTransact checks the token, reads the arguments in the same order, calls the concrete
 * implementation and writes a no-exception marker followed by the result. Both sides must keep the
 * codes and the field order of each call in step.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.talmero.hybrid.peernode.MethodInvoker;

/**
 * Binder interface through which one process reaches a peer node of another (written as the aidl
 * tool would generate it).
 */
public interface AcrossBinder extends IInterface {
    boolean isResume() throws RemoteException;

    String getProcessName() throws RemoteException;

    String intentMethod(String peerName, String interfaceClassName, MethodInvoker methodInvoker) throws RemoteException;

    boolean close(String peerName) throws RemoteException;

    byte[] intentMethodZip(String peerName, String interfaceClassName, MethodInvoker methodInvoker) throws RemoteException;

    abstract class Stub extends Binder implements AcrossBinder {
        /**
         * The token every request starts with and the key queryLocalInterface looks up; sender and
         * receiver must use the same string.
         */
        private static final String DESCRIPTOR = "ipc.AcrossBinder";
        /**
         * The codes run consecutively from FIRST_CALL_TRANSACTION, and onTransact's range check
         * treats isResume as the lowest and intentMethodZip as the highest, so a new method needs
         * the next code and an updated check.
         */
        static final int TRANSACTION_isResume = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getProcessName = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_intentMethod = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_close = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_intentMethodZip = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets asInterface in the same
            // process hand it back directly instead of wrapping it in a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static AcrossBinder asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Non-null only when the binder belongs to this process; then calls reach the object
            // with no parceling.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof AcrossBinder) {
                return (AcrossBinder) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The system's descriptor query carries no token, so it is answered before
            // enforceInterface.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside this interface's own range are left to Binder's default handling.
            if (code < TRANSACTION_isResume || code > TRANSACTION_intentMethodZip) {
                return super.onTransact(code, data, reply, flags);
            }
            // Rejects a request whose token is not DESCRIPTOR, before any argument is read.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_isResume:
                    // The no-exception marker must come before the result because Proxy.call runs
                    // readException before the result is read.
                    reply.writeNoException();
                    reply.writeInt(isResume() ? 1 : 0);
                    return true;
                case TRANSACTION_getProcessName:
                    reply.writeNoException();
                    reply.writeString(getProcessName());
                    return true;
                case TRANSACTION_close: {
                    boolean result = close(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // Only intentMethod and intentMethodZip reach this branch; they share one layout:
                // peer name, interface class name, then an int flag followed by the invoker only
                // when the flag is nonzero, so a null invoker travels as flag 0 and arrives as
                // null.
                default: {
                    String peerName = data.readString();
                    String interfaceClassName = data.readString();
                    MethodInvoker invoker = data.readInt() != 0 ? MethodInvoker.CREATOR.createFromParcel(data) : null;
                    if (code == TRANSACTION_intentMethod) {
                        String result = intentMethod(peerName, interfaceClassName, invoker);
                        reply.writeNoException();
                        reply.writeString(result);
                    } else {
                        byte[] result = intentMethodZip(peerName, interfaceClassName, invoker);
                        reply.writeNoException();
                        reply.writeByteArray(result);
                    }
                    return true;
                }
            }
        }

        private static class Proxy implements AcrossBinder {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * The transaction is synchronous (flags 0), and readException rethrows an exception
             * the serving side wrote. The request parcel is always recycled here; the reply is
             * recycled here only on failure, otherwise the caller owns it and must recycle it
             * after reading.
             */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            /**
             * Writes the token that enforceInterface checks on the serving side.
             */
            private Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            /**
             * Must write exactly the layout that onTransact's default branch reads.
             */
            private Parcel startMethod(String peerName, String interfaceClassName, MethodInvoker methodInvoker) {
                Parcel data = start();
                data.writeString(peerName);
                data.writeString(interfaceClassName);
                if (methodInvoker != null) {
                    data.writeInt(1);
                    methodInvoker.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                return data;
            }

            @Override
            public boolean isResume() throws RemoteException {
                Parcel reply = call(TRANSACTION_isResume, start());
                try {
                    // Booleans travel as ints, 1 for true and 0 for false.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public String getProcessName() throws RemoteException {
                Parcel reply = call(TRANSACTION_getProcessName, start());
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public String intentMethod(String peerName, String interfaceClassName, MethodInvoker methodInvoker) throws RemoteException {
                Parcel reply = call(TRANSACTION_intentMethod, startMethod(peerName, interfaceClassName, methodInvoker));
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public boolean close(String peerName) throws RemoteException {
                Parcel data = start();
                data.writeString(peerName);
                Parcel reply = call(TRANSACTION_close, data);
                try {
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public byte[] intentMethodZip(String peerName, String interfaceClassName, MethodInvoker methodInvoker) throws RemoteException {
                Parcel reply = call(TRANSACTION_intentMethodZip, startMethod(peerName, interfaceClassName, methodInvoker));
                try {
                    // Mirrors writeByteArray on the serving side; a null array comes back as null.
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                }
            }
        }
    }
}
