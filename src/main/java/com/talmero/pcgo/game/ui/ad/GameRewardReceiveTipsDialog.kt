/*
 * Shows the reward-ad gold as a one-button alert on the activity at the top of the app's activity
 * stack.
 */
package com.talmero.pcgo.game.ui.ad

import app.util2.ResourceUtil
import com.dalvenix.core.app.BaseApp
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.R
import log.Logger

/** Tells the player the gold that the in-game reward ad brought (the server's ReceiveGamingAdsReward answer). */
object GameRewardReceiveTipsDialog {
    const val TAG = "GameRewardReceiveTipsDialog"

    @JvmStatic
    fun show(gold: Long) {
        val activity = BaseApp.gStack.topActivity()
        Logger.info(TAG, "show gold:$gold, activity:$activity")
        // With no top activity there is nothing to attach the dialog to, so the reward is only
        // logged.
        if (activity == null) return
        // The tips string is used as a format with gold as its single argument; the cancel button
        // is turned off.
        NormalAlertDialogFragment.Builder()
            .setContent(String.format(ResourceUtil.getString(R.string.game_reward_ad_receive_tips), gold))
            .setShowCancel(false)
            .show(activity, TAG)
    }
}
