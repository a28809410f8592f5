package im.chat

import app.rpc.FriendRpcRequest
import log.Logger
import pelbevio.nano.FriendExt
import java.util.concurrent.CopyOnWriteArrayList

/**
 * GroupService.systemOfficialMsgCtrl: pages the official/system messages from the friend server
 * and hands newly received ones to the registered listeners.
 */
class SystemFeedbackCtrl : SystemFeedbackRepository {
    companion object {
        private const val TAG = "SystemFeedbackCtrl"
    }

    private val listeners = CopyOnWriteArrayList<SystemOfficialListener>()

    /** One page after lastId (0 for the first); null when the request fails. */
    override suspend fun loadMoreFeedback(lastId: Int): FriendExt.GetMoreSystemFeedbackV2Res? {
        val req = FriendExt.GetMoreSystemFeedbackV2Req()
        req.lastId = lastId
        val result = FriendRpcRequest.GetMoreSystemFeedbackV2Request(req).executeSuspend()
        if (!result.isSuccess) {
            Logger.w(TAG, "loadMoreFeedback lastId=$lastId failed: ${result.error}")
        }
        return result.data
    }

    /** Delivers a newly received system message to every listener. */
    fun onSystemFeedback(systemMsg: FriendExt.SystemFeedbackInfo) {
        listeners.forEach { it.onSystemFeedback(systemMsg) }
    }

    override fun addSystemOfficialListener(systemOfficialListener: SystemOfficialListener) {
        if (!listeners.contains(systemOfficialListener)) listeners.add(systemOfficialListener)
    }

    override fun removeSystemOfficialListener(systemOfficialListener: SystemOfficialListener) {
        listeners.remove(systemOfficialListener)
    }
}
