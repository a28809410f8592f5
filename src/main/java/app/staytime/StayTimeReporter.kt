/*
 * Measures a stay between markStart and a report call, then sends it through ReportHub as one
 * event. Each report takes and clears startTimeMillis, so markStart must precede every report.
 */
package app.staytime

import app.report.ReportHub
import app.report.ReportParams
import com.dalvenix.core.service.ServiceManager

/**
 * 停留时间上报帮助类：记录一段停留的开始时间，取值后清除。
 */
class StayTimeReporter {
    var startTimeMillis: Long = 0L

    fun markStart() {
        startTimeMillis = System.currentTimeMillis()
    }

    /**
     * 计算停留秒数并清除 startTime。若停留时长超过 24h 或不足 1 秒则视为无效上报，返回 0。
     */
    fun takeElapsedSeconds(): Long {
        // Cleared before computing, so a second report without markStart measures from 0.
        val since = startTimeMillis
        startTimeMillis = 0L

        // Integer division truncates: 1,999 ms gives 1, 999 ms gives 0; a start of 0 gives epoch
        // seconds, far above 86,400, so 0.
        val stay = (System.currentTimeMillis() - since) / 1000L
        return if (stay in 1L..86_400L) stay else 0L
    }

    fun reportDynamicStayTime(dynamicId: String, dynamicType: String, from: String) {
        val stay = takeElapsedSeconds()
        // Nothing is sent for 0, yet the start time is already cleared.
        if (stay <= 0) return
        ServiceManager.getService(ReportHub::class.java).reportEntry(
            ReportParams("dynamic_detail_stay_time").apply {
                putParam("sec", stay.toString())
                putParam("dynamicType", dynamicType)
                putParam("dynamicId", dynamicId)
                putParam("from", from)
            }
        )
    }

    fun reportTopicStayTime(topicId: String, topicName: String) {
        val stay = takeElapsedSeconds()
        if (stay <= 0) return
        ServiceManager.getService(ReportHub::class.java).reportEntry(
            ReportParams("dynamic_topic_stay_time").apply {
                putParam("sec", stay.toString())
                putParam("topicId", topicId)
                putParam("topicName", topicName)
            }
        )
    }
}
