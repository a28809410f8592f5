/*
 * Implements event reporting as a no-op for events. Exceptions are passed to the default
 * reportException of EventReportService.
 */
package stats

import gamekeyapi.EventReportService

class EventReporter : EventReportService {
    override fun reportEvent(eventId: String) {}

    override fun reportEventWithParams(eventId: String, map: Map<String, Any?>) {}

    override fun reportException(e: Exception) {
        super.reportException(e)
    }
}
