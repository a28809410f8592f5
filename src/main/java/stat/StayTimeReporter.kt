package stat

import app.report.ReportHub
import com.dalvenix.core.service.ServiceManager

/** Reports how long a screen was stayed on, with the screen's compass (entry) parameters. */
object StayTimeReporter {

    /**
     * Reports the seconds since [startTime] (ms) under "room_total_stay_time". A start time of 0 or
     * less means the stay was never started, and nothing is reported.
     */
    fun report(compass: Map<String, Any>?, startTime: Long) {
        if (startTime <= 0L) return
        val seconds = (System.currentTimeMillis() - startTime) / 1000L
        val params = HashMap<String, Any>()
        compass?.let { params.putAll(it) }
        params["time"] = seconds.toString()
        ServiceManager.getService(ReportHub::class.java).reportWithCompass("room_total_stay_time", params)
    }
}
