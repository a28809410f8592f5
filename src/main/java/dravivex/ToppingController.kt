/*
 * Sends chat-room pinning requests. Both suspend methods build a SetTopContentReq and wait on
 * awaitResponse of a call class built on the same SetTopContentRequest base. The two requests
 * differ only in the type field and in whether content is set. Each nested call class calls the
 * base handler first and then only adds a log line, so the base class's success and failure
 * handling is kept. No state is kept between calls.
 */
package dravivex

import log.Logger
import com.dalvenix.core.data.exception.DataException
import app.im4.GroupToppingCtrl
import app.protocol.result.ContinueResult
import app.rpc.ChatRoomRpcRequest
import pelbevio.nano.ChatRoomExt.SetTopContentReq
import pelbevio.nano.ChatRoomExt.SetTopContentRes
import pelbevio.nano.ChatRoomExt.ToppingContent

/**
 * 置顶功能管理
 */
class ToppingController : GroupToppingCtrl {

    /**
     * TAG is shared by both nested call classes, so all their log lines carry the same tag.
     */
    companion object {
        private const val TAG = "ImGroupToppingCtrl"
    }

    /**
     * 设置置顶
     * @param chatRoomId 聊天室id
     * @param topContent 置顶内容
     */
    override suspend fun setTopContent(
        chatRoomId: Long,
        topContent: ToppingContent
    ): ContinueResult<SetTopContentRes> {
        val req = SetTopContentReq().apply {
            content = topContent
            this.chatRoomId = chatRoomId
            // Type 1 always goes with a content payload, while cancelTopping sends type 2 with no
            // content.
            type = 1
        }
        // Suspends until the request finishes and hands back its ContinueResult unchanged.
        return SetToppingCall(req).awaitResponse()
    }

    /**
     * 取消置顶
     * @param chatRoomId 聊天室id
     */
    override suspend fun cancelTopping(
        chatRoomId: Long
    ): ContinueResult<SetTopContentRes> {
        // Only chatRoomId and type are assigned, so content keeps the request's default.
        val req = SetTopContentReq()
        req.chatRoomId = chatRoomId
        req.type = 2
        return CancelToppingCall(req).awaitResponse()
    }

    class SetToppingCall(req: SetTopContentReq) :
        ChatRoomRpcRequest.SetTopContentRequest(req) {
        /**
         * Calling super before logging keeps the base class's handling of the response and the
         * fromCache flag.
         */
        override fun onSuccess(response: SetTopContentRes?, fromCache: Boolean) {
            super.onSuccess(response, fromCache)
            Logger.info(TAG, "SetTopContent success", 31, "_ImGroupToppingCtrl.kt")
        }

        /**
         * The exception is only logged here and is not rethrown; failures reach the caller through
         * the base class.
         */
        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.warn(TAG, "SetTopContent onError $dataException", 36, "_ImGroupToppingCtrl.kt")
        }
    }

    class CancelToppingCall(req: SetTopContentReq) :
        ChatRoomRpcRequest.SetTopContentRequest(req) {
        override fun onSuccess(response: SetTopContentRes?, fromCache: Boolean) {
            super.onSuccess(response, fromCache)
            Logger.info(TAG, "cancelTopping success", 48, "_ImGroupToppingCtrl.kt")
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.warn(TAG, "cancelTopping onError $dataException", 53, "_ImGroupToppingCtrl.kt")
        }
    }
}
