package mars;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The app's hooks into the long link: it resolves host names for the link and receives the link's
 * error and heartbeat reports. The service runs in the app's process, so the callback crosses to it
 * as its local binder object.
 */
public interface IStnCallback extends IInterface {
    String DESCRIPTOR = "com.dalvenix.core.connect.mars.remote.IStnCallback";

    String[] onNewDns(String host) throws RemoteException;

    void reportLongLinkError(int type, int errCode, String ip, int port, int netType, int ipConnectCount) throws RemoteException;

    void reportLongLinkNoopMiss(boolean anomaly) throws RemoteException;

    void reportLongLinkNoopRtt(int rtt) throws RemoteException;

    abstract class Stub extends Binder implements IStnCallback {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IStnCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            return iface instanceof IStnCallback ? (IStnCallback) iface : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /**
     * Base for the app's own callback object.
     */
    abstract class StnCallback extends Stub {
    }
}
