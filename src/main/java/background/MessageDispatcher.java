/*
 * Queues outgoing messages for the background service and sends them through one
 * RemoteProcessBinder, which every instance shares through a static field. enqueue appends a
 * message and flushes the queue: while the binder is connected, messages go out in order, and
 * while it is idle a connect is started. When a connection completes, the instance registers its
 * own Messenger with the service and then flushes. When listeners are told of a disconnect, all
 * pending messages go to dispatchBatch. Messages sent to this instance's Messenger reach
 * DispatchHandler, which passes each one to onMessage.
 */
package background;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import downloadmodel.DownloadMessage;
import log.Logger;

import java.util.ArrayList;
import java.util.LinkedList;

public abstract class MessageDispatcher implements RemoteProcessBinder.ConnectionListener {

    /**
     * Written into arg1 of every message that obtainMessage builds.
     */
    public int clientId;
    /**
     * The first constructor call creates it with that caller's context, and later instances reuse
     * it whatever context they pass.
     */
    public static RemoteProcessBinder binder;
    public final LinkedList<Message> pending = new LinkedList<>();
    public final Handler handler = new DispatchHandler();
    public final Messenger messenger = new Messenger(handler);
    public int retryLimit = 2;

    public MessageDispatcher(Context context, int id) {
        clientId = id;
        if (binder == null) {
            binder = new RemoteProcessBinder(context);
        }
        // Only an idle binder starts connecting here. While it is connecting, this instance is
        // added as a listener so the pending connect flushes its queue.
        if (!binder.isConnected() && !binder.isConnecting()) {
            connectService();
        } else if (binder.isConnecting()) {
            binder.addListener(this);
        }
    }

    @Override
    public void onDisconnected() {
        Logger.info("AbstractMessageDispater", "onServiceDisconnected", 121, "_AbstractMessageDispater.java");
        drainQueue();
    }

    @Override
    public void onConnected() {
        // Registration is sent directly rather than queued, so it reaches the service ahead of the
        // flushed messages; replyTo is what BackgroundService.handleMessage adds to its client
        // list.
        Message msg = obtainMessage();
        msg.what = DownloadMessage.MSG_REGISTER_CLIENT;
        msg.replyTo = messenger;
        sendToService(msg);

        flushQueue();
        Logger.info("AbstractMessageDispater", "onServiceConnectioned", 116, "_AbstractMessageDispater.java");
    }

    public abstract void onMessage(Message msg);

    public abstract void dispatchBatch(ArrayList<Message> unprocessed);

    public class DispatchHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Logger.debugFormat("AbstractMessageDispater", "bgprocess:AbstractMessageDispater",
                    new Object[]{"handleMessage:" + msg.toString()}, 58, "_AbstractMessageDispater.java");
            onMessage(msg);
        }
    }

    /**
     * 生成一条新消息
     *
     * @return Message
     */
    public final Message obtainMessage() {
        Message msg = Message.obtain();
        msg.arg1 = clientId;
        return msg;
    }

    public final void flushQueue() {
        Logger.verbose("AbstractMessageDispater", "handleMessageQueue, connected:%b, wait = %d",
                new Object[]{binder.isConnected(), pending.size()}, 80, "_AbstractMessageDispater.java");
        if (binder.isConnected()) {
            // sendMessage message
            while (!pending.isEmpty()
                    && binder.isConnected()) {
                Message msg = pending.remove();
                boolean result = binder.sendMessage(msg);
                Logger.verbose("AbstractMessageDispater", "handleMessageQueue send result = %b",
                        new Object[]{result}, 85, "_AbstractMessageDispater.java");

                if (!result) {
                     pending.addFirst(msg);
                }
            }
        } else if (binder.isIdle()) {
            connectService();
        }
    }

    public final void drainQueue() {
        if (pending.isEmpty()) return;

        // The queue is copied and cleared before dispatchBatch runs, so anything enqueued during
        // that call is not part of this batch.
        ArrayList<Message> unprocessed = new ArrayList<>();
        unprocessed.addAll(pending);
        pending.clear();
        dispatchBatch(unprocessed);
    }

    /**
     * 发送消息
     *
     * @param message Message
     */
    public final void sendToService(Message message) {
        binder.sendMessage(message);
    }

    public void enqueue(Message msg) {
        if (msg == null) {
            return;
        }

        pending.addLast(msg);
        flushQueue();
    }

    /**
     * 连接后台服务
     */
    public final void connectService() {
        binder.addListener(this);
        binder.connect();
    }
}
