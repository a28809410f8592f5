/*
 * Stand-in for the Tencent Matrix APM SDK (com.tencent.matrix), which the Maven repository does not
 * serve. Only the members the app's APM code (app.apm, app.trace, app.janky) calls, written from those callers.
 */
package com.tencent.matrix.trace.core;

/** Keeps the scene (the visible activity's name) that trace reports name. */
public class AppMethodBeat {
    private static volatile String sVisibleScene = "default";

    public static String getVisibleScene() {
        return sVisibleScene;
    }

    public static void setVisibleScene(String scene) {
        sVisibleScene = scene;
    }
}
