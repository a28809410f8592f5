/*
 * Stand-in for the Tencent Matrix APM SDK (com.tencent.matrix), which the Maven repository does not
 * serve. Only the members the app's APM code (app.apm, app.trace, app.janky) calls, written from those callers.
 */
package com.tencent.matrix.plugin;

import com.tencent.matrix.report.Issue;

/** Hears a plugin's lifecycle and the issues it detects. */
public interface PluginListener {
    void onInit(Plugin plugin);

    void onStart(Plugin plugin);

    void onStop(Plugin plugin);

    void onDestroy(Plugin plugin);

    void onReportIssue(Issue issue);
}
