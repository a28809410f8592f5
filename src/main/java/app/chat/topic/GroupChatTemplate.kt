/*
 * Runs a one-to-one chat with the friend described by the FriendBean JSON in the bundle. The
 * friend id serves as both draft key and conversation id. There is no join step, so onAttach
 * reports success at once, and outgoing messages carry the friend as receiver data.
 */
package app.chat.topic

import log.Logger
import android.os.Bundle
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.bean.ImQueryHistoryMsgParam
import com.talmero.component.dyim.bean.ImReceiverData
import com.dalvenix.core.service.ServiceManager
import com.tencent.imsdk.v2.V2TIMCustomElem
import app.im.MessageHelper
import org.json.JSONObject
import imservice.ImServiceProvider
import imapi.ImMessageListener

class GroupChatTemplate : BaseChatTemplate() {
    companion object {
        private const val TAG = "SingleChatTemplate"
    }

    /**
     * Zero until restoreState parses the bundle, so onAttach and loading need restoreState to run
     * first.
     */
    private var friendId: Long = 0
    private var friendIcon = ""
    private var friendName = ""

    override fun getDraftKey(): String {
        return friendId.toString()
    }

    override fun getConversationId(): Long {
        return friendId
    }

    override fun getConversationType() = 20

    override fun getChatType() = 1

    override fun onAttach() {
        Logger.d(TAG, "start", 56, "_SingleChatTemplate.kt")
        hasMore = true
        getListener()?.onStart()
        // Registers an inline listener that passes each batch to notifyMessages and then runs
        // handleIncoming on every message.
        ServiceManager.getService(ImServiceProvider::class.java).imMessageCtrl().registerMessageListener(getDraftKey(), getChatType(), object : ImMessageListener {
            override fun onReceiveMessages(list: List<ImBaseMsg>) {
                notifyMessages(list)
                list.forEach { handleIncoming(it) }
            }
        })
        // Reports join result 0 right away, since this chat has nothing to join.
        getListener()?.onJoinResult(0, "")
        loadHistoryPage(20, false)
    }

    override fun restoreState(bundle: Bundle) {
        Logger.d(TAG, "init bundle=$bundle", 44, "_SingleChatTemplate.kt")
        // The id field is required, and getLong throws without it. Icon and name are optional.
        val json = JSONObject(bundle.getString("FriendBean", ""))
        friendId = json.getLong("id")
        friendIcon = json.optString("icon")
        friendName = json.optString("name")
        getListener()?.onInit(bundle)
    }

    override fun loadHistoryPage(pageSize: Int, flush: Boolean) {
        // Skips loading while the IM login controller reports user id 0.
        if (ServiceManager.getService(ImServiceProvider::class.java).imLoginCtrl().getUserId() == 0L) {
            Logger.d(TAG, "loadHistoryMessages userId==0, skip", 81, "_SingleChatTemplate.kt")
            return
        }
        loadHistoryMessages(
            ImQueryHistoryMsgParam(
                id = friendId.toString(),
                imChatType = 1,
                count = pageSize,
                lastMsg = latestMessage
            )
        )
    }

    override fun loadNewerPage(pageSize: Int, flush: Boolean) {

    }

    override fun onRefresh() {
        quitChat()
    }

    override fun sendMessage(imBaseMsg: ImBaseMsg, addToLocal: Boolean) {
        val data = ImReceiverData()
        data.setReceiver(ImReceiverData.Receiver(friendId, friendName, friendIcon))
        // The receiver's id, name and icon are serialized into a custom element and appended to
        // the element findElemByType returns. If no element is found, the message is sent without
        // it.
        MessageHelper.findElemByType(imBaseMsg.message)?.appendElem(V2TIMCustomElem().apply {
            setData(data.toBytes())
        })
        super.sendMessage(imBaseMsg, addToLocal)
    }

    /**
     * Stops paging, leaves the conversation in the IM message controller and notifies the
     * listener.
     */
    fun quitChat() {
        hasMore = false
        ServiceManager.getService(ImServiceProvider::class.java).imMessageCtrl().removeListeners(getDraftKey(), getChatType())
        getListener()?.onQuit()
    }

}
