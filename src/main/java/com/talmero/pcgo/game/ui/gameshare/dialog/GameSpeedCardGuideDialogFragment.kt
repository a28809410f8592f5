package com.talmero.pcgo.game.ui.gameshare.dialog

import android.app.Activity
import app.util2.ResourceUtil
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.R
import log.Logger
import pay.IPayModuleService

/**
 * Shown when the user wants to speed up the queue but has no speed card left: it offers the
 * speed-card goods and, on confirm, opens the mall detail or pay dialog for them.
 */
object GameSpeedCardGuideDialogFragment {
    private const val TAG = "GameSpeedCardGuideDialogFragment"

    @JvmStatic
    fun show(activity: Activity, goodsId: Int) {
        Logger.info(TAG, "show goodsId=$goodsId")
        NormalAlertDialogFragment.Builder()
            .setTitle(ResourceUtil.getString(R.string.game_speed_card_guide_title))
            .setContent(ResourceUtil.getString(R.string.game_speed_card_guide_content))
            .setConfirmText(ResourceUtil.getString(R.string.game_speed_card_guide_buy))
            .setCancelText(ResourceUtil.getString(R.string.common_cancel))
            .setConfirmClickListener {
                // Without goods there is nothing to buy; the dialog only closes.
                if (goodsId > 0) {
                    ServiceManager.getService(IPayModuleService::class.java)
                        .jumpMallDetailOrPayDialog(goodsId, 0, "queueSpeedCardGuide")
                }
            }
            .show(activity, TAG)
    }
}
