/*
 * Reads the Google Play install referrer once, stores the raw referrer string and reports its
 * utm_source and utm_medium as a promotion event. initReport checks a stored flag and opens an
 * InstallReferrerClient held in a shared field. The listener's setup callback then either fetches
 * the details on a background task or closes the client. The flag is written only after the
 * details are read, so a failed connection lets a later initReport try again.
 * getInstallReferrerDesc returns the stored referrer, or an empty string before one has been
 * saved.
 */
package app.startup

import app.config3.AppLogger
import log.Logger
import app.report.ReportHub
import storage.KeyValueStore
import app.util2.ThreadUtil
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager

object InstallReferrerHelper {
    private const val TAG = "InstallReferenceHelper"

    /**
     * Shared by initReport, the listener and reportInstallReferrer, and set to null whenever the
     * connection is ended or dropped.
     */
    private var installReferrerClient: InstallReferrerClient? = null

    fun getInstallReferrerDesc(): String {
        return KeyValueStore.getInstance(BaseApp.gContext).getString("install_referrer_desc", "")
    }

    fun initReport() {
        Logger.info(
            TAG,
            "initReport",
            27,
            "_InstallReferenceHelper.kt"
        )
        // Skips the read when an earlier run already obtained the referrer details.
        if (KeyValueStore.getInstance(BaseApp.gContext).getBoolean("install_referrer_report", false)) {
            Logger.info(
                TAG,
                "initReport repeat, return",
                29,
                "_InstallReferenceHelper.kt"
            )
            return
        }

        // If building or connecting throws, the error is only logged and nothing is reported on
        // this run.
        try {
            // 启动Google Play InstallReferrer
            installReferrerClient =
                InstallReferrerClient.newBuilder(BaseApp.gContext).build()
            installReferrerClient?.startConnection(InstallReferrerListener())
        } catch (e: Exception) {
            Logger.error(
                TAG,
                "initReport error",
                e,
                120,
                "_InstallReferenceHelper.kt"
            )
        }
    }

    class InstallReferrerListener : InstallReferrerStateListener {

        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            Logger.info(
                TAG,
                "onInstallReferrerSetupFinished responseCode:$responseCode",
                38,
                "_InstallReferenceHelper.kt"
            )
            // Only OK goes on to read details; every other response code closes and drops the
            // client, so nothing is reported until initReport runs again.
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // The detail fetch is handed to ThreadUtil.execute rather than run inside the
                    // callback.
                    ThreadUtil.execute {
                        reportInstallReferrer()
                    }
                }
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    installReferrerClient?.endConnection()
                    installReferrerClient = null
                }
                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                    installReferrerClient?.endConnection()
                    installReferrerClient = null
                }
                else -> {
                    installReferrerClient?.endConnection()
                    installReferrerClient = null
                }
            }
        }

        override fun onInstallReferrerServiceDisconnected() {
            Logger.info(
                TAG,
                "onInstallReferrerServiceDisconnected",
                115,
                "_InstallReferenceHelper.kt"
            )
            // Only the reference is dropped; the flag stays unset, so a later initReport
            // reconnects.
            installReferrerClient = null
        }

        companion object {
            fun reportInstallReferrer() {
                // A thrown error or a null client both give null, which returns before the flag is
                // stored; on error the connection is also closed.
                val referrerDetails: ReferrerDetails = try {
                    installReferrerClient?.installReferrer
                } catch (e: Exception) {
                    Logger.error(
                        TAG,
                        "onInstallReferrer referrer error",
                        e,
                        48,
                        "_InstallReferenceHelper.kt"
                    )
                    installReferrerClient?.endConnection()
                    installReferrerClient = null
                    null
                } ?: return

                // The flag is set before parsing, so an empty or malformed referrer is not read
                // again.
                KeyValueStore.getInstance(BaseApp.gContext)
                    .putBoolean("install_referrer_report", true)

                Logger.info(
                    TAG,
                    "installReferrer detail: ${referrerDetails.installReferrer}",
                    54,
                    "_InstallReferenceHelper.kt"
                )

                val referrer = referrerDetails.installReferrer
                val referrerClickTime = referrerDetails.referrerClickTimestampSeconds
                val appInstallTime = referrerDetails.installBeginTimestampSeconds
                val instantExperienceLaunched = referrerDetails.googlePlayInstantParam

                var utmSource = ""
                var utmMedium = ""
                if (!referrer.isNullOrEmpty()) {
                    val referrerQueryString = referrer
                    // For example, "utm_source=google-play&utm_medium=organic" gives utmSource
                    // "google-play" and utmMedium "organic". A param such as "utm_source=a=b"
                    // splits into three parts and is ignored. A later duplicate overwrites an
                    // earlier one.
                    val referrerParam = referrerQueryString.split("&")
                    referrerParam.forEach {
                        if (it.startsWith("utm_source")) {
                            val utmSplit = it.split("=")
                            if (utmSplit.size == 2) {
                                utmSource = utmSplit[1]
                            }
                        } else if (it.startsWith("utm_medium")) {
                            val utmSplit = it.split("=")
                            if (utmSplit.size == 2) {
                                utmMedium = utmSplit[1]
                            }
                        }
                    }
                    KeyValueStore.getInstance(BaseApp.gContext)
                        .putString("install_referrer_desc", referrer)
                    // The placeholder is posted only when a non-empty referrer was saved.
                    AppLogger.postCallback(StartUpPlaceholder())
                }
                // The event is sent only when utm_source had a value. The medium may be empty, and
                // the timestamps are passed on in seconds as ReferrerDetails gives them.
                if (utmSource.isNotEmpty()) {
                    ServiceManager.getService(ReportHub::class.java).report(
                        "dy_promotion_source",
                        mapOf(
                            "channel" to utmSource,
                            "medium" to utmMedium,
                            "clickTime" to referrerClickTime.toString(),
                            "installTime" to appInstallTime.toString(),
                            "gpInstantParam" to instantExperienceLaunched.toString()
                        )
                    )
                }

                // After a successful read the client is closed here.
                installReferrerClient?.endConnection()
                installReferrerClient = null
            }
        }
    }
}
