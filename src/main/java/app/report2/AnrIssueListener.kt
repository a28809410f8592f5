package app.report2

import app.apm.ApmConfig
import app.apm.ApmReporter
import app.janky.IssueListener
import com.tencent.matrix.report.Issue
import com.tencent.matrix.trace.constants.Constants

/**
 * Reports the ANRs the trace plugin detects (issues whose content "detail" is ANR) as
 * "dy_anr" events with their scene, cost and stack; other issues are left to other listeners.
 */
class AnrIssueListener : IssueListener {
    override fun onIssue(issue: Issue) {
        val content = issue.getContent() ?: return
        if (content.opt("detail") != Constants.Type.ANR &&
            content.optString("detail") != Constants.Type.ANR.name
        ) {
            return
        }
        val params = mutableMapOf<String, Any>("tag" to (issue.getTag() ?: ""))
        for (key in arrayOf("scene", "cost", "stack", "stackKey")) {
            if (content.has(key)) params[key] = content.optString(key)
        }
        ApmReporter.report("dy_anr", params)
    }

    override fun onDataReport(config: ApmConfig?) {}
}
