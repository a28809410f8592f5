/*
 * Stand-in for Tencent Mars BaseEvent (app events passed to the native stack). Only the members
 * the app calls.
 */
package com.tencent.mars;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mars.stn.StnLogic;

public class BaseEvent {
    public static volatile boolean foreground = true;

    public static void onForeground(boolean isForeground) {
        foreground = isForeground;
    }

    /**
     * A network change makes the link check itself again, as the native stack does.
     */
    public static void onNetworkChange() {
        StnLogic.makesureLongLinkConnected();
    }

    public static class ConnectionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetworkChange();
        }
    }
}
