/*
 * Sends payment analytics through the ReportHub service. reportPayStatus builds a map of the entry
 * source, status, error code and message, plus the current user's payUser flag, and reports it
 * under one fixed event name. reportEvent sends a bare event id.
 */
package pay.report

import app.report.ReportHub
import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2 as UserService

/**
 * 支付上报工具类
 **/
object PayReporter {

    /**
     * 支付状态上报
     * @param from 上报支付跳转入口来源
     * @param step 上报的支付状态
     * @param code 上报失败支付状态code
     * @param msg 上报失败支付状态的msg
     */
    fun reportPayStatus(from: Int, step: String, code: Int = 0, msg: String = "") {
        val reportData = mutableMapOf<String, Any>().apply {
            this["from"] = from
            this["status"] = step
            // This value is read from the user session at call time, so it reflects the user as
            // they are when the report is sent.
            this["is_pay"] = ServiceManager.getService(UserService::class.java).userSession.userInfo.payUser
            this["code"] = code
            this["msg"] = msg
        }
        ServiceManager.getService(ReportHub::class.java).report("dy_chikii_pay", reportData)
    }

    fun reportEvent(eventId: String) {
        ServiceManager.getService(ReportHub::class.java).report(eventId)
    }
}
