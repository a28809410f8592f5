/*
 * Defines the binder contract for controlling a remote networking service. Through it a caller
 * starts and cancels tasks, registers push watchers and a callback, and sets account, foreground,
 * interval and auth state. Proxy2 marshals each call into a Parcel behind the descriptor token,
 * waits for the reply and rethrows any exception the far side reported through readException.
 * Stub.onTransact turns each transaction code back into a call on the implementing subclass.
 * Object arguments travel as binders and are rebuilt into interfaces on the receiving side, so a
 * task, watcher or callback stays a live object the service can call back into, not a copy of its
 * data.
 */
package app.mars.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import mars.IStnCallback;

public interface MarsService extends IInterface {

	public void startTask(ITask task) throws RemoteException;
	public void cancelTask(ITask task) throws RemoteException;
	public void addPushWatcher(MarsPushWatcher watcher) throws RemoteException;
	public void removePushWatcher(MarsPushWatcher watcher) throws RemoteException;
	public void setStnCallback(IStnCallback callback) throws RemoteException;
	public void setAccountInfo(long uin, String username) throws RemoteException;
	public void setForeground(int fg) throws RemoteException;
	public void setNoopInterval(int interval) throws RemoteException;
	public void setAuthed(boolean authenticated) throws RemoteException;
	public void stopService() throws RemoteException;

	public abstract static class Stub extends Binder implements MarsService {
		/**
		 * Proxy2 keeps no state besides the remote binder; every method obtains fresh request and
		 * reply Parcels and recycles both in finally, so they go back to the pool even when
		 * transact or readException throws.
		 */
		public static class Proxy2 implements MarsService {

			@Override
			public void startTask(ITask task) throws RemoteException {

				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
					// Only the task's binder is written, not its data; the receiving side rebuilds
					// an ITask from it through ITask.TaskStub.asInterface and works with that
					// object.
					_data.writeStrongInterface(task);
					remote.transact(TRANSACTION_startTask, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void setNoopInterval(int interval) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
					_data.writeInt(interval);
					remote.transact(TRANSACTION_setNoopInterval, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				
			}

			public IBinder remote;

			public Proxy2(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public void cancelTask(ITask task) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
					_data.writeStrongInterface(task);
					remote.transact(TRANSACTION_cancelTask, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void addPushWatcher(MarsPushWatcher watcher) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
					_data.writeStrongInterface(watcher);
					remote.transact(TRANSACTION_addPushWatcher, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void setAuthed(boolean authenticated) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
					// Booleans go over the wire as an int, 1 or 0; onTransact decodes any nonzero
					// value as true.
					_data.writeInt(authenticated ? 1 : 0);
					remote.transact(TRANSACTION_setIsAuthed, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public IBinder asBinder() {
				return remote;
			}

			public void setAccountInfo(long uin, String username) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
					// The long is written before the string, matching the read order in
					// onTransact; swapping either side would misread both values.
					_data.writeLong(uin);
					_data.writeString(username);
					remote.transact(TRANSACTION_setAccountInfo, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public void setStnCallback(IStnCallback callback) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
					_data.writeStrongInterface(callback);
					remote.transact(TRANSACTION_setSTNCallback, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void removePushWatcher(MarsPushWatcher watcher) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
					_data.writeStrongInterface(watcher);
					remote.transact(TRANSACTION_removePushWatcher, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void setForeground(int fg) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
					_data.writeInt(fg);
					remote.transact(TRANSACTION_setForeground, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}				
			}

			@Override
			public void stopService() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken("com.dalvenix.core.connect.mars.remote.MarsService");
					// The call carries only the token, yet the reply is still awaited so that a
					// remote exception surfaces here.
					remote.transact(TRANSACTION_stopService, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

		}

		public Stub() {

			attachInterface(this, "com.dalvenix.core.connect.mars.remote.MarsService");
		}

		/**
		 * Same lookup as the watcher's asInterface: the local Stub when in-process, otherwise a
		 * new Proxy2 over the binder, and null for a null binder.
		 */
		public static MarsService asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iface = obj.queryLocalInterface("com.dalvenix.core.connect.mars.remote.MarsService");
			if (iface != null && iface instanceof MarsService) {
				return (MarsService) iface;
			}
			return new Proxy2(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel request, Parcel reply, int flags) throws RemoteException {
			// The token check runs before the switch, so a call code arriving with another
			// descriptor makes enforceInterface throw a SecurityException before any argument is
			// read.
			if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
				request.enforceInterface("com.dalvenix.core.connect.mars.remote.MarsService");
			}
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString("com.dalvenix.core.connect.mars.remote.MarsService");
				return true;
			}
			case TRANSACTION_startTask: {
				// An exception thrown by the implementation skips writeNoException and propagates
				// out of onTransact to Binder; returning true tells Binder the code was handled.
				startTask(ITask.TaskStub.asInterface(request.readStrongBinder()));
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_cancelTask: {
				cancelTask(ITask.TaskStub.asInterface(request.readStrongBinder()));
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_addPushWatcher:
				// A null watcher binder becomes a null MarsPushWatcher here, since its asInterface
				// returns null for null.
				addPushWatcher(MarsPushWatcher.Stub.asInterface(request.readStrongBinder()));
				reply.writeNoException();
				return true;
			case TRANSACTION_removePushWatcher:
				removePushWatcher(MarsPushWatcher.Stub.asInterface(request.readStrongBinder()));
				reply.writeNoException();
				return true;
			case TRANSACTION_setSTNCallback:
				setStnCallback(IStnCallback.Stub.asInterface(request.readStrongBinder()));
				reply.writeNoException();
				return true;
			case TRANSACTION_setAccountInfo: {
				long uin = request.readLong();
				String username = request.readString();
				setAccountInfo(uin, username);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_setForeground: {
				int fg = request.readInt();
				setForeground(fg);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_setNoopInterval: {
				int interval = request.readInt();
				setNoopInterval(interval);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_stopService: {
				stopService();
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_setIsAuthed : {
				boolean authenticated = 0 != request.readInt();
				setAuthed(authenticated);
				reply.writeNoException();
				return true;
			}

			}
			// Codes not matched above, such as other system transaction codes, fall through to
			// Binder's default handling.
			return super.onTransact(code, request, reply, flags);
		}

		/**
		 * Codes run upward from FIRST_CALL_TRANSACTION, startTask first and setIsAuthed at offset
		 * 9. Proxy2 and onTransact both use these constants, so a peer built with other numbering
		 * would dispatch calls to the wrong method.
		 */
		static final int TRANSACTION_startTask = FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_cancelTask = FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_addPushWatcher = FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_removePushWatcher = FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_setSTNCallback = FIRST_CALL_TRANSACTION + 4;
		static final int TRANSACTION_setAccountInfo = FIRST_CALL_TRANSACTION + 5;
		static final int TRANSACTION_setForeground = FIRST_CALL_TRANSACTION + 6;
		static final int TRANSACTION_setNoopInterval = FIRST_CALL_TRANSACTION + 7;
		static final int TRANSACTION_stopService = FIRST_CALL_TRANSACTION + 8;
		static final int TRANSACTION_setIsAuthed = FIRST_CALL_TRANSACTION + 9;
	}

}
