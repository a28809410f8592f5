/*
 * Stand-in for the Tencent Matrix APM SDK (com.tencent.matrix), which the Maven repository does not
 * serve. Only the members the app's APM code (app.apm, app.trace, app.janky) calls, written from those callers.
 */
package com.tencent.matrix.util;

import android.os.Handler;
import android.os.HandlerThread;

/** One shared background thread for Matrix work. */
public class MatrixHandlerThread {
    private static HandlerThread defaultHandlerThread;
    private static Handler defaultHandler;

    public static synchronized Handler getDefaultHandler() {
        if (defaultHandler == null) {
            defaultHandlerThread = new HandlerThread("default_matrix_thread");
            defaultHandlerThread.start();
            defaultHandler = new Handler(defaultHandlerThread.getLooper());
        }
        return defaultHandler;
    }
}
