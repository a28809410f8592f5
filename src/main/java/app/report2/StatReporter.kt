package app.report2

import app.report.EventReporter
import app.report.ReportParams

/**
 * ReportService's compass sender: every event and entry goes to the compass reporter.
 */
class StatReporter : EventReporter {
    override fun reportEvent(eventId: String, map: Map<String, Any>?) {
        ReporterInternal.reportEvent(eventId, map)
    }

    override fun reportEntry(entry: ReportParams) {
        ReporterInternal.reportEvent(entry.eventId, entry.getParams())
    }
}
