/*
 * App-specific StartUpConfig that recognises the splash and home activities and reports startup
 * time. reportStartUpTime sends a dy_startup_time event tagged with an is_first code. It then
 * posts a check that may upload logs when the launch time exceeds a stored threshold. That upload
 * is gated twice: locally to at most once per 24 hours, and then by the server's limit reply.
 */
package app.startup

import android.app.Activity
import app.home.ActivityService
import log.Logger
import app.report.ReportHub
import app.rpc.WebExtCall
import storage.KeyValueStore
import app.util.VersionHelper
import app.util2.ThreadUtil
import com.talmero.pcgo.common.splash.SplashActivity
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import log.upload.IUploadSvr
import log.upload.LogUploadParam
import log.upload.LogUploadType
import pelbevio.nano.ReportDataExt
import pelbevio.nano.WebExt

class PcgoStartUpConfigImpl : StartUpConfig{

    override fun isSplashActivity(activity: Activity): Boolean {
        return activity is SplashActivity
    }

    override fun isHomeActivity(activity: Activity): Boolean {
        return ServiceManager.getService(ActivityService::class.java).isHomeActivity(activity)
    }

    override fun reportStartUpTime(params: HashMap<String, Any>, launchTime: Long) {
        val map: MutableMap<String, Any> = mutableMapOf()
        // A version change takes precedence over a new install: 1 means the version changed, 0 a
        // new install, and 2 neither.
        map["is_first"] = when {
            VersionHelper.isVersionChanged(BaseApp.getContext()) -> 1
            VersionHelper.isNewInstall(BaseApp.getContext()) -> 0
            else -> 2
        }

        // Caller params are copied after is_first, so a caller key named is_first overrides the
        // computed value.
        params.forEach { (key, value) -> map[key] = value }

        ServiceManager.getService(ReportHub::class.java)
            .report("dy_startup_time", map)

        Logger.info("PcgoStartUpConfigImpl", "reportStartUpTime : $map", 58, "_PcgoStartUpConfigImpl.kt")
        // The log check is posted through ThreadUtil.post instead of running inline after the
        // report.
        ThreadUtil.post {
            checkAndReportLog(launchTime)
        }
    }

    fun reportLog(launchTime : Long) {
        val req = WebExt.ClientLogCounterReq().apply {
            eventKey = "startup_report_log"
        }
        ReportLogCallback(req, launchTime).execute()
    }

    fun checkAndReportLog(launchTime : Long) {
        val logDuration = KeyValueStore.getInstance(BaseApp.getContext())
            .getLong("startup_report_log", 0L)
        val logTime = KeyValueStore.getInstance(BaseApp.getContext())
            .getLong("startup_report_log_time", 0L)
        Logger.debug("PcgoStartUpConfigImpl", "reportLog need > $logDuration , launchTime : $launchTime", 70, "_PcgoStartUpConfigImpl.kt")
        // A stored threshold of zero disables uploads. Example: with threshold 3000, a launchTime
        // of 4500 and the last upload more than 86,400,000 ms ago, the check passes; a launchTime
        // of 2500 fails.
        if (logDuration > 0 && launchTime > logDuration
            && System.currentTimeMillis() - logTime > 1000 * 60 * 60 * 24 ) {
            Logger.info("PcgoStartUpConfigImpl", "reportLog update log", 73, "_PcgoStartUpConfigImpl.kt")
            // The timestamp is stored before the request is made, so the 24-hour window starts
            // even if the request fails.
            KeyValueStore.getInstance(BaseApp.getContext())
                .putLong("startup_report_log_time", System.currentTimeMillis())
            reportLog(launchTime)
        }
    }

    companion object

    class ReportLogCallback(
        req: WebExt.ClientLogCounterReq,
        private val launchTime : Long
    ) : WebExtCall.ClientLogCounterCall(req) {
        override fun onResponse(
            response: WebExt.ClientLogCounterRes?,
            fromCache: Boolean
        ) {
            super.onResponse(response, fromCache)

            // A null response or isLimit true skips the upload; only an explicit false leads to
            // uploading the log file.
            if (response?.isLimit == false) {
                Logger.info("PcgoStartUpConfigImpl", "reportLog not limit", 87, "_PcgoStartUpConfigImpl.kt")

                // The feedback description records the measured launch time alongside the uploaded
                // logs.
                val userReq = ReportDataExt.FeedbackReq().apply {
                    description = "startup time long : $launchTime"
                    reportType = 2
                }

                ServiceManager.getService(IUploadSvr::class.java).uploadFileMgr
                    .uploadLogFile(
                        null,
                        LogUploadParam(LogUploadType.USER_UPLOAD),
                        userReq,
                        null)
            }
        }
    }
}
