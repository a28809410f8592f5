/*
 * Rate-limits delivery of TalkMessage objects. A message that arrives more than 300 ms after the
 * last flush is posted alone right away. Other messages are buffered through a Handler on the
 * given Looper and posted together as one TalkMessagesEvent by a flush scheduled 300 ms later. The
 * handler routes both buffering and flushing onto the looper thread, so through postMessage the
 * list is only touched there.
 */
package com.talmero.room.service.room.basicmgr;

import log.Logger;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.config3.AppLogger;

import com.talmero.room.api.bean.TalkMessage;

import app.room.model.TalkMessageEvent;
import app.room.model.TalkMessagesEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TalkMessagePusher {
    /**
     * Static, so it is shared by all pushers. It stays zero until the first flush, so every
     * message before that flush is buffered.
     */
    public static long lastFlushTime;
    public String TAG = "TalkMessagePusher";
    public TalkMessageHandler mHandler;
    public List<TalkMessage> mMsgList = new ArrayList<>();

    public TalkMessagePusher(Looper looper) {
        mHandler = new TalkMessageHandler(looper, this);
    }

    public static class TalkMessageHandler extends Handler {
        /**
         * Held weakly so pending handler messages do not keep the pusher alive; once the pusher is
         * collected, queued work is dropped.
         */
        public WeakReference<TalkMessagePusher> ownerRef;

        public TalkMessageHandler(Looper looper, TalkMessagePusher owner) {
            super(looper);
            ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                case MSG_FLUSH_SEND_MESSAGES:
                    flushQueue();
                    break;
                case MSG_SEND_MESSAGE:
                    dispatchMessage((TalkMessage) msg.obj);
                    break;
                default:
            }

        }

        public final void flushQueue() {
            TalkMessagePusher owner = ownerRef.get();
            if (owner != null) {
                owner.flushSendMessages();
            }
        }

        public final void dispatchMessage(TalkMessage msg) {
            TalkMessagePusher owner = ownerRef.get();
            if (owner != null) {
                owner.addMessage(msg);
            }
        }
    }

    /**
     * Adds a message to the dispatched queue
     *
     * @param msg Message to process
     */
    public final void addMessage(TalkMessage msg) {
        if (msg != null) {
            mMsgList.add(msg);
        }
    }

    public final void flushSendMessages() {
        lastFlushTime = System.currentTimeMillis();
        Logger.infoFormat(TAG, " flushSendMessages  %d", new Object[]{mMsgList.size()}, 53, "_TalkMessagePusher.java");
        if (!mMsgList.isEmpty()) {
            // Posts a copy, so clearing the list afterwards does not empty the delivered batch.
            AppLogger.postCallback(new TalkMessagesEvent(new ArrayList<>(mMsgList)));
            mMsgList.clear();
        }
    }

    private static final int MSG_FLUSH_SEND_MESSAGES = 0;
    private static final int MSG_SEND_MESSAGE = 1;

    /**
     * 发送Talk消息
     */
    public void postMessage(TalkMessage message) {
        long now = System.currentTimeMillis();
        // For example, after a flush at 1000 ms, a message at 1250 ms is buffered and one at 1400
        // ms is posted directly.
        if (lastFlushTime > 0 && (now - lastFlushTime) > 300) {//距上次刷新已超过300毫秒
            Logger.infoFormat(TAG, " more than %d ms direct send %d", new Object[]{300, (now - lastFlushTime)}, 31, "_TalkMessagePusher.java");
            AppLogger.postCallback(new TalkMessageEvent(message));
        } else {
            Logger.infoFormat(TAG, " less than %d ms delay fush %d", new Object[]{300, (now - lastFlushTime)}, 34, "_TalkMessagePusher.java");
            Message msg = Message.obtain();
            msg.what = MSG_SEND_MESSAGE;
            msg.obj = message;
            mHandler.sendMessage(msg);
        }
        // Only one flush is pending at a time. It is scheduled even after a direct post; that
        // flush then finds an empty list but still moves lastFlushTime forward, so the next
        // message that arrives soon after is buffered.
        if (!mHandler.hasMessages(MSG_FLUSH_SEND_MESSAGES)) {
            mHandler.sendEmptyMessageDelayed(MSG_FLUSH_SEND_MESSAGES, 300);
        }
    }

}
