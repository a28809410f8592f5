/*
 * Passes Matrix plugin callbacks on to the app's IssueListeners. The lifecycle callbacks do
 * nothing, and each reported issue is logged and handed to every listener in the order the
 * listeners were added.
 */
package app.apm;

import app.janky.IssueListener;
import log.Logger;

import com.tencent.matrix.plugin.Plugin;
import com.tencent.matrix.plugin.PluginListener;
import com.tencent.matrix.report.Issue;

import java.util.ArrayList;
import java.util.List;

public class ApmReportObserver implements PluginListener {
    public List<IssueListener> listeners;

    public ApmReportObserver() {
        this.listeners = new ArrayList<>();
    }

    public ApmReportObserver addListener(IssueListener listener) {
        listeners.add(listener);
        return this;
    }

    @Override
    public void onInit(Plugin plugin) {

    }

    @Override
    public void onStart(Plugin plugin) {

    }

    @Override
    public void onStop(Plugin plugin) {

    }

    @Override
    public void onDestroy(Plugin plugin) {

    }

    @Override
    public void onReportIssue(Issue issue) {
        Logger.debug("APMReportObserver", "ReportIssue :" + issue.toString(), 76, "_APMReportObserver.java");

        // A listener added twice receives the issue twice, because the list keeps duplicates.
        for (IssueListener listener : listeners) {
            listener.onIssue(issue);
        }
    }

    /**
     * Returns the live list, so callers that add to it change who receives issues.
     */
    public List<IssueListener> getListeners() {
        return listeners;
    }
}
