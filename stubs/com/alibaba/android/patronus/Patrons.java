/*
 * Stand-in for Alibaba Patrons (a native library that shrinks the virtual-memory reserve of 32-bit
 * processes), which no registry here serves. It does nothing and says so: init answers a non-zero
 * code, i.e. "not started".
 */
package com.alibaba.android.patronus;

import android.content.Context;

public class Patrons {
    /** Code of a Patrons that did not start. */
    public static final int NOT_STARTED = -1;

    public static int init(Context context, Object config) {
        return NOT_STARTED;
    }
}
