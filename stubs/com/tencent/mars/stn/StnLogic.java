/*
 * Stand-in for Tencent Mars STN (com.tencent.mars.stn.StnLogic, the native long/short link task
 * engine, which cannot load on the JVM). Only the members the app calls. Instead of a socket it
 * uses the stand-in server of this process (standin.server.StandInServer): each task's request
 * bytes, taken from the app through req2Buf, go to the server, and the server's answer goes back
 * through buf2Resp and onTaskEnd, on one "mars-stn" thread, as the native engine does. Server pushes
 * arrive through onPush. Tasks that need auth wait (polling makesureAuthed) until the app is
 * authed or the task's total timeout passes.
 */
package com.tencent.mars.stn;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import standin.server.StandInServer;

public class StnLogic {
    public static final int RESP_FAIL_HANDLE_NORMAL = 0;
    public static final int TASK_END_SUCCESS = 0;

    /** Task end types (errType of onTaskEnd). */
    public static final int ectOK = 0;
    public static final int ectEnDecode = 7;
    public static final int ectServer = 8;
    public static final int ectLocal = 9;

    /** Connection state "connected" of reportConnectInfo. */
    public static final int CONNECTED = 4;

    /** Waiting time of a task whose own total timeout is not set. */
    public static final int DEFAULT_TOTAL_TIMEOUT = 15000;
    private static final long AUTH_POLL_MS = 100;

    public static volatile ICallBack callBack;
    public static volatile String longLinkHost;
    public static volatile int[] longLinkPorts;
    public static volatile int shortLinkPort;
    public static volatile int clientVersion;
    public static volatile int noopInterval;
    public static final Map<String, String[]> backupIps = new ConcurrentHashMap<>();
    public static volatile boolean longLinkConnected = false;
    public static volatile String[] longLinkIps;

    private static final AtomicInteger taskIds = new AtomicInteger(0);
    private static final Map<Integer, Task> running = new ConcurrentHashMap<>();
    private static final ScheduledExecutorService stn = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "mars-stn");
        t.setDaemon(true);
        return t;
    });

    public static class Task {
        public static final int EShort = 0x1;
        public static final int ELong = 0x2;
        public static final int EBoth = 0x3;

        public final int taskID = taskIds.incrementAndGet();
        public int cmdID;
        public String cgi;
        public ArrayList<String> shortLinkHostList = new ArrayList<>();
        public int channelSelect = EBoth;
        public boolean needAuthed = true;
        public int retryCount = -1;
        public int totalTimeout = 0;
        public Object userContext;

        @Override
        public String toString() {
            return "Task{id=" + taskID + ", cmd=" + cmdID + ", cgi=" + cgi + ", channel=" + channelSelect + "}";
        }
    }

    public interface ICallBack {
        boolean makesureAuthed();

        String[] onNewDns(String host);

        void onPush(int cmdid, byte[] data);

        boolean req2Buf(int taskID, Object userContext, ByteArrayOutputStream reqBuffer, int[] errCode, int channelSelect, String host);

        int buf2Resp(int taskID, Object userContext, byte[] respBuffer, int[] errCode, int channelSelect);

        int onTaskEnd(int taskID, Object userContext, int errType, int errCode);

        void reportConnectInfo(int status, int longlinkstatus);
    }

    public static void setCallBack(ICallBack callback) {
        callBack = callback;
    }

    public static void setLonglinkSvrAddr(String host, int[] ports) {
        longLinkHost = host;
        longLinkPorts = ports;
    }

    public static void setShortlinkSvrAddr(int port) {
        shortLinkPort = port;
    }

    public static void setClientVersion(int version) {
        clientVersion = version;
    }

    public static void setNoopInterval(int interval) {
        noopInterval = interval;
    }

    public static void setBackupIPs(String host, String[] ips) {
        backupIps.put(host, ips);
    }

    /**
     * Connects the long link to the stand-in server (once) and reports the connected state.
     */
    public static void makesureLongLinkConnected() {
        stn.execute(StnLogic::connect);
    }

    private static void connect() {
        if (longLinkConnected) {
            return;
        }
        longLinkConnected = true;
        ICallBack dns = callBack;
        if (dns != null && longLinkHost != null) {
            // as the native engine does, the app is asked for the long link host's addresses
            longLinkIps = dns.onNewDns(longLinkHost);
        }
        StandInServer.get().connect((cmdId, data) -> stn.execute(() -> {
            ICallBack cb = callBack;
            if (longLinkConnected && cb != null) {
                cb.onPush(cmdId, data);
            }
        }));
        ICallBack cb = callBack;
        if (cb != null) {
            cb.reportConnectInfo(CONNECTED, CONNECTED);
        }
    }

    public static void startTask(Task task) {
        running.put(task.taskID, task);
        int timeout = task.totalTimeout > 0 ? task.totalTimeout : DEFAULT_TOTAL_TIMEOUT;
        long deadline = System.currentTimeMillis() + timeout;
        stn.execute(() -> run(task, deadline));
    }

    /**
     * A stopped task ends without an onTaskEnd, as in the native engine.
     */
    public static void stopTask(int taskID) {
        running.remove(taskID);
    }

    /**
     * Drops the long link and ends every running task as a local failure.
     */
    public static void reset() {
        stn.execute(() -> {
            longLinkConnected = false;
            StandInServer.get().connect(null);
            for (Task task : new ArrayList<>(running.values())) {
                end(task, ectLocal, -1);
            }
        });
    }

    private static void run(Task task, long deadline) {
        if (!running.containsKey(task.taskID)) {
            return;
        }
        ICallBack cb = callBack;
        if (cb == null) {
            end(task, ectLocal, -1);
            return;
        }
        if (task.channelSelect != Task.EShort) {
            connect();
        }
        if (task.needAuthed && !cb.makesureAuthed()) {
            if (System.currentTimeMillis() >= deadline) {
                end(task, ectLocal, -1);
            } else {
                stn.schedule(() -> run(task, deadline), AUTH_POLL_MS, TimeUnit.MILLISECONDS);
            }
            return;
        }
        String host = task.shortLinkHostList.isEmpty() ? longLinkHost : task.shortLinkHostList.get(0);
        ByteArrayOutputStream reqBuffer = new ByteArrayOutputStream();
        int[] errCode = new int[1];
        if (!cb.req2Buf(task.taskID, task.userContext, reqBuffer, errCode, task.channelSelect, host)) {
            end(task, ectEnDecode, errCode[0]);
            return;
        }
        byte[] resp;
        try {
            resp = StandInServer.get().handle(task.cmdID, task.cgi, reqBuffer.toByteArray());
        } catch (Exception e) {
            end(task, ectServer, -1);
            return;
        }
        if (!running.containsKey(task.taskID)) {
            return;
        }
        int handled = cb.buf2Resp(task.taskID, task.userContext, resp, errCode, task.channelSelect);
        if (handled != RESP_FAIL_HANDLE_NORMAL) {
            end(task, ectEnDecode, handled);
            return;
        }
        end(task, ectOK, 0);
    }

    private static void end(Task task, int errType, int errCode) {
        if (running.remove(task.taskID) == null) {
            return;
        }
        ICallBack cb = callBack;
        if (cb != null) {
            cb.onTaskEnd(task.taskID, task.userContext, errType, errCode);
        }
    }
}
