package app.home.report

import app.report.ReportHub
import app.report.ReportParams
import com.dalvenix.core.service.ServiceManager

/**
 * Report events of the home posts (dynamics).
 */
object HomeDynamicReport {
    /** A like of a post of the given event type, from the given page ("follow" by default). */
    fun reportLike(eventType: Int?, from: String) {
        val params = ReportParams("home_dynamic_like").apply {
            putParam("event_type", (eventType ?: 0).toString())
            putParam("from", from)
        }
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
    }
}
