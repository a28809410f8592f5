/*
 * Routes the events of one reward ad showing back to the dialog that requested it. Both ad
 * dismissal and a load timeout count as a view and trigger reportWatchAdToServer, while an ad
 * error is split by the time elapsed since the tap.
 */
package com.talmero.pcgo.game.dialog

import app.callback.Callback
import log.Logger
import ui.helper.ToastUtils

class WatchAdCallback(private val dialog: GameStepUserStatusDialog) : Callback {
    override fun isSkippable(): Boolean {
        return false
    }

    override fun onAdLoadTimeout() {
        Logger.d("GameStepUserStatusDialog", "onAdLoadTimeout", 199, "_GameStepUserStatusDialog.kt")
        // A timeout is counted like a completed view.
        dialog.reportWatchAdToServer()
    }

    /**
     * 奖励发放
     * @param rewardAmount 奖励数量
     * @param rewardType 奖励类型
     */
    override fun onUserEarnedReward(rewardAmount: Int, rewardType: String) {
        Logger.d("GameStepUserStatusDialog", "onUserEarnedReward,amount=$rewardAmount", 171, "_GameStepUserStatusDialog.kt")
    }

    /**
     * 广告展示成功回调
     */
    override fun onShow() {
        super.onShow()
        Logger.d("GameStepUserStatusDialog", "onAdShowSuccess", 180, "_GameStepUserStatusDialog.kt")
    }

    /**
     * 广告展示失败回调
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    override fun onError(errorCode: String, errorMsg: String) {
        super.onError(errorCode, errorMsg)
        Logger.d("GameStepUserStatusDialog", "onAdShowFailed errorCode=$errorCode,errorMsg=${errorMsg}", 185, "_GameStepUserStatusDialog.kt")
        // 距点击看广告已超过8秒的失败按超时处理
        if (System.currentTimeMillis() - dialog.lastWatchAdTime > 8000L) {
            onAdLoadTimeout()
            return
        }
        ToastUtils.showText(errorMsg)
        dialog.closeDialog()
        dialog.statusListener?.onError()
    }

    /**
     * 广告被关闭
     */
    override fun onHide() {
        super.onHide()
        Logger.d("GameStepUserStatusDialog", "onAdDismissed", 205, "_GameStepUserStatusDialog.kt")
        // Reported whether or not onUserEarnedReward fired, since that method only logs.
        dialog.reportWatchAdToServer()
    }
}
