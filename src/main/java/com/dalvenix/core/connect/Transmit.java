/*
 * Abstract transport that TaskQueue and TaskSender send through. It keeps a plain list of
 * ConnectionListener objects to report connection and status changes; TaskQueue joins it in
 * start() and leaves it in stop().
 */
package com.dalvenix.core.connect;

import java.util.ArrayList;
import java.util.List;

public abstract class Transmit {

    public List<ConnectionListener> statusListeners = new ArrayList<>();

    public void addListener(ConnectionListener connectionListener) {
        statusListeners.add(connectionListener);
    }

    public void removeListener(ConnectionListener connectionListener) {
        statusListeners.remove(connectionListener);
    }

    public abstract void cancelTask(TaskWrapper taskWrapper);

    public abstract boolean checkAndStartService();

    public abstract int getState();

    public abstract int getStatus();

    public abstract boolean isConnected();

    public abstract void sendTask(TaskWrapper taskWrapper);

    public interface ConnectionListener {
        void onConnected(boolean connect);

        void onLongLinkStatus(int statusCode);

        void onStatus(int statusCode);
    }
}
