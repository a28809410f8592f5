/*
 * Manages the binding to RemoteBackgroundProcess and sends Messages to it through a Messenger
 * wrapped around the returned binder. connect moves the state from IDLE to WAITING, starts the
 * service and binds it. onServiceConnected moves the state to CONNECTED, resets the retry count
 * and calls onConnected on each listener. A disconnect or a failed bind returns the state to IDLE
 * and calls restartOrNotify, which either reconnects once or tells the listeners onDisconnected.
 * sendMessage sends only in the CONNECTED state; otherwise it starts a connect and returns false.
 */
package background;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.tianxin.downloadcenter.backgroundprocess.RemoteBackgroundProcess;

import log.Logger;

import java.util.ArrayList;

public class RemoteProcessBinder {
    public Context context;

    /**后台线程通信对象*/
    public Messenger serviceMessenger;

    public interface ConnectionListener {

        /**
         * 连接成功
         */
        void onConnected();

        /**
         * 连接断开
         * 调用connect重连会引发onConnected回调
         */
        void onDisconnected();
    }

    /**
     * 服务状态
     */
    public enum ConnectionState {
        /**空闲，连接尚未开始*/
        CONNECTION_IDLE,
        /** 已连接*/
        CONNECTION_CONNECTED,
        /**连接中，等待服务绑定*/
        CONNECTION_WAITING,

    }

    /**
     * Written by connect, bindService and the ServiceConnection callbacks, and read through
     * isConnected, isConnecting and isIdle.
     */
    public ConnectionState mConnectionState = ConnectionState.CONNECTION_IDLE;

    /**
     * addListener keeps entries unique and no method here removes them, so each listener gets
     * every later connect and disconnect event.
     */
    public ArrayList<ConnectionListener> listeners = new ArrayList<>();

    //连接中断后自动尝试重连的次数，连接成功后复位
    public int restartCount = 0;

    public RemoteProcessBinder(Context context) {
        this.context = context;
    }

    public void addListener(ConnectionListener connectionListener) {
        if (listeners.contains(connectionListener)) {
            return;
        }

        listeners.add(connectionListener);
    }

    /**
     * 开始绑定后台服务
     */
    public final void bindService() {
        try {
            Intent intent = new Intent(context, RemoteBackgroundProcess.class);
            intent.setAction(RemoteBackgroundProcess.class.getName());
            // An exception or a refused bind falls back to IDLE.
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                throw new IllegalStateException("bindService returned false");
            }
            mConnectionState = ConnectionState.CONNECTION_WAITING;
        } catch (Exception e) {
            // Going back to IDLE before restartOrNotify lets the connect call inside it pass the
            // IDLE check and try again.
            mConnectionState = ConnectionState.CONNECTION_IDLE;
            restartOrNotify();
             Logger.error("bgprocess:BgProcessBinder", "doBindService()"+e.toString(), 153, "_BgProcessBinder.java");
        }
    }

    public final void restartOrNotify() {
        // Allows a single automatic retry. The first failure moves restartCount from 0 to 1 and
        // reconnects. A second failure before any success finds 1 and sends onDisconnected
        // instead. With no listeners there is no retry, and the notify loop does nothing.
        if (listeners.size() > 0 && restartCount < 1) {
            restartCount++;
            connect();
        } else {
            notifyListeners(false);
        }
    }

    /**
     * 服务是否已开启
     *
     * @return
     */
    public boolean isConnected() {
        return mConnectionState == ConnectionState.CONNECTION_CONNECTED;
    }
    public boolean isConnecting() {
        return mConnectionState == ConnectionState.CONNECTION_WAITING;
    }

    public boolean isIdle() {
        return mConnectionState == ConnectionState.CONNECTION_IDLE;
    }

    /**
     * 服务连接事件回调
     */
    public final void notifyListeners(boolean success) {
        for (ConnectionListener item : listeners) {
            if (null == item) continue;

            if (success) {
                item.onConnected();
            } else {
                item.onDisconnected();
            }
        }
    }

    /**
     * 发送一条Message给后台服务
     *
     * @param msg
     * @return
     */
    public boolean sendMessage(Message msg) {
         Logger.info("bgprocess:BgProcessBinder", "mConnectionState sendMessage: what = " + msg.what + " data = " + msg.getData(),
                 166, "_BgProcessBinder.java");
        // Not connected: start a connect, which does nothing unless the state is IDLE, and return
        // false so the caller can keep the message.
        if (mConnectionState != ConnectionState.CONNECTION_CONNECTED) {
            connect();
            return false;
        }

        try {
            serviceMessenger.send(msg);
            return true;
        } catch (RemoteException e) {
             Logger.debug("bgprocess:BgProcessBinder", "sendMessage:" + e.toString(), 176, "_BgProcessBinder.java");

            //disconnect service here to trigger reconnect
            connection.onServiceDisconnected(null);
            return false;
        }
    }

    /**
     * 连接后台服务后开始等待
     */
    public void connect() {
        Logger.info("bgprocess:BgProcessBinder", "startRemoteProcessService", 123, "_BgProcessBinder.java");

        // Only the IDLE state starts a connection, so repeated calls while WAITING or CONNECTED do
        // nothing.
        if (ConnectionState.CONNECTION_IDLE == mConnectionState) {
            mConnectionState = ConnectionState.CONNECTION_WAITING;
            // A failure to start the service is only logged, and binding still goes ahead.
            startService();
            bindService();
        }
    }

    /**
     * 开启后台服务
     */
    public final void startService() {
        try {
            Intent intent = new Intent(context, RemoteBackgroundProcess.class);

            // API level 26 and up use startForegroundService; older versions use startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            Logger.error("bgprocess:BgProcessBinder",
                    "catch security exception while starting download service :" + e.toString(),
                    140, "_BgProcessBinder.java");
        }
    }

    public final ServiceConnection connection = new ServiceConnection() {
        /**
         * 该方法系统自动调用，目的是确保客户端与后台服务的关联
         */
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
             Logger.info("bgprocess:BgProcessBinder","Remote Process Service connected", 74, "_BgProcessBinder.java");
            mConnectionState = ConnectionState.CONNECTION_CONNECTED;
            serviceMessenger = new Messenger(iBinder);
            // Resetting the count gives a later drop its one automatic retry again.
            restartCount = 0;
            notifyListeners(true);
        }

        /**
         * 当后台服务被清理或异常退出时系统调用该方法
         */
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
             Logger.info("bgprocess:BgProcessBinder","Remote Process Service disconnected", 86, "_BgProcessBinder.java");
            serviceMessenger = null;
            // The state is IDLE before restartOrNotify, so its connect call is allowed to rebind.
            mConnectionState = ConnectionState.CONNECTION_IDLE;
            restartOrNotify();
        }
    };
}
