/*
 * Sends a like or unlike for a feed item. It first reports the action, then builds a
 * LikeDynamicReq and suspends on LikeDynamicCallback until the call settles. The callback posts a
 * DynamicLikeEvent through AppLogger.postCallback on both success and failure, so listeners
 * elsewhere learn the outcome. On failure it also shows a toast with the exception's message.
 */
package app.home.comment

import app.config3.AppLogger
import app.home.CommentCtrl
import app.home.comment.event.DynamicLikeEvent
import app.home.report.HomeDynamicReport
import log.Logger
import app.protocol.result.ContinueResult
import app.rpc.WebExtCall
import com.dalvenix.core.data.exception.DataException
import ui.helper.ToastUtils
import pelbevio.nano.WebExt
import pelbevio.nano.WebExt.DynamicOnlyTag
import pelbevio.nano.WebExt.LikeDynamicReq
import pelbevio.nano.WebExt.LikeDynamicRes

class DynamicLikeController : CommentCtrl {

    companion object {}

    override suspend fun likeDynamic(
        dynamicOnlyTag: DynamicOnlyTag?,
        from: String?,
        like: Boolean?
    ): ContinueResult<LikeDynamicRes> {
        Logger.info(
            "HomeCommentCtrl",
            "likeToDynamic dynamicOnlyTag=$dynamicOnlyTag,from=$from,like=$like",
            33,
            "_HomeCommentCtrl.kt"
        )
        // The report is sent before the request, so it is recorded even if the call later fails. A
        // null from is reported as "follow".
        HomeDynamicReport.reportLike(
            dynamicOnlyTag?.eventType,
            from ?: "follow"
        )
        val call = LikeDynamicReq().apply {
            this.unionKey = dynamicOnlyTag
            // A null like is treated as a like (true), not an unlike.
            this.like = like ?: true
        }
        // The tag is passed to the callback so that each posted event can name the item it
        // concerns.
        return LikeDynamicCallback(call, dynamicOnlyTag).awaitResponse()
    }

    class LikeDynamicCallback(
        req: WebExt.LikeDynamicReq,
        private val tag: DynamicOnlyTag?
    ) : WebExtCall.LikeDynamicCall(req) {
        override fun onResponse(response: LikeDynamicRes?, fromCache: Boolean) {
            // The base handling runs first, before the event is posted.
            super.onResponse(response, fromCache)
            Logger.infoFormat("HomeCommentCtrl", "likeToDynamic response %s", arrayOf<Any?>(response), 44, "_HomeCommentCtrl.kt")
            AppLogger.postCallback(DynamicLikeEvent(tag, response, null))
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            // On failure, the event carries a null response together with the exception.
            AppLogger.postCallback(DynamicLikeEvent(tag, null, dataException))
            ToastUtils.showText(dataException.message)
            Logger.error("HomeCommentCtrl", "likeToDynamic onError $dataException", 52, "_HomeCommentCtrl.kt")
        }
    }
}
