/*
 * Callback contract receiving an Issue report and an ApmConfig data report.
 */
package app.janky;

import com.tencent.matrix.report.Issue;

import app.apm.ApmConfig;

public interface IssueListener {

    void onIssue(Issue issue);

    void onDataReport(ApmConfig config);
}
