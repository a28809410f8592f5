/*
 * Requests the server to pick the given image and, on error, shows the error message as a toast
 * and stops. On success, it looks up the image's URL in imageList and posts a pickup event
 * carrying the dialog id, unlock message id and URL. It then calls onImagePicked and reports task
 * success.
 */
package com.talmero.chikii.aigc.ui.chat

import com.talmero.pcgo.common.ui.widget.ToastUtils
import app.config3.AppLogger
import aigc.AIGCUnlockImagePickupEvent
import log.Logger
import jsapi.GameReport
import app.rpc.ChatAgentCall
import pelbevio.nano.ChatAgentExt

/**
 * 选择图片
 */
internal suspend fun AIGCUnlockImageViewModel.pickImageCoroutine(imageId: Long) {
    val req = ChatAgentExt.ChatAgentAIGCImagePickReq().apply {
        this.imageId = imageId
    }
    val result = ChatAgentCall.ImagePickCall(req).awaitResponse()
    Logger.info(
        "AIGCUnlockImageViewModel",
        "pickImage,imageId: $imageId result: $result",
        222,
        "_AIGCUnlockImageViewModel.kt"
    )
    if (result.error != null) {
        ToastUtils.showText(result.error!!.message)
        return
    }

    // An imageId that is not in imageList gives an empty URL, and the event is still posted with
    // it.
    val imageUrl = imageList.find { it.imageId == imageId }?.imageUrl ?: ""
    Logger.debug("AIGCUnlockImageViewModel", "pick imageUrl: $imageUrl", 228, "_AIGCUnlockImageViewModel.kt")
    AppLogger.postCallback(AIGCUnlockImagePickupEvent(getDialogId(), getUnlockMessageId(), imageUrl))

    // This runs only after a successful pick, so a failed request never reaches onImagePicked or
    // the success report.
    onImagePicked()
    GameReport.report("onTaskSuccess", 0, "", "{}")
}
