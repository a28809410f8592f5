/*
 * Asks the server whether to prompt for an app update, and shows the prompt at most once per
 * calendar day unless the server marks it as forced. onShow sends the language, version and
 * platform, and enqueues the call. The success callback compares the stored last-shown time with
 * now, then either builds the alert or finishes at once. Every exit, whether confirm, cancel,
 * dismiss, skip or error, goes through finishWith, which ends this dialog state and cancels the
 * call. Dismissing the alert stores the current time, which the next check reads.
 */
package app.home.upgrade

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import app.config3.AppInfo
import app.dialog.DismissibleDialogState
import app.rpc.WebExtCall
import app.util2.ActivityUtil2
import app.util2.TimeFormatter
import app.util2.reportEvent
import app.util2.reportEventWithMap
import base.BaseRequest
import log.Logger
import storage.KeyValueStore
import language.LanguageInitializer
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.home.R
import com.dalvenix.core.app.BaseApp
import dialog.state.DialogStateHandler
import pelbevio.nano.WebExt

class HomeUpgradeDialogState(dialogContext: DialogStateHandler) : DismissibleDialogState(dialogContext) {
    companion object {
        private const val TAG = "HomeUpgradeDialogState"
    }

    /**
     * Returns false, so this state does not ask for a logged-in user.
     */
    override fun needsLogin() = false

    override fun onShow() {
        val versionReq = WebExt.UpdateWindowsReq()
        versionReq.lang = LanguageInitializer.getLanguage()
        versionReq.version = AppInfo.getVersion()
        versionReq.platform = 1
        Logger.info(TAG, "upgrade check : $versionReq", 45, "_HomeUpgradeDialogState.kt")
        val call = WebExtCall.UpdateWindowsCall(versionReq)
        call.enqueue({
            val sp = KeyValueStore.getInstance(BaseApp.gContext)
            // Defaults to 0 when the prompt has never been shown, so the same-day check normally
            // fails and the prompt can appear.
            val lastUpgradeShowTime = sp.getLong("upgrade_dialog_show_time", 0L)
            val isSameDay = TimeFormatter.isSameDay(lastUpgradeShowTime, System.currentTimeMillis())
            Logger.info(TAG, "upgrade check finish: isSameDay : $isSameDay ,  $it", 52, "_HomeUpgradeDialogState.kt")
            // The prompt needs isPop, plus either no prompt yet today or isCompel. Example: isPop
            // true, isCompel false and a prompt shown this morning gives a skip, while isCompel
            // true shows it again.
            if (it.isPop && (!isSameDay || it.isCompel)) {//判断当天弹窗次数1次
                reportEvent("update_hint_dialog_show")
                // A forced prompt turns off back-cancel, the close button and outside-touch
                // cancel. Auto-dismiss on confirm is off, so the dialog stays up after the store
                // opens.
                NormalAlertDialogFragment.Builder()
                        .setTitle(BaseApp.getApplication().getString(R.string.home_upgrade_title))
                        .setContent(it.content)
                        .setContentGravity(Gravity.CENTER_VERTICAL or Gravity.LEFT)
                        .setCancelable(!it.isCompel)
                        .setShowClose(!it.isCompel)
                        .setCanceledOnTouchOutside(!it.isCompel)
                        .setConfirmText(BaseApp.getApplication().getString(R.string.home_upgrade_confirm))
                        .setAutoDismissOnConfirm(false)
                        .setConfirmClickListener {
                            jumpToStore(BaseApp.gContext)
                            finishWith(call)
                            reportEventWithMap("update_hint_dialog_click", mapOf("item" to "0"))
                        }
                        .setCancelText(BaseApp.getApplication().getString(CommonR.string.common_cancel))
                        .setCancelClickListener {
                            finishWith(call)
                            reportEventWithMap("update_hint_dialog_click", mapOf("item" to "1"))
                        }
                        .setDismissListener {
                            finishWith(call)
                            // The once-a-day timestamp is written only on dismiss, not when the
                            // dialog is shown.
                            KeyValueStore.getInstance(BaseApp.gContext).putLong("upgrade_dialog_show_time", System.currentTimeMillis())

                        }
                        .show(ActivityUtil2.getForegroundActivity())

            } else {
                // Not shown, so the state ends now and the queue is not held.
                finishWith(call)
            }
        }, {
            Logger.info(TAG, "upgrade data error : $it", 91, "_HomeUpgradeDialogState.kt")
            // A failed request also ends the state, so it never stays open waiting.
            finishWith(call)
        })
    }

    /**
     * Called from several listeners, so it can run more than once for one prompt.
     */
    private fun finishWith(call: BaseRequest<*>) {
        dismissForLogin()
        call.cancel()
    }

    /**
     * Tries the Play Store app first, then the Play web page in any handler. If neither resolves,
     * nothing opens.
     */
    private fun jumpToStore(context: Context) {
        try {
            var intentVending = Intent(Intent.ACTION_VIEW)
            intentVending.data = Uri.parse("market://details?id=" + context.packageName)
            intentVending.setPackage("com.android.vending")
            // The context is the application context, and Android needs FLAG_ACTIVITY_NEW_TASK to
            // start an activity from outside an activity.
            intentVending.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intentVending.resolveActivity(context.packageManager) != null) { // 防止没有安装谷歌Market
                context.startActivity(intentVending)
            } else {
                intentVending = Intent(Intent.ACTION_VIEW)
                intentVending.data = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                intentVending.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (intentVending.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intentVending)
                }
            }
        } catch (e: ActivityNotFoundException) {
            Logger.error(TAG, "GoogleMarket Intent not found", 125, "_HomeUpgradeDialogState.kt")
        }
    }
}
