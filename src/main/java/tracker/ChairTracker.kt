package tracker

import app.report.ReportHub
import app.report.ReportParams
import com.dalvenix.core.service.ServiceManager

/** Reports of the room's chair grid. */
object ChairTracker {

    /** The user took chair chairId from the grid's chair menu. */
    fun reportSitChair(chairId: Int) {
        ServiceManager.getService(ReportHub::class.java)
            .reportEntry(ReportParams("room_sit_chair").putParam("chair_id", chairId.toString()))
    }
}
