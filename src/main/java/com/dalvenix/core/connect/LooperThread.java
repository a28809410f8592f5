/*
 * A HandlerThread that exposes a Handler bound to its own looper and records whether it was
 * started and whether quitting was requested. Code posted to it can check that flag and skip work
 * once quit() or quitSafely() is called.
 */
package com.dalvenix.core.connect;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 自定义HandlerThread，增加触发退出时状态
 *
 */
public class LooperThread extends HandlerThread {

    public Handler handler;
    public volatile boolean quitRequested = false;
    public boolean started = false;

    public LooperThread(String str) {
        super(str);
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * @return 标识当前线程是否已启动。
     */
    public boolean isStarted() {
        return started;
    }

    /**
     * @return 标识当前线程是否是将要推出
     */
    public boolean isQuitRequested() {
        return quitRequested;
    }

    @Override
    public boolean quit() {
        quitRequested = true;
        return super.quit();
    }

    @Override
    public boolean quitSafely() {
        quitRequested = true;
        return super.quitSafely();
    }

    @Override
    public synchronized void start() {
        super.start();
        started = true;
        // getLooper() blocks until the looper is prepared, so the Handler exists by the time
        // start() returns.
        handler = new Handler(getLooper());
    }
}
