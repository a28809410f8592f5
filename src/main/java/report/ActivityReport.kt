package report

import app.report.ReportHub
import app.report.ReportParams
import com.dalvenix.core.service.ServiceManager

/** Reports of the room's activity banner. */
object ActivityReport {

    /** The user opened the room activity activityId from the banner. */
    fun reportActivityClick(activityId: Long) {
        val params = ReportParams("room_activity_click").putParam("activity_id", activityId.toString())
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
    }
}
