/*
 * Stand-in for the Tencent Matrix APM SDK (com.tencent.matrix), which the Maven repository does not
 * serve. Only the members the app's APM code (app.apm, app.trace, app.janky) calls, written from those callers.
 */
package com.tencent.matrix.util;

import android.util.Log;

/** Logs through the installed MatrixLogImp, or android.util.Log when none (or null) is set. */
public class MatrixLog {
    public interface MatrixLogImp {
        void e(String tag, String msg);
    }

    private static volatile MatrixLogImp imp;

    public static void setMatrixLogImp(MatrixLogImp logImp) {
        imp = logImp;
    }

    public static void e(String tag, String format, Object... params) {
        String msg = (params == null || params.length == 0) ? format : String.format(format, params);
        MatrixLogImp current = imp;
        if (current != null) {
            current.e(tag, msg);
        } else {
            Log.e(tag, msg);
        }
    }
}
