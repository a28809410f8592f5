/*
 * Sends a rating for one image, made of its id, rating status and issue reasons, and toasts the
 * server's error message if the call fails.
 */
package com.talmero.chikii.aigc.ui.chat

import com.talmero.pcgo.common.ui.widget.ToastUtils
import log.Logger
import app.rpc.ChatAgentCall
import pelbevio.nano.ChatAgentExt

/**
 * 图片评价
 */
internal suspend fun AIGCUnlockImageViewModel.ratingImageCoroutine(
    imageId: Long,
    ratingStatus: Int,
    issueReason: IntArray
) {
    val req = ChatAgentExt.ChatAgentAIGCImageRatingReq().apply {
        this.imageId = imageId
        this.ratingStatus = ratingStatus
        this.issueReason = issueReason
    }
    Logger.debug(
        "AIGCUnlockImageViewModel",
        "ratingImage imageId: $imageId，ratingStatus: $ratingStatus",
        207,
        "_AIGCUnlockImageViewModel.kt"
    )

    // The request is logged before the call and the result after it, so a call that never returns
    // leaves only the first entry.
    val result = ChatAgentCall.ImageRatingCall(req).awaitResponse()
    Logger.info("AIGCUnlockImageViewModel", "ratingImage, $result", 209, "_AIGCUnlockImageViewModel.kt")

    // Success changes no local state. Only the error path has a visible effect.
    if (result.error != null) {
        ToastUtils.showText(result.error!!.message)
        return
    }

}
