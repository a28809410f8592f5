/*
 * Defines the binder contract through which a bound service delivers pushed data and connection
 * states to a watcher. Stub is the receiving end and Proxy2 the sending end. Callers get an object
 * through Stub.asInterface. Proxy2 writes the descriptor token and arguments into a Parcel and
 * transacts. Stub.onTransact checks the token, reads the arguments in the same order and calls the
 * implementation, so both transaction codes and the argument order must change together on both
 * sides.
 */
package app.mars.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MarsPushWatcher extends IInterface {
	public boolean onPush(int cmd, byte[] data) throws RemoteException;
	public void onConnectionStatus(int status, int longlink_status) throws RemoteException;

	public abstract static class Stub extends Binder implements MarsPushWatcher {
		public static class Proxy2 implements MarsPushWatcher {
			public IBinder remote;

			public Proxy2(IBinder remote) {
				this.remote = remote;
			}

			public IBinder asBinder() {
				return remote;
			}

			public boolean onPush(int cmd, byte[] data) throws RemoteException {
				boolean result;
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsPushWatcher");
					_data.writeInt(cmd);
					_data.writeByteArray(data);
					// The byte array travels both ways: the Stub writes it back after onPush, and
					// the reply's array is read into data, so changes the receiver makes appear in
					// the caller's array. readByteArray expects the length that was sent.
					remote.transact(TRANSACTION_onPush, _data, _reply, 0);
					_reply.readException();
					result = 0 != _reply.readInt();
					_reply.readByteArray(data);
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}

			@Override
			public void onConnectionStatus(int status, int longlink_status) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsPushWatcher");
					_data.writeInt(status);
					_data.writeInt(longlink_status);
					remote.transact(TRANSACTION_onConnectionStatus, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

		}

		public Stub() {

			attachInterface(this, "com.dalvenix.core.connect.mars.remote.MarsPushWatcher");
		}

		/**
		 * Returns the Stub itself when the binder lives in this process, because the constructor
		 * registered it with attachInterface, so calls skip parceling; any other binder is wrapped
		 * in a new Proxy2, and null stays null.
		 */
		public static MarsPushWatcher asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iface = obj.queryLocalInterface("com.dalvenix.core.connect.mars.remote.MarsPushWatcher");
			if (iface != null && iface instanceof MarsPushWatcher) {
				return (MarsPushWatcher)iface;
			}
			return new Proxy2(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel request, Parcel reply, int flags) throws RemoteException {
			// Only call codes carry the token; INTERFACE_TRANSACTION lies outside that range and
			// just answers with the descriptor.
			if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
				request.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsPushWatcher");
			}
			switch (code) {
				case INTERFACE_TRANSACTION: {
					reply.writeString("com.dalvenix.core.connect.mars.remote.MarsPushWatcher");
					return true;
				}

				case TRANSACTION_onPush: {
					int cmd = request.readInt();
					byte[] data = request.createByteArray();
					boolean result = onPush(cmd, data);
					reply.writeNoException();
					reply.writeInt(result ? 1 : 0);
					reply.writeByteArray(data);
					return true;

				}
				case TRANSACTION_onConnectionStatus : {
					int status = request.readInt();
					int longlink_status = request.readInt();
					onConnectionStatus(status, longlink_status);
					reply.writeNoException();
					return true;
				}

			}
			return super.onTransact(code, request, reply, flags);
		}

		static final int TRANSACTION_onPush = FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_onConnectionStatus = FIRST_CALL_TRANSACTION + 1;
	}

	
}
