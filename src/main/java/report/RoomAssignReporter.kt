package report

import app.report.ReportHub
import com.dalvenix.core.service.ServiceManager

/** Reports of the owner's assign-control bar. */
object RoomAssignReporter {

    /** The owner tapped "assign" to open the assign-control dialog. */
    fun reportAssignClick() {
        ServiceManager.getService(ReportHub::class.java).report("dy_live_assign_ctrl_click")
    }
}
