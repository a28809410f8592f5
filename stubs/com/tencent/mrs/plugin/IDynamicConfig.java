/*
 * Stand-in for the Tencent Matrix APM SDK (com.tencent.matrix), which the Maven repository does not
 * serve. Only the members the app's APM code (app.apm, app.trace, app.janky) calls, written from those callers.
 */
package com.tencent.mrs.plugin;

/** Values the trace plugin reads by key; the default is returned for keys the config does not know. */
public interface IDynamicConfig {
    int get(String key, int defaultValue);

    long get(String key, long defaultValue);

    String get(String key, String defaultValue);

    boolean get(String key, boolean defaultValue);

    float get(String key, float defaultValue);
}
