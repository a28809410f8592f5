/*
 * Sends web-page lifecycle events to Firebase Analytics. Each event name is chosen by whether the
 * page runs in the main process or a sub-process.
 */
package web.report

import android.os.Bundle
import app.config3.AppInfo
import com.google.firebase.analytics.FirebaseAnalytics
import log.Logger

object WebReport {
    /** This object (the form some callers use: WebReport.instance.reportWebEvent). */
    val instance: WebReport
        get() = this

    fun reportWindowFocus() {
        // The process is checked through AppInfo at call time, whereas reportWebStart takes the
        // flag from its caller.
        reportWebEvent(if (AppInfo.isMainProcess()) "web_main_activity_window_focus_action" else "web_sub_activity_window_focus_action")
    }

    fun reportWebStart(mainProcess: Boolean) {
        reportWebEvent(if (mainProcess) "web_main_activity_web_start_action" else "web_sub_activity_web_start_action")
    }

    fun reportWebEvent(eventId: String, param: String = "") {
        // Any exception from building the bundle or logging the event is swallowed, so reporting
        // never throws to callers.
        try {
            Logger.info(this, "reportWebFirebaseEvent eventId:$eventId", 21, "_WebReport.kt")
            val bundle = Bundle()
            // The param key is always present and holds an empty string when no value is given.
            bundle.putString("param", param)
            FirebaseAnalytics.getInstance(AppInfo.context).logEvent(eventId, bundle)
        } catch (ex: Exception) {
            // 上报失败时忽略
        }
    }
}
