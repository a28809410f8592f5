/*
 * Stand-in for Tencent Mars (com.tencent.mars.Mars, the native long-link library, which cannot load
 * on the JVM). Only the members the app calls; the work happens in StnLogic's stand-in.
 */
package com.tencent.mars;

import android.content.Context;
import android.os.Handler;

import com.tencent.mars.stn.StnLogic;

public class Mars {
    public static volatile Context context;
    public static volatile boolean created = false;

    public static void init(Context ctx, Handler handler) {
        context = ctx;
    }

    /**
     * The native stack starts afresh: a link left from before is dropped.
     */
    public static void onCreate(boolean isFirstStartup) {
        created = true;
        StnLogic.reset();
    }

    /**
     * Tears the stack down: the long link is dropped and running tasks end.
     */
    public static void onDestroy() {
        created = false;
        StnLogic.reset();
    }
}
