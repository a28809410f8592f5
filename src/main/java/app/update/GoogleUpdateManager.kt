/*
 * Runs the Google Play in-app update flow for one activity. checkUpdate asks the Play update
 * manager for update info asynchronously. When an update is available, startUpdate prefers the
 * flexible flow, which registers the install state listener, and otherwise falls back to the
 * immediate flow; both use the same request code. A finished download, whether reported by the
 * listener or found on a later check, leads to showInstallDialog, whose confirm button completes
 * the update, unregisters the listener and reports the upgrade. unregisterListener releases the
 * manager, after which the calls made through it are skipped.
 */
package app.update

import android.app.Activity
import android.content.Intent
import app.report.ReportHub
import app.util2.ResourceUtil
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.dalvenix.core.service.ServiceManager
import log.Logger
import com.google.android.play.core.install.InstallStateUpdatedListener as InstallStateListener

/**
 * google 应用内更新
 */
class GoogleUpdateManager(private val activity: Activity) {
    companion object {
        private const val TAG = "GoogleUpdateManager"

        // 应用内更新请求的 requestCode
        private const val APP_UPDATE_REQUEST_CODE = 60001
    }

    /**
     * Nullable so unregisterListener can release it; every later use goes through a safe call and
     * does nothing once this is null.
     */
    private var appUpdateManager: AppUpdateManager? = AppUpdateManagerFactory.create(activity)

    /**
     * 监听安装状态，下载完成后弹出安装提示
     */
    private val installStateListener = InstallStateListener { installState ->
        // 下载完成，显示提醒更新的弹框
        if (installState.installStatus() == 11) {
            // Reached only for the status the log marks as downloaded; other install states are
            // ignored.
            Logger.info(TAG, "onStateUpdate DOWNLOADED", 103, "_GoogleUpdateManager.kt")
            showInstallDialog()
        }
    }


    /**
     * [applying]是否主动检查更新
     */
    fun checkUpdate(applying: Boolean = false) {
        // The result arrives later in one of the two listeners; if the manager was released, the
        // whole chain is skipped and neither listener runs.
        Logger.info(TAG, "check GoogleUpdate", 46, "_GoogleUpdateManager.kt")
        //检查更新，如果有更新存在就会返回更新包信息给你
        appUpdateManager?.appUpdateInfo
            //添加回调，这个回调就是用来监听有没有获取到
            ?.addOnSuccessListener { appUpdateInfo ->
                //UpdateAvailability标当前更新可用
                //updateAvailability() == 1 无需更新
                //updateAvailability() == 2 需要更新
                //updateAvailability() == 3 正在更新
                val availability = appUpdateInfo.updateAvailability()
                // The install status matters only in the in-progress branch below.
                val installStatus = appUpdateInfo.installStatus()
                Logger.info(
                    TAG,
                    "checkUpdate availability $availability, installStatus: $installStatus",
                    51,
                    "_GoogleUpdateManager.kt"
                )

                // Example: availability 2 starts the update; 3 with install status 11 shows the
                // install dialog, while 3 with any other status does nothing; 1 or any other value
                // only logs, plus a toast when applying is true.
                when (availability) {
                    3 -> {
                        // for update availability in progress
                        if (installStatus == 11) {
                            Logger.info(TAG, "installStatus DOWNLOADED", 57, "_GoogleUpdateManager.kt")
                            showInstallDialog()
                        }
                    }
                    2 -> {
                        // for update available
                        startUpdate(appUpdateInfo)
                    }
                    else -> {
                        // 其他状态
                        Logger.info(TAG, "No new version $availability", 62, "_GoogleUpdateManager.kt")
                        // Only a user-triggered check shows the toast; background checks stay
                        // silent.
                        if (applying) { // 主动检查更新
                            ToastUtils.showToast(R.string.google_update_no_new_version)
                        }
                    }
                }

            }?.addOnFailureListener {
                // A failed query gives the user the same no-new-version toast as an up-to-date
                // result.
                Logger.info(TAG, "checkUpdate fail $it", 67, "_GoogleUpdateManager.kt")
                if (applying) { // 主动检查更新
                    ToastUtils.showToast(R.string.google_update_no_new_version)
                }
            }
    }

    /**
     * Only logs the outcome for the update request code; it changes no state, and other request
     * codes are ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.info(
            TAG,
            "onActivityResult requestCode $requestCode resultCode $resultCode",
            114,
            "_GoogleUpdateManager.kt"
        )
        when (requestCode) {
            APP_UPDATE_REQUEST_CODE -> {

                // Result codes other than OK and CANCELED pass without a log.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        Logger.info(TAG, "onActivityResult user click update", 119, "_GoogleUpdateManager.kt")
                    }
                    Activity.RESULT_CANCELED -> {
                        Logger.info(TAG, "onActivityResult user click cancel update", 123, "_GoogleUpdateManager.kt")
                    }
                }

            }
            else -> {
            }
        }
    }

    // 注销安装状态监听器
    fun unregisterListener() {
        // The null check lets this run more than once: the listener is unregistered the first
        // time, and later calls find no manager.
        if (appUpdateManager != null) {
            appUpdateManager?.unregisterListener(installStateListener)
            appUpdateManager = null
        }
    }

    private fun showInstallDialog() {
        // With cancel disabled, the dialog stays until its confirm button is pressed.
        NormalAlertDialogFragment.Builder()
            .setTitle(ResourceUtil.getString(R.string.google_update_download_finish_title))
            .setContent(ResourceUtil.getString(R.string.google_update_download_finish_content))
            .setCancelable(false)
            .setConfirmListener {
                Logger.info(TAG, "startInstall", 134, "_GoogleUpdateManager.kt")
                // Skipped if the manager has been released, though the upgrade report below still
                // runs.
                appUpdateManager?.completeUpdate() // 开始安装
                appUpdateManager?.unregisterListener(installStateListener) // 注销监听器
                // 发送应用升级的事件给AppsFlyer
                ServiceManager.getService(ReportHub::class.java).appsFlyerReport.reportAppUpgrade()
            }
            .show(activity)
    }

    /**
     * 优先使用灵活的更新
     */
    private fun startUpdate(appUpdateInfo: AppUpdateInfo) {
        // Any exception from starting the flow is logged and swallowed, so checkUpdate gets no
        // sign of it.
        try {
            when {
                // Flexible (0) is tried first and immediate (1) is the fallback, matching the two
                // log lines.
                appUpdateInfo.isUpdateTypeAllowed(0) -> {   // 判断是否可以灵活更新
                    Logger.info(TAG, "startUpdate FLEXIBLE", 76, "_GoogleUpdateManager.kt")
                    // Registered only on this path, so the listener's install prompt appears only
                    // for flexible updates; otherwise the prompt comes from a later checkUpdate
                    // that sees availability 3.
                    appUpdateManager?.registerListener(installStateListener) // 添加一个安装状态监听器
                    appUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo, activity,
                        AppUpdateOptions.defaultOptions(0),
                        APP_UPDATE_REQUEST_CODE
                    )
                }
                else -> {
                    Logger.info(TAG, "startUpdate IMMEDIATE", 86, "_GoogleUpdateManager.kt")
                    appUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo, activity,
                        AppUpdateOptions.defaultOptions(1),
                        APP_UPDATE_REQUEST_CODE
                    )
                }
            }
        } catch (e: Exception) {
            Logger.error(TAG, "startUpdate error $e", 95, "_GoogleUpdateManager.kt")
        }
    }
}
