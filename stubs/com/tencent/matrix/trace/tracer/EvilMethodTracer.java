/*
 * Stand-in for the Tencent Matrix APM SDK (com.tencent.matrix), which the Maven repository does not
 * serve. Only the members the app's APM code (app.apm, app.trace, app.janky) calls, written from those callers.
 */
package com.tencent.matrix.trace.tracer;

import com.tencent.matrix.trace.config.TraceConfig;

/** Hears main-thread message dispatches and frames; subclasses report slow ones. */
public class EvilMethodTracer {
    private final TraceConfig config;
    private volatile boolean foreground = true;

    public EvilMethodTracer(TraceConfig config) {
        this.config = config;
    }

    public void dispatchBegin(long beginNs, long cpuBeginMs, long token) {
    }

    public void dispatchEnd(long beginNs, long cpuBeginMs, long endNs, long cpuEndMs, long token, boolean isVsyncFrame) {
    }

    public void doFrame(String focusedActivity, long startNs, long endNs, boolean isVsyncFrame, long intendedFrameTimeNs,
                        long inputCostNs, long animationCostNs, long traversalCostNs) {
    }

    public boolean isForeground() {
        return foreground;
    }

    public void onForeground(boolean isForeground) {
        foreground = isForeground;
    }
}
