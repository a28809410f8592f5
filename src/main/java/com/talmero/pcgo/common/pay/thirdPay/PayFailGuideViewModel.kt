/*
 * Holds the state behind a pay-failure guide: the order context, a feedback upload whose outcome
 * is published through the Compose state `submitting`, and a limited-time gift offer. `resetOrder`
 * sets the goods, order and recharge-way fields that `submitFeedback` later copies into a feedback
 * request. That request is uploaded along with the logs, and the callbacks set `submitting` to
 * true or false. `tryShowVipDialog` and `claimLimitTimeGift` share `limitTimeGiftInfo` and
 * `pendingVipDialog`. A claim made before any gift is known is remembered, and a later fetch that
 * returns an unexpired gift shows it automatically.
 */
package com.talmero.pcgo.common.pay.thirdPay

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import callback.ProgressCallback
import com.dalvenix.core.service.ServiceManager
import game.session.GameService as IGameSvr
import log.Logger
import app.rpc.UserExtCall
import ui.helper.ToastUtils
import log.upload.IUploadSvr
import log.upload.LogUploadParam
import log.upload.LogUploadType
import app.user.ctrl.UserService2 as UserService
import app.util2.ActivityUtil2
import app.util2.JsonUtils
import pelbevio.nano.Common
import pelbevio.nano.ReportDataExt
import pelbevio.nano.UserExt

class PayFailGuideViewModel : ViewModel() {

    // 提交状态 null 提交中， true 提交成功， false 提交失败
    val submitting: MutableState<Boolean?> = mutableStateOf(null)

    var limitTimeGiftInfo: Common.LimitTimeGiftInfo? = null
    /**
     * Set only when a claim finds no cached gift. It is consumed by the next fetch in
     * `tryShowVipDialog` that returns an unexpired gift, and `resetOrder` clears it.
     */
    var pendingVipDialog = false

    var goodsId: Int = 0
    var orderId: String = ""
    var rechargeWay: String = ""

    fun submitFeedback(content: String) {
        Logger.info(
            "PayFailGuideViewModel",
            "submitLog $content , $goodsId , $orderId , $rechargeWay"
        )

        val feedbackReq = ReportDataExt.FeedbackReq().apply {
            this.description = content
            this.contact = ""
            this.suggestionType = 0
            this.reportType = 1
            this.fileFlag = "false"
            // The labelled `this` is needed because `FeedbackReq` has fields with the same names,
            // so a bare `goodsId` would refer to the request itself.
            this.goodsId = this@PayFailGuideViewModel.goodsId
            this.orderId = this@PayFailGuideViewModel.orderId
            this.rechargeWay = this@PayFailGuideViewModel.rechargeWay
            this.rttInfo = JsonUtils.toJson(ServiceManager.getService(IGameSvr::class.java).gameFeedReport.buildRttInfo())
        }

        // Puts the state back to "in progress" before each upload, so an observer never keeps
        // showing the result of an earlier submission.
        submitting.value = null
        ServiceManager.getService(IUploadSvr::class.java).uploadFileMgr.uploadLogFile(
            "",
            LogUploadParam(LogUploadType.USER_UPLOAD),
            feedbackReq,
            object : ProgressCallback {
                override fun onStart() {
                }

                override fun onProgress(current: Long) {
                }

                override fun onSuccess() {
                    Logger.info("PayFailGuideViewModel", "submitLog success")
                    submitting.value = true
                }

                override fun onFail(errMsg: String) {
                    Logger.info("PayFailGuideViewModel", "submitLog fail : $errMsg")
                    ToastUtils.showText(errMsg)
                    submitting.value = false
                }
            }
        )

    }

    fun tryShowVipDialog(noShow: Boolean = false) {
        Logger.info("PayFailGuideViewModel", "tryShowVipDialog: $noShow")

        // With `noShow` the gift is only fetched and cached, and it is shown only if a claim is
        // already pending. Otherwise the cached gift is shown right away, or a pending claim is
        // recorded.
        if (noShow) {
            UserExtCall.UserExtTouchLimitTimeGiftCall(
                UserExt.TouchLimitTimeGiftReq()
            ).execute(
                {
                    val nowSecs = System.currentTimeMillis() / 1000
                    Logger.info(
                        "PayFailGuideViewModel",
                        "TouchLimitTimeGift : $it ,nowSecs:  $nowSecs"
                    )

                    // A missing `giftInfo` gives 0, which never exceeds the current time, so the
                    // cache and the pending flag stay unchanged. `overTime` is compared in
                    // seconds: for example, 1700000100 > 1700000000 means the gift is stored.
                    val overTime = it.giftInfo?.overTime ?: 0L
                    // 规避一般情况，不要提示已过期
                    if (overTime > nowSecs) {
                        limitTimeGiftInfo = it.giftInfo
                        if (pendingVipDialog) {
                            // 待弹窗，自动弹窗
                            pendingVipDialog = false
                            claimLimitTimeGift()
                        }
                    }
                },
                {
                    Logger.info("PayFailGuideViewModel", "TouchLimitTimeGift : fail : ${it.message}")
                }
            )
        } else {
            claimLimitTimeGift()
        }
    }

    fun resetOrder(goodsId: Int, orderId: String, rechargeWay: String) {
        Logger.info("PayFailGuideViewModel", "reset  $goodsId , $orderId , $rechargeWay")
        this.goodsId = goodsId
        this.orderId = orderId
        this.rechargeWay = rechargeWay

        // A claim recorded for the previous order does not carry over to the new one.
        pendingVipDialog = false
    }

    fun claimLimitTimeGift() {
        limitTimeGiftInfo?.let {
            // The gift is handed to the controller before the dialog is shown in whichever
            // activity is in the foreground.
            ServiceManager.getService(UserService::class.java).userLimitTimeGiftCtrl.setGiftInfo(it)
            ServiceManager.getService(UserService::class.java).userLimitTimeGiftCtrl.showGiftDialog(ActivityUtil2.getForegroundActivity())
        } ?: kotlin.run {
            // 待弹窗
            pendingVipDialog = true
        }
    }


    companion object
}
