/*
 * Stand-in for the Tencent Matrix APM SDK (com.tencent.matrix), which the Maven repository does not
 * serve. Only the members the app's APM code (app.apm, app.trace, app.janky) calls, written from those callers.
 */
package com.tencent.matrix.trace.constants;

public class Constants {
    /** Kind of a trace issue, put under "detail" in its content. */
    public enum Type {
        NORMAL, ENTER, ANR, FULL, STARTUP
    }
}
