package app.mars.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * One request as the Mars service sees it: its route (host, path, command id, link choice), its
 * body, and the two callbacks the link calls with the answer and with the end of the task.
 * The service runs in the app's process, so a task crosses to it as its local binder object.
 */
public interface ITask extends IInterface {
    String DESCRIPTOR = "com.dalvenix.core.connect.mars.remote.MarsTask";

    int onResponse(byte[] resp) throws RemoteException;

    void onTaskEnd(int errType, int errCode) throws RemoteException;

    byte[] getRequestBytes() throws RemoteException;

    String getHost() throws RemoteException;

    String getPath() throws RemoteException;

    int getCmdId() throws RemoteException;

    int getTaskType() throws RemoteException;

    int getRetryCount() throws RemoteException;

    boolean isAutoRetry() throws RemoteException;

    boolean isLongLinkOnly() throws RemoteException;

    boolean isNeedAuth() throws RemoteException;

    abstract class TaskStub extends Binder implements ITask {
        public TaskStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Gives back the task object behind the binder; null for a null binder or one that is not
         * a task of this process.
         */
        public static ITask asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            return iface instanceof ITask ? (ITask) iface : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
