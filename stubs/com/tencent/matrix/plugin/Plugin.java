/*
 * Stand-in for the Tencent Matrix APM SDK (com.tencent.matrix), which the Maven repository does not
 * serve. Only the members the app's APM code (app.apm, app.trace, app.janky) calls, written from those callers.
 */
package com.tencent.matrix.plugin;

import android.app.Application;

import com.tencent.matrix.report.Issue;

/** A monitor installed in Matrix; issues it detects go to the listener Matrix gave it. */
public class Plugin {
    private PluginListener listener;
    private Application application;
    private boolean started;

    public void init(Application application, PluginListener listener) {
        this.application = application;
        this.listener = listener;
        if (listener != null) {
            listener.onInit(this);
        }
    }

    public Application getApplication() {
        return application;
    }

    public boolean isPluginStarted() {
        return started;
    }

    public void start() {
        started = true;
        if (listener != null) {
            listener.onStart(this);
        }
    }

    public void stop() {
        started = false;
        if (listener != null) {
            listener.onStop(this);
        }
    }

    public void onDetectIssue(Issue issue) {
        if (listener != null) {
            listener.onReportIssue(issue);
        }
    }
}
