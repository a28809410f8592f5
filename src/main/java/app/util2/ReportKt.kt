/*
 * Top-level shortcuts that look up the ReportHub service through ServiceManager on each call. They
 * forward an entry, a bare event id, or an event id with string parameters.
 */
package app.util2

import app.report.ReportHub
import app.report.ReportParams
import com.dalvenix.core.service.ServiceManager

fun reportEntry(reportEntry: ReportParams) = ServiceManager.getService(ReportHub::class.java)
    .reportEntryWithCompass(reportEntry)

fun reportEvent(eventId: String) = ServiceManager.getService(ReportHub::class.java).report(eventId)

fun reportEventWithMap(eventId: String, map: Map<String, String>) =
    ServiceManager.getService(ReportHub::class.java).reportWithCompass(eventId, map)

/** The receiver form of reportEntry: ReportParams(...).apply { ... }.reportEntry(). */
@JvmName("reportEntryOf")
fun ReportParams.reportEntry() = reportEntry(this)
