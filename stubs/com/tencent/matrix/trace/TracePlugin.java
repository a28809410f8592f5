/*
 * Stand-in for the Tencent Matrix APM SDK (com.tencent.matrix), which the Maven repository does not
 * serve. Only the members the app's APM code (app.apm, app.trace, app.janky) calls, written from those callers.
 */
package com.tencent.matrix.trace;

import com.tencent.matrix.plugin.Plugin;
import com.tencent.matrix.trace.config.TraceConfig;
import com.tencent.matrix.trace.tracer.EvilMethodTracer;

/** Runs the tracers its config enables; the evil-method tracer is made when the plugin is. */
public class TracePlugin extends Plugin {
    private final TraceConfig traceConfig;
    private EvilMethodTracer evilMethodTracer;

    public TracePlugin(TraceConfig config) {
        this.traceConfig = config;
        this.evilMethodTracer = new EvilMethodTracer(config);
    }

    public TraceConfig getTraceConfig() {
        return traceConfig;
    }

    public EvilMethodTracer getEvilMethodTracer() {
        return evilMethodTracer;
    }
}
