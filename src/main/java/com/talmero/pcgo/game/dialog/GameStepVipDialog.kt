/*
 * Holds no state of its own: each show call builds a fresh dialog on whichever activity is on top,
 * and uses TAG both for logging and to find a copy that is already showing.
 */
package com.talmero.pcgo.game.dialog

import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.R
import log.Logger

/**
 * The VIP guide shown while queueing (QueueTimeCheckStep): confirming opens the VIP page. Shown once
 * per activity at a time.
 */
object GameStepVipDialog {
    private const val TAG = "GameStepVipDialog"

    @JvmStatic
    fun show() {
        val activity = ActivityUtil2.getTopActivity()
        // With no top activity, or with a dialog already showing under TAG, the call only logs a
        // warning and returns.
        if (activity == null || DialogFragmentUtils.isShowingInActivity(TAG, activity)) {
            Logger.warn(TAG, "show skipped, activity=$activity", 0, "_GameStepVipDialog.kt")
            return
        }
        NormalAlertDialogFragment.Builder()
            .setContent(ResourceUtil.getString(R.string.game_step_vip_guide))
            .setConfirmText(ResourceUtil.getString(R.string.game_step_vip_open))
            .setConfirmClickListener {
                // ARouter resolves this path to a registered page and passes the two strings as
                // extras, so that page can read from and order_source.
                ARouter.getInstance()
                    .build("/pay/vip/VipPageActivity")
                    .withString("from", "queueTimeCheck")
                    .withString("order_source", "queue_vip_guide")
                    .navigation()
            }
            .show(activity, TAG)
    }
}
