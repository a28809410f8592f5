/*
 * Stand-in for Tencent Mars Alarm (wake-up alarms of the native stack). Only the members the app
 * calls.
 */
package com.tencent.mars.comm;

public class Alarm {
    public static volatile boolean disabled = false;

    public static void init(boolean disableAlarm) {
        disabled = disableAlarm;
    }
}
