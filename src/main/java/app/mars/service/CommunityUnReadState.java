package app.mars.service;

import android.os.SystemClock;

import log.Logger;

/**
 * Keeps the life of the Mars service binding: starting, connected, disconnected or stopped, with
 * the time of the last change, and logs each change with the time it took from the start.
 */
public class CommunityUnReadState {
    public static final int IDLE = 0;
    public static final int STARTING = 1;
    public static final int CONNECTED = 2;
    public static final int DISCONNECTED = 3;
    public static final int STOPPED = 4;

    public volatile int state = IDLE;
    public long startTime = 0;
    public long changeTime = 0;

    public int getState() {
        return state;
    }

    public void onStarting() {
        startTime = SystemClock.elapsedRealtime();
        change(STARTING);
    }

    public void onConnected() {
        change(CONNECTED);
    }

    public void onDisconnected() {
        change(DISCONNECTED);
    }

    public void onStopped() {
        change(STOPPED);
    }

    private void change(int newState) {
        changeTime = SystemClock.elapsedRealtime();
        Logger.infoFormat("Mars.MarsServiceProxy", "service state %d -> %d after %d ms",
                new Object[]{state, newState, changeTime - startTime}, 0, "_MarsServiceProxy.java");
        state = newState;
    }
}
