/*
 * Stand-in for Tencent Mars xlog (the native log writer): writes to android.util.Log.
 */
package com.tencent.mars.xlog;

public class Log {
    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }
}
