/*
 * Binder plumbing for the peer-node manager. A Stub subclass in the manager's process receives
 * transactions in onTransact and dispatches them to its own getProcess and connect. Callers in
 * other processes get a Proxy from asInterface, which writes the same arguments into a Parcel and
 * transacts. Both sides share DESCRIPTOR as the interface token and the two transaction codes, so
 * the order of reads and writes in onTransact must mirror the Proxy's order exactly.
 */
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.AcrossBinder;

/**
 * Binder interface of the peer-node manager service (written as the aidl tool would generate it):
 * a node asks which process the manager runs in, and connects under its peer name, handing over
 * its own AcrossBinder and getting back the manager's.
 */
public interface NodeBind extends IInterface {
    String getProcess() throws RemoteException;

    AcrossBinder connect(String peerName, AcrossBinder across) throws RemoteException;

    abstract class Stub extends Binder implements NodeBind {
        /**
         * Written by the Proxy as the token of every call and checked by enforceInterface before
         * any argument is read.
         */
        private static final String DESCRIPTOR = "binder.NodeBind";
        static final int TRANSACTION_getProcess = IBinder.FIRST_CALL_TRANSACTION;
        /**
         * Codes are counted from FIRST_CALL_TRANSACTION. If they were reordered on one side only,
         * a connect call would be dispatched as getProcess.
         */
        static final int TRANSACTION_connect = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static NodeBind asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Within the manager's own process this returns the Stub itself, so calls skip
            // parceling. A binder from another process has no local interface and is wrapped in a
            // Proxy.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof NodeBind) {
                return (NodeBind) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getProcess:
                    data.enforceInterface(DESCRIPTOR);
                    String process = getProcess();
                    // The reply starts with the no-exception marker, which the Proxy's
                    // readException consumes before it reads the value.
                    reply.writeNoException();
                    reply.writeString(process);
                    return true;
                case TRANSACTION_connect: {
                    data.enforceInterface(DESCRIPTOR);
                    String peerName = data.readString();
                    AcrossBinder across = AcrossBinder.Stub.asInterface(data.readStrongBinder());
                    AcrossBinder result = connect(peerName, across);
                    reply.writeNoException();
                    // A null result is sent as a null binder, and the Proxy passes whatever binder
                    // it reads back through AcrossBinder.Stub.asInterface.
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements NodeBind {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getProcess() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make the call synchronous: transact waits for the reply, then
                    // readException rethrows any exception the Stub side wrote.
                    remote.transact(TRANSACTION_getProcess, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public AcrossBinder connect(String peerName, AcrossBinder across) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(peerName);
                    // Only the binder of the caller's AcrossBinder crosses the process boundary;
                    // the manager side rebuilds an interface from it.
                    data.writeStrongBinder(across != null ? across.asBinder() : null);
                    remote.transact(TRANSACTION_connect, data, reply, 0);
                    reply.readException();
                    return AcrossBinder.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
