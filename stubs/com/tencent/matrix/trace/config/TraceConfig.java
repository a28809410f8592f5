/*
 * Stand-in for the Tencent Matrix APM SDK (com.tencent.matrix), which the Maven repository does not
 * serve. Only the members the app's APM code (app.apm, app.trace, app.janky) calls, written from those callers.
 */
package com.tencent.matrix.trace.config;

import com.tencent.mrs.plugin.IDynamicConfig;

/** Which tracers the trace plugin runs; the evil-method threshold comes from the dynamic config. */
public class TraceConfig {
    public IDynamicConfig dynamicConfig;
    public boolean fpsEnabled;
    public boolean evilMethodTraceEnabled;
    public boolean anrTraceEnabled;
    public boolean debug;

    public boolean isDebug() {
        return debug;
    }

    public boolean isFPSEnable() {
        return fpsEnabled;
    }

    public boolean isEvilMethodTraceEnable() {
        return evilMethodTraceEnabled;
    }

    public boolean isAnrTraceEnable() {
        return anrTraceEnabled;
    }

    /** Key "clicfg_matrix_trace_evil_method_threshold", 700 ms when unset. */
    public int getEvilThresholdMs() {
        return dynamicConfig == null ? 700
                : dynamicConfig.get("clicfg_matrix_trace_evil_method_threshold", 700);
    }

    public static class Builder {
        private final TraceConfig config = new TraceConfig();

        public Builder dynamicConfig(IDynamicConfig dynamicConfig) {
            config.dynamicConfig = dynamicConfig;
            return this;
        }

        public Builder enableFPS(boolean enable) {
            config.fpsEnabled = enable;
            return this;
        }

        public Builder enableEvilMethodTrace(boolean enable) {
            config.evilMethodTraceEnabled = enable;
            return this;
        }

        public Builder enableAnrTrace(boolean enable) {
            config.anrTraceEnabled = enable;
            return this;
        }

        public Builder isDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public TraceConfig build() {
            return config;
        }
    }
}
