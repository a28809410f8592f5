/*
 * Android Service that sets up the Mars networking library once, from a profile sent in its start
 * or bind Intent, and exposes the resulting MarsServiceStub as its binder. onCreate registers a
 * connectivity receiver; onBind and onStartCommand both call initMars, and after one successful
 * run its initialized flag turns every further call into a no-op. initMars installs the stub as
 * the callback for the Mars logic modules, initializes Mars, sets server addresses, heartbeat and
 * backup IPs, then asks for the long link. The MarsService methods forward to the stub, and
 * onDestroy tears Mars down and clears the flag.
 */
package com.dalvenix.core.connect.mars.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import log.Logger;
import mars.IStnCallback;
import app.mars.service.MarsPushWatcher;
import app.mars.service.MarsService;
import app.mars.service.ITask;
import service.MarsServiceStub;

import com.tencent.mars.BaseEvent;
import com.tencent.mars.Mars;
import com.tencent.mars.app.AppLogic;
import com.tencent.mars.comm.Alarm;
import com.tencent.mars.comm.PrivacyCheckUtils;
import com.tencent.mars.sdt.SdtLogic;
import com.tencent.mars.stn.StnLogic;

import java.util.Arrays;

public class MarsServiceNative extends Service implements MarsService {
    public MarsServiceStub stub;
    public IMarsProfile profile;
    /**
     * Set only at the end of a complete initMars run and cleared in onDestroy.
     */
    public boolean initialized = false;

    @Override
    public IBinder onBind(Intent arg) {
        Logger.debug("Mars.Sample.MarsServiceNative", "onBind", 177, "_MarsServiceNative.java");
        initMars(arg);
        // Null if initMars has never got past its checks.
        return stub;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerConnectionReceiver();
    }

    @Override
    public void onDestroy() {
        Logger.debug("Mars.Sample.MarsServiceNative", "mars service native destroying", 162, "_MarsServiceNative.java");
        // Any Throwable from teardown is printed and swallowed, so the flag reset and
        // super.onDestroy still run.
        try{
            Mars.onDestroy();
        }catch (Throwable e){
            e.printStackTrace();
        }
        Logger.info("Mars.Sample.MarsServiceNative", "mars service native destroyed", 170, "_MarsServiceNative.java");
        initialized = false;
        super.onDestroy();
    }

    public void initMars(Intent intent) {
        // Guards the two entry points, onBind and onStartCommand; an early return below leaves the
        // flag false, so a later Intent can retry.
        if (initialized) {
            Logger.error("Mars.Sample.MarsServiceNative", "mars had init", 117, "_MarsServiceNative.java");
            return;
        }
        if (intent == null) {
            Logger.error("Mars.Sample.MarsServiceNative", "intent is null", 121, "_MarsServiceNative.java");
            return;
        }
        // Read under the key "profile"; a missing extra stops setup with only a log line.
        this.profile = intent.getParcelableExtra("profile");
        if (this.profile == null) {
            Logger.error("Mars.Sample.MarsServiceNative", "MarsProfile is null", 126, "_MarsServiceNative.java");
            return;
        }

        // Indexes the first long-link port, so the profile must supply at least one.
        Logger.infoFormat("Mars.Sample.MarsServiceNative", "long link:%s:%d",
                new Object[]{this.profile.getLongLinkHost(), this.profile.getLongLinkPorts()[0]}, 129,
                "_MarsServiceNative.java");

        // Built first because it becomes the callback for all four modules set below.
        this.stub = new MarsServiceStub(this, this.profile);
        Alarm.init(profile.isDisableAlarm());
        AppLogic.setCallBack(this.stub);
        StnLogic.setCallBack(this.stub);
        SdtLogic.setCallBack(this.stub);
        PrivacyCheckUtils.setCallBack(this.stub);
        // Here the alarm and callbacks are set up before Mars.init, and the server addresses after
        // it.
        Mars.init(this.getApplicationContext(), new Handler(Looper.getMainLooper()));
        StnLogic.setLonglinkSvrAddr(this.profile.getLongLinkHost(), this.profile.getLongLinkPorts());

        // Only a port is given for the short link; the profile's short-link host is not passed
        // here.
        StnLogic.setShortlinkSvrAddr(this.profile.getShortLinkPort());
        StnLogic.setClientVersion(this.profile.getClientVersion());
        StnLogic.setNoopInterval(this.profile.getNoopInterval());

        // Backup IPs, tied to the long-link host, are set only when the array is non-empty; a null
        // array would throw at this length check.
        if (this.profile.getBackupIps().length>0){
            Logger.infoFormat("Mars.Sample.MarsServiceNative", "longLingBackupIps %s",
                    new Object[]{Arrays.toString(this.profile.getBackupIps())}, 150, "_MarsServiceNative.java");
            StnLogic.setBackupIPs(this.profile.getLongLinkHost(), this.profile.getBackupIps());
        }

        // Startup ends by creating Mars and then asking for the long link.
        Mars.onCreate(true);
        StnLogic.makesureLongLinkConnected();

        Logger.info("Mars.Sample.MarsServiceNative", "mars service native created", 156, "_MarsServiceNative.java");
        // Set last, so an exception in any earlier step leaves the service uninitialized.
        this.initialized = true;
    }

    public void registerConnectionReceiver() {
        Logger.debug("Mars.Sample.MarsServiceNative", "registerConnectionReceiver", 187, "_MarsServiceNative.java");
        IntentFilter filter = new IntentFilter();
        // Mars's own ConnectionReceiver is registered for connectivity-change broadcasts in
        // onCreate, before any Intent is handled.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.registerReceiver(new BaseEvent.ConnectionReceiver(), filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs the same one-time setup as onBind, so either entry path initializes Mars.
        initMars(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder asBinder() {
        return this.stub;
    }

    /**
     * This and the following MarsService methods forward to the stub, which exists only once
     * initMars has got past its checks.
     */
    @Override
    public void setAccountInfo(long uin, String userName) {
        this.stub.setAccountInfo(uin, userName);
    }

    @Override
    public void setAuthed(boolean authed) throws RemoteException {
        this.stub.setAuthed(authed);
    }

    @Override
    public void setForeground(int isForeground) {
        this.stub.setForeground(isForeground);
    }

    @Override
    public void setStnCallback(IStnCallback callback) throws RemoteException {
        this.stub.setStnCallback(callback);
    }

    @Override
    public void setNoopInterval(int interval) throws RemoteException {
        this.stub.setNoopInterval(interval);
    }

    @Override
    public void startTask(ITask task) throws RemoteException {
        this.stub.startTask(task);
    }

    @Override
    public void cancelTask(ITask task) throws RemoteException {
        this.stub.cancelTask(task);
    }

    @Override
    public void stopService() throws RemoteException {
        this.stub.stopService();
    }

    @Override
    public void addPushWatcher(MarsPushWatcher pushWatcher) throws RemoteException {
        this.stub.addPushWatcher(pushWatcher);
    }

    @Override
    public void removePushWatcher(MarsPushWatcher pushWatcher) throws RemoteException {
        this.stub.removePushWatcher(pushWatcher);
    }

}
