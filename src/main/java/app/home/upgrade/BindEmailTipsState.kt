/*
 * Shows a prompt asking the user to bind an email, at most once per week, with weeks counted from
 * the Unix epoch. handle() compares the current week number with the last stored one, then asks
 * the server whether the prompt is needed. On a yes, it shows an alert dialog in the foreground
 * activity, and the dialog's confirm button opens the bind-email screen through ARouter. Every
 * outcome goes through finish(), which ends the state and then releases the request object.
 * The week number is stored only when the dialog is dismissed, so declined or failed
 * checks are tried again in the same week.
 */
package app.home.upgrade

import android.text.Html
import storage.KeyValueStore
import app.dialog.DismissibleDialogState
import log.Logger
import app.util2.ErrorUtils
import app.rpc.UserExtCall.UserExtIsNeedBindMailTipsCall
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import dialog.state.DialogStateHandler
import app.report.ReportHub
import pelbevio.nano.UserExt

/**
 * 绑定邮箱提示
 */
class BindEmailTipsState(dialogContext: DialogStateHandler) : DismissibleDialogState(dialogContext) {

    /**
     * This always accepts, so only the week check and the server query in handle() decide whether
     * anything is shown.
     */
    override fun canHandle(): Boolean {
        return true
    }

    override fun handle() {
        val currentTime = System.currentTimeMillis()
        // This counts whole weeks since the epoch at 604,800,000 ms per week. For example,
        // 1,300,000,000 ms gives week 2. The count therefore changes at a fixed instant rather
        // than seven days after the last display.
        val weekCount = currentTime / (7 * 24 * 60 * 60 * 1000)

        // 先判断成功了算一周能显示一次
        val savedWeekCount = KeyValueStore.getInstance(
            BaseApp.gContext
        ).getLong("key_bind_email_week_count", 0)
        Logger.info(TAG, "handle currentTimeMillis:$currentTime, weekCount:$weekCount, weekCountByConfig:$savedWeekCount")

        // Equal counts mean the dialog was already dismissed this week.
        if (weekCount == savedWeekCount) {
            cancel()
            return
        }

        val request = UserExt.IsNeedBindMailTipsReq()
        val isNeedBindMailTipsCall = UserExtIsNeedBindMailTipsCall(request)
        isNeedBindMailTipsCall.enqueue(
            { res ->
                Logger.info(TAG, "IsNeedBindMailTips success, needShow:${res.result}")
                if (res.result != 0) {
                    val activity = ActivityUtil2.getForegroundActivity()
                    // 没有页面或者已经显示了则不显示
                    if ((activity == null || DialogFragmentUtils.isShowingInActivity(DIALOG_TAG, activity))) {
                        Logger.warn(TAG, "showEnterRoomTips return, cause activity.isNull:${activity == null} or isShowing")
                        finish(isNeedBindMailTipsCall)
                        return@enqueue
                    }
                    Logger.info(TAG, "showEnterRoomTips")

                    ServiceManager.getService(ReportHub::class.java).report(
                        "user_bind_email_tips_dialog"
                    )
                    val tipsDialog =
                        NormalAlertDialogFragment.Builder().setTitle(
                            ResourceUtil.getString2(com.talmero.pcgo.home.R.string.home_bind_email_tips_title)
                        )
                            .setContent(Html.fromHtml(ResourceUtil.getString2(com.talmero.pcgo.home.R.string.home_bind_email_tips_content)))
                            .setCancelText(
                                ResourceUtil.getString2(R.string.common_cancel)
                            )
                            .setConfirmText(ResourceUtil.getString2(R.string.common_confirm))
                            .setConfirmListener {
                                Logger.info(TAG, "click confirm")
                                ServiceManager.getService(ReportHub::class.java)
                                    .report(
                                        "user_bind_email_tips_dialog_confirm"
                                    )
                                ARouter.getInstance().build(
                                    "/user/bindemail/UserBindEmailActivity"
                                )
                                    .withInt("mail_code_type", 1)
                                    .navigation()
                            }
                    // Any dismissal ends the state and records the weekCount computed at the start
                    // of handle(), not a count taken at dismiss time.
                    tipsDialog.setDismissListener {
                        Logger.info(TAG, "dismiss")
                        finish(isNeedBindMailTipsCall)

                        // 存储了时间才能每隔一周显示一次
                        KeyValueStore.getInstance(
                            BaseApp.gContext
                        ).putLong("key_bind_email_week_count", weekCount)
                    }
                    tipsDialog.show(activity, DIALOG_TAG)
                } else {
                    finish(isNeedBindMailTipsCall)
                }
            },
            { error ->
                Logger.warn(TAG, "IsNeedBindMailTips error, cause $error")
                // Errors are shown to the user as well as logged, and the week is not stored.
                ErrorUtils.showError(error)
                finish(isNeedBindMailTipsCall)
            }
        )
    }

    /**
     * cancel() runs before the call object that made the request is released.
     */
    private fun finish(func: UserExtIsNeedBindMailTipsCall) {
        cancel()
        func.release()
    }

    companion object {
        private const val TAG = "HomeBindEmailTipsState"
        private const val DIALOG_TAG = "bind_email_tips_dialog_tag"
    }
}
