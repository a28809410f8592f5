package com.tianxin.downloadcenter.backgroundprocess;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;

import app.service.foreground.ForegroundServiceHelper;
import background.BackgroundClient;
import download.DownloadService;
import log.Logger;

/**
 * The download service's own process: clients bind to it (background.RemoteProcessBinder) and
 * talk to its DownloadService through a Messenger. It stays in the foreground while downloads run.
 */
public class RemoteBackgroundProcess extends Service implements BackgroundClient {
    private static final String TAG = "bgprocess:RemoteBackgroundProcess";

    public ForegroundServiceHelper foreground;
    public DownloadService downloadService;
    public Messenger messenger;
    public boolean alive;
    /** The user the downloads are reported for, when a client passes it as the intent's "uid". */
    public long uid;

    @Override
    public void onCreate() {
        super.onCreate();
        alive = true;
        foreground = new ForegroundServiceHelper(this);
        foreground.createChannel();
        messenger = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                downloadService.handleMessage(msg);
            }
        });
        downloadService = new DownloadService(Process.myPid(), this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started with startForegroundService, so it must go into the foreground at once.
        foreground.startForeground();
        readUid(intent);
        if (intent != null) {
            downloadService.onIntent(intent);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.info(TAG, "onBind", 0, "_RemoteBackgroundProcess.java");
        readUid(intent);
        return messenger.getBinder();
    }

    @Override
    public void onDestroy() {
        alive = false;
        foreground.stopForeground();
        super.onDestroy();
    }

    private void readUid(Intent intent) {
        if (intent != null && intent.hasExtra("uid")) {
            uid = intent.getLongExtra("uid", uid);
        }
    }

    @Override
    public long getUid() {
        return uid;
    }

    @Override
    public boolean isAlive() {
        return alive;
    }

    /** A download started: keep the process in the foreground. */
    @Override
    public void release() {
        foreground.startForeground();
    }

    /** Nothing left to download: leave the foreground. */
    @Override
    public void reset() {
        foreground.stopForeground();
    }
}
