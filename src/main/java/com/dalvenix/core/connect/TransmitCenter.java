/*
 * Holds the process-wide transmission entry point: a singleton that forwards the Transmit
 * connection calls to a delegate set through setTransmit, and queues HTTP requests as tasks built
 * by a pluggable TaskFactory. Callers wire it up by setting the delegate, factory and profile,
 * then calling start, which hands the delegate to the shared TaskQueue and installs the Mars
 * callbacks. Setting a profile registers its long- and short-link hosts with HttpDnsManager, and
 * the installed DNS callback later answers host lookups from that same manager. Long-link error
 * and heartbeat reports from Mars are relayed to an optional LongLinkListener.
 */
package com.dalvenix.core.connect;

import android.text.TextUtils;

import callback.ResponseCallback;
import log.Logger;
import mars.IStnCallback;
import app.mars.service.MarsServiceProxy;
import app.request.HttpRequest;
import app.request.RequestHolder;

import com.dalvenix.core.connect.mars.service.IMarsProfile;
import com.dalvenix.core.data.exception.TransportException;
import com.tencent.mars.app.AppLogic;

import java.util.ArrayList;
import java.util.Random;

/**
 * 对传输层的抽象，包含了长连接的能力
 */
public class TransmitCenter extends Transmit {
    /**
     * Shared by every instance and passed to MarsServiceProxy in initMarsCallbacks; the uin is a
     * random int from a generator seeded with the current time in whole seconds.
     */
    public static AppLogic.AccountInfo accountInfo = new AppLogic.AccountInfo(new Random(System.currentTimeMillis() / 1000).nextInt(), "anonymous");
    /**
     * Static and only assigned in start, so cancel and execute rely on start having run before
     * them.
     */
    public static TaskQueue taskQueue;

    public TaskFactory taskFactory;
    public AccountProvider accountProvider;
    public LongLinkListener longLinkListener;
    public IMarsProfile marsProfile;

    /**
     * Delegate behind every Transmit override below; while it is null those calls log an error or
     * return 0 or false instead of forwarding.
     */
    public Transmit mTransmit = null;

    /**
     * Static accessor that the anonymous StnCallback in initMarsCallbacks uses to read the
     * listener field at the moment each report arrives.
     */
    public static LongLinkListener getLongLinkListener(TransmitCenter transmitService) {
        return transmitService.longLinkListener;
    }

    public static TransmitCenter getInstance() {
        return TransmitCenterHolder.get();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, when this class is first initialized on the
     * first get call, under class-initialization locking.
     */
    public static class TransmitCenterHolder {
        public static final TransmitCenter INSTANCE = new TransmitCenter();

        public static TransmitCenter get() {
            return INSTANCE;
        }
    }

    public TransmitCenter() {
    }

    @Override
    public void addListener(ConnectionListener listener) {
        if (mTransmit == null) {
            Logger.error(this, "addStatusWatcher Error,mTransmit == null", 235, "_TransmitCenter.java");
            return;
        }
        mTransmit.addListener(listener);
    }

    @Override
    public void cancelTask(TaskWrapper task) {
        if (mTransmit == null) return;
        mTransmit.cancelTask(task);
    }

    @Override
    public boolean checkAndStartService() {
        if (mTransmit == null) {
            Logger.error(this, "checkAndStartService Error,mTransmit == null", 226, "_TransmitCenter.java");
            return false;
        }
        return mTransmit.checkAndStartService();
    }

    @Override
    public int getStatus() {
        if (mTransmit == null) return 0;
        return mTransmit.getStatus();
    }

    @Override
    public int getState() {
        if (mTransmit == null) return 0;
        return mTransmit.getState();
    }

    @Override
    public boolean isConnected() {
        if (mTransmit == null) return false;
        return mTransmit.isConnected();
    }

    @Override
    public void removeListener(ConnectionListener listener) {
        if (mTransmit == null) {
            Logger.error(this, "removeStatusWatcher Error,mTransmit == null", 244, "_TransmitCenter.java");
            return;
        }
        mTransmit.removeListener(listener);
    }

    @Override
    public void sendTask(TaskWrapper task) {
        if (mTransmit == null) {
            Logger.error(this, "send Error,mTransmit == null", 204, "_TransmitCenter.java");
            return;
        }
        mTransmit.sendTask(task);
    }

    /**
     * Wraps the request in a new BaseTask and asks the queue to cancel it; whether that matches a
     * queued task depends on how TaskQueue compares tasks.
     */
    public boolean cancel(HttpRequest request) {
        return taskQueue.cancel(new BaseTask(request));
    }

    public void execute(HttpRequest request, ResponseCallback<RequestHolder> callback) {
        // Without a factory the request never reaches the queue, and the callback is told
        // synchronously through a TransportException.
        if (taskFactory == null) {
            Logger.error("TransmitCenter", "execute error , mTaskFactory == null", 162, "_TransmitCenter.java");
            callback.onError(new TransportException());
            return;
        }

        ConnectTask task = taskFactory.create(request, callback);
        taskQueue.add(task);
    }

    public IMarsProfile getMarsProfile() {
        return marsProfile;
    }

    public void setLongLinkListener(LongLinkListener longLinkListener) {
        this.longLinkListener = longLinkListener;
    }

    public void setMarsProfile(IMarsProfile marsProfile) {
        this.marsProfile = marsProfile;

        // Every profile change feeds its hosts to HttpDnsManager, which onNewDns later consults.
        initHttpDns();
    }

    public final void initHttpDns() {
        if (marsProfile == null) {
            Logger.error(this, "initHttpDns mMarsProfile == null", 74, "_TransmitCenter.java");
            return;
        }

        // Long-link host first, then short-link host, both taken from the profile just set.
        ArrayList<String> hosts = new ArrayList<>();
        hosts.add(this.marsProfile.getLongLinkHost());
        hosts.add(this.marsProfile.getShortLinkHost());

        // 设置httpdns
        HttpDnsManager.getInstance().addHosts(hosts);
    }

    public AccountProvider getAccountProvider() {
        return accountProvider;
    }

    public void setAccountProvider(AccountProvider accountProvider) {
        this.accountProvider = accountProvider;
    }

    public void setTaskFactory(TaskFactory taskFactory) {
        this.taskFactory = taskFactory;
    }

    public void setTransmit(Transmit transmit) {
        this.mTransmit = transmit;
    }

    /**
     * Call after setTransmit: the delegate held at this moment is what the queue receives, and the
     * Mars callbacks are installed only after the queue has started.
     */
    public void start() {
        if (taskQueue == null) {
            taskQueue = TaskQueue.instance();
        }
        taskQueue.start(mTransmit);
        initMarsCallbacks();
    }

    public final void initMarsCallbacks() {
        // Passes the shared accountInfo and registers the TransmitService singleton as a listener
        // on the proxy.
        MarsServiceProxy.getInstance().setAccountInfo(accountInfo);
        MarsServiceProxy.getInstance().addListener(TransmitService.getInstance());

        IStnCallback.StnCallback stnCallback = new IStnCallback.StnCallback() {

            @Override
            public String[] onNewDns(String host) {
                String ip = HttpDnsManager.getInstance().getIpByHost(host);
                Logger.debugFormat(this, "onNewDns %s:%s", new Object[]{host, ip}, 109, "_TransmitCenter.java");

                if (!TextUtils.isEmpty(ip)) {
                    return new String[]{ip};
                }
                return null;
            }

            @Override
            public void reportLongLinkError(int type, int errCode, String ip, int port, int netType, int ipConnectCount) {
                // The listener is read on each report, so one set after start still receives later
                // reports; with none set the report is dropped.
                if (TransmitCenter.getLongLinkListener(TransmitCenter.this) != null) {
                    TransmitCenter.getLongLinkListener(TransmitCenter.this).reportLongLinkError(type, errCode, ip, port, netType, ipConnectCount);
                }
            }

            @Override
            public void reportLongLinkNoopMiss(boolean anomaly) {
                if (TransmitCenter.getLongLinkListener(TransmitCenter.this) != null) {
                    TransmitCenter.getLongLinkListener(TransmitCenter.this).reportLongLinkNoopMiss(anomaly);
                }
            }

            @Override
            public void reportLongLinkNoopRtt(int rtt) {
                if (TransmitCenter.getLongLinkListener(TransmitCenter.this) != null) {
                    TransmitCenter.getLongLinkListener(TransmitCenter.this).reportLongLinkNoopRtt(rtt);
                }
            }
        };
        MarsServiceProxy.getInstance().setStnCallback(stnCallback);
    }

    /**
     * Supplies the ConnectTask that execute queues for each request, tying the request to its
     * callback.
     */
    public interface TaskFactory {
        ConnectTask create(HttpRequest request, ResponseCallback<RequestHolder> callback);
    }

    /**
     * Receives the long-link diagnostics that Mars reports through the StnCallback installed in
     * initMarsCallbacks.
     */
    public interface LongLinkListener {
        void reportLongLinkError(int type, int errCode, String ip, int port,
                                 int netType, int ipConnectCount);

        void reportLongLinkNoopMiss(boolean anomaly);

        void reportLongLinkNoopRtt(int rtt);
    }

    /**
     * Token and uid source kept by setAccountProvider; this class only stores and returns it.
     */
    public interface AccountProvider {

        String getToken();

        long getUid();
    }

}
