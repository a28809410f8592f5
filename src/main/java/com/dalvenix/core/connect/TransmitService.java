/*
 * Receives pushed packets, routes each one to a thread and fans it out to registered listeners.
 * receive hands the command and bytes to processPacket, which wraps them in a Packet, lets the
 * PacketListener rewrite it when encryption is on, and posts delivery to the Handler registered
 * for the resulting command or to the shared work handler. deliver then feeds the raw listeners,
 * decodes the body into the MessageNano class registered for the command, informs the single
 * interceptor, and calls the proto watchers and typed interceptors for that command.
 */
package com.dalvenix.core.connect;

import app.config3.AppInfo;
import app.config3.AppLogger;
import log.Logger;
import mars.PushReceiver;
import app.util2.ThreadUtil;

import android.os.Handler;
import android.util.SparseArray;

import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TransmitService implements PushReceiver {
    /**
     * Per-command untyped listeners; the class they registered for a command is tried first when
     * deliver picks the type to decode.
     */
    public AIGCIndexSection<PushListener, Integer, Class<? extends MessageNano>> protoWatchers;
    /**
     * Per-command raw listeners, looked up by the command as originally received rather than by
     * any rewritten one.
     */
    public AIGCIndexSection<RawPushListener, Integer, byte[]> rawWatchers;
    /**
     * Per-command typed listeners; their class is the fallback decode type when protoWatchers has
     * none for the command.
     */
    public AIGCIndexSection<TypedPushListener, Integer, Class<? extends MessageNano>> protoInterceptors;
    /**
     * Raw listeners called for every packet, before any per-command listener.
     */
    public List<RawPushListener> rawInterceptors;
    /**
     * Optional per-command Handler that takes the place of workHandler for that command.
     */
    public SparseArray<Handler> handlers;
    public Handler workHandler;
    public PacketListener packetListener;
    /**
     * Single listener told of each decode attempt, including one whose result is null.
     */
    public PushListener interceptor;
    /**
     * When true, processPacket passes every packet to packetListener before routing it.
     */
    public boolean encrypted;

    public static TransmitService getInstance() {
        return TransmitServiceHolder.get();
    }

    public static void dispatch(TransmitService service, int type, byte[] body, Packet packet) {
        service.deliver(type, body, packet);
    }

    public static class TransmitServiceHolder {

        public static final TransmitService INSTANCE = new TransmitService();

        public static TransmitService get() {
            return INSTANCE;
        }
    }

    public TransmitService() {
        protoWatchers = new AIGCIndexSection<>();
        rawWatchers = new AIGCIndexSection<>();
        protoInterceptors = new AIGCIndexSection<>();
        rawInterceptors = new ArrayList<>();
        handlers = new SparseArray<>();
        // Default delivery thread for commands with no entry in handlers.
        workHandler = new Handler(ThreadUtil.getLooper(2));
    }

    @Override
    public void receive(int cmd, byte[] data) {
        // Exceptions thrown while building and posting the packet go to crashIfDebug instead of
        // the caller; delivery itself runs later on the handler, outside this try.
        try {
            processPacket(cmd, data);
        } catch (Exception ec) {
            AppLogger.crashIfDebug(ec, "process exception");
        }

    }

    /**
     * Builds an instance through the class's no-argument constructor, then merges the bytes into
     * it; a failing constructor or malformed bytes give null instead of an exception.
     */
    public final MessageNano decode(Class<? extends MessageNano> clazz, byte[] data) {
        MessageNano messageNano;
        try {
            messageNano = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (messageNano == null) {
            return null;
        }
        try {
            MessageNano.mergeFrom(messageNano, data);
            return messageNano;
        } catch (Exception e2) {
            e2.printStackTrace();
            Logger.warnFormat(this, "decode error %s", new Object[]{e2.getMessage()}, 211, "_TransmitService.java");
            return null;
        }
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    /**
     * Runs on the handler chosen in processPacket. type is the command as received, while
     * packet.cmd may have been rewritten by the packet listener, so raw watchers and typed
     * decoding can be keyed by different commands.
     */
    public final void deliver(int type, byte[] body, Packet packet) {
        Iterator<RawPushListener> iter = rawInterceptors.iterator();
        while (iter.hasNext()) {
            RawPushListener rawWatcher = iter.next();
            rawWatcher.onRawPush(type, body, packet.cmd, packet.data, packet.headers);
        }

        Iterator<RawPushListener> iter2 = rawWatchers.getWatchers(type).iterator();
        while (iter2.hasNext()) {
            RawPushListener rawWatcher2 = iter2.next();
            rawWatcher2.onRawPush(type, body, packet.cmd, packet.data, packet.headers);
        }

        int msgType = packet.cmd;
        // -1 is the value clear gives cmd; such packets get only raw delivery.
        if (msgType == -1) return;

        Class<? extends MessageNano> clazz = protoWatchers.getValue(msgType);
        if (clazz == null) {
            clazz = protoInterceptors.getValue(msgType);
        }
        // With no class registered for the command there is nothing to decode, so only the raw
        // listeners see this packet.
        if (clazz == null) return;

        MessageNano message = decode(clazz, body);
        // The interceptor runs before the null check below, so a failed decode reaches it as a
        // null message.
        notifyInterceptor(msgType, message, packet.headers);

        Logger.infoFormat(this, "process %s(%d) %d", new Object[]{clazz.getSimpleName(), msgType, body.length}, 149,
                "_TransmitService.java");

        // A failed decode stops here, so watchers and typed interceptors only receive decoded
        // messages.
        if (message == null) return;

        if (AppInfo.isDebug()) {
            Logger.debugFormat(this, "process %d %s", new Object[]{msgType, message.toString()}, 155,
                    "_TransmitService.java");
        }

        Iterator<PushListener> listener = null;
        // Untyped watchers run before typed interceptors for the same command.
        for (listener = protoWatchers.getWatchers(msgType).iterator(); listener.hasNext(); ) {
            listener.next().onPush(msgType, message, packet.headers);
        }

        for (Iterator<TypedPushListener> iterator = protoInterceptors.getWatchers(msgType).iterator(); iterator.hasNext(); ) {
            iterator.next().onTypedPush(msgType, clazz, message, packet.headers);
        }
    }

    public final void processPacket(int cmd, byte[] data) {
        // reset sets cmd back to -1 and clears data, message and headers before cmd and data are
        // filled in.
        final Packet packet = new Packet();
        Packet.reset(packet);
        packet.cmd = cmd;
        packet.data = data;

        // the packet listener may rewrite the packet before it is dispatched
        if (encrypted) {
            // packetListener must be set before setEncrypted(true); it may replace cmd and data,
            // and the replaced data is what gets delivered.
            packetListener.onPacket(packet);
            data = packet.data;
        }
        Logger.infoFormat(this, "process %d:(%d:%s):%d",
                new Object[]{cmd, packet.cmd, Integer.toHexString(packet.cmd), data.length}, 107,
                "_TransmitService.java");

        // Routing uses the possibly rewritten cmd, so a listener that changes the command also
        // changes the delivery thread.
        Handler handler = handlers.get(packet.cmd);
        if (handler == null) {
            handler = workHandler;
        }

        // The parameter was reassigned above, so it is copied into a final local for the anonymous
        // Runnable.
        final byte[] bf = data;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Passes the original cmd as type; the rewritten one travels inside the packet.
                dispatch(TransmitService.this, cmd, bf, packet);
            }
        });
    }

    public void addRawInterceptor(RawPushListener stnCallback) {
        // The check uses equals, so adding the same listener twice leaves one entry.
        if (!rawInterceptors.contains(stnCallback)) {
            rawInterceptors.add(stnCallback);
        }
    }

    public void addProtoWatcher(PushListener watcher, int msgType, Class<? extends MessageNano> messageClazz) {
        Logger.infoFormat(this, "regProto watcher %s msgtype = %d, clazz = %s",
                new Object[]{watcher == null ? "null" : watcher.toString(), msgType,
                        (messageClazz == null ? "null" : messageClazz.toString())}, 218,
                "_TransmitService.java");
        protoWatchers.add(watcher, msgType, messageClazz);
    }

    /** The same as addProtoWatcher (the form the gift banner controller uses). */
    public void registerPushListener(PushListener watcher, int msgType, Class<? extends MessageNano> messageClazz) {
        addProtoWatcher(watcher, msgType, messageClazz);
    }

    /** The same as addProtoWatcher (the form the IM push dispatcher and the config controller use). */
    public void registerPush(PushListener watcher, int msgType, Class<? extends MessageNano> messageClazz) {
        addProtoWatcher(watcher, msgType, messageClazz);
    }

    /**
     * The class given here also serves as the decode type when no proto watcher registered one for
     * this command.
     */
    public void addProtoInterceptor(TypedPushListener interceptor, int msgType, Class<? extends MessageNano> messageClazz) {
        protoInterceptors.add(interceptor, msgType, messageClazz);
    }

    /** Registers a typed push handler for msgType (the form the room's push intake uses). */
    public void register(TypedPushListener listener, int msgType, Class<? extends MessageNano> messageClazz) {
        addProtoInterceptor(listener, msgType, messageClazz);
    }

    public final void notifyInterceptor(int msgType, MessageNano messageNano, Map<String, String> headers) {
        if (interceptor != null) {
            interceptor.onPush(msgType, messageNano, headers);
        }
    }

    public void setPacketListener(PacketListener listener) {
        packetListener = listener;
    }

    public void setInterceptor(PushListener interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * Mutable holder passed to the packet listener and then, on the handler thread, to every raw
     * listener; headers stay null unless the packet listener sets them.
     */
    public class Packet {
        public Map<String, String> headers;
        public byte[] data;
        public MessageNano message;
        public int cmd = -1;

        public static void reset(Packet bag) {
            bag.clear();
        }


        public final void clear() {
            cmd = -1;
            this.data = null;
            message = null;
            this.headers = null;
        }

    }

    /**
     * Edits the packet in place; processPacket reads cmd and data back after the call.
     */
    public interface PacketListener {
        void onPacket(Packet packet);
    }
}
