package util

import app.report.ReportHub
import app.report.ReportParams
import com.dalvenix.core.service.ServiceManager

/**
 * Static shortcuts for the report service's entry and plain-event reports.
 */
object ReportUtil {
    @JvmStatic
    fun reportEntry(params: ReportParams) = ServiceManager.getService(ReportHub::class.java).reportEntry(params)

    @JvmStatic
    fun reportEvent(eventId: String) = ServiceManager.getService(ReportHub::class.java).reportEntry(eventId)
}
