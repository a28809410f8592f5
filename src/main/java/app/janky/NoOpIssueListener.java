/*
 * Implements IssueListener with empty bodies, so both Issue and ApmConfig callbacks are silently
 * dropped.
 */
package app.janky;

import com.tencent.matrix.report.Issue;

import app.apm.ApmConfig;

public class NoOpIssueListener implements IssueListener {
    @Override
    public void onIssue(Issue issue) {

    }

    @Override
    public void onDataReport(ApmConfig config) {

    }
}
