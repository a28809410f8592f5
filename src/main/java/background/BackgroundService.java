/*
 * Keeps a list of client Messengers that register through incoming messages, and sends broadcast
 * messages to every one of them. handleMessage adds a message's replyTo on a register message and
 * removes it on an unregister message, and ignores a null replyTo or an already listed one.
 * broadcast sends the same Message to each client and drops any client whose send throws
 * RemoteException. onIntent and onStart are empty hooks that subclasses can override.
 */
package background;

import android.content.Intent;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import downloadmodel.DownloadMessage;
import log.Logger;

import java.util.ArrayList;

public abstract class BackgroundService {

    public BackgroundClient callback;
    public final int serviceId;
    /**
     * Kept free of nulls and duplicates by handleMessage; broadcast removes entries whose send
     * fails.
     */
    public final ArrayList<Messenger> clients = new ArrayList<>();

    public BackgroundService(int serviceId, BackgroundClient cb) {
        this.serviceId = serviceId;
        callback = cb;
    }

    public void onIntent(Intent i) {
    }

    public void onStart() {
    }

    public void handleMessage(final Message msg) {
        if (msg == null) {
            return;
        }

        int type = msg.what;

        Logger.info("bgprocess:AbstractBackgroundService", "handleMessage replayTo = " + msg.replyTo + " type = " + type,
                34, "_AbstractBackgroundService.java");
        if (type == DownloadMessage.MSG_REGISTER_CLIENT) {
            if (msg.replyTo != null && !clients.contains(msg.replyTo)) {
                clients.add(msg.replyTo);
            }
        } else if (type == DownloadMessage.MSG_UNREGISTER_CLIENT) {
            if ((msg.replyTo != null) && clients.contains(msg.replyTo)) {
                clients.remove(msg.replyTo);
            }
        }
    }

    public final int getServiceId() {
        return serviceId;
    }

    public void broadcast(Message msg) {
        if (msg == null) {
            return;
        }

        int count = clients.size();
        // The loop runs from the end, so removing index i after a failed send does not shift the
        // indices still to visit; with three clients and index 2 failing, indices 1 and 0 stay
        // valid.
        for (int i = count - 1; i >= 0; --i) {
            try {
                Messenger reply = clients.get(i);
                //send message to client
                reply.send(msg);
                Logger.debug("bgprocess:AbstractBackgroundService", "messenger = " + reply,
                        68, "_AbstractBackgroundService.java");
            } catch (RemoteException e) {
                Logger.debug("bgprocess:AbstractBackgroundService", "service id:" + getServiceId() + " Client Messenger is not here, remove it",
                        71, "_AbstractBackgroundService.java");
                clients.remove(i);
            }
        }
    }
}
