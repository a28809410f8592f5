/*
 * Declares two ways to send an analytics event: by id with optional parameters, or as a single
 * ReportParams.
 */
package app.report

interface EventReporter {
    fun reportEvent(
        eventId: String,
        map: Map<String, Any>?
    )

    fun reportEntry(entry: ReportParams)
}
