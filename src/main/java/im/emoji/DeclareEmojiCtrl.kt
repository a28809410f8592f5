/*
 * Holds emoji reactions on messages in the current chat room and sends them to the server in
 * batches. updateAttitude records one attitude per emoji per message sequence number and restarts
 * a delayed flush. When the delay passes, or when quitGroup runs, the pending map is copied,
 * cleared and sent as one DeclareMessageAttitudeReq tagged with chatRoomId. enterGroup must run
 * first to set the room id, and it drops anything still pending. getEmojiList lazily loads and
 * caps the standard emoji list.
 */
package im.emoji

import app.config3.AppInfo
import app.rpc.ChatRoomRpcRequest
import app.util2.ThreadUtil
import com.talmero.pcgo.im.api.data.custom.Emojicon
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import app.im4.MessageAttitudeCtrl as AdvancedMsgListener
import app.im4.CustomEmojiService
import app.im4.GroupService
import java.util.concurrent.ConcurrentHashMap
import log.Logger
import pelbevio.nano.ChatRoomExt

class DeclareEmojiCtrl : AdvancedMsgListener {
    /**
     * Filled on the first getEmojiList call and reused afterwards.
     */
    private val emojiCache = ArrayList<Emojicon>()
    /**
     * Pending attitudes keyed by message sequence number, awaiting the next flush.
     */
    private val attitudeCache = ConcurrentHashMap<Long, List<ChatRoomExt.MessageAttitude>>()

    /**
     * 当前群的roomId
     */
    private var chatRoomId = 0L

    // Sends all cached attitudes in one request
    private val flushTask = object : Runnable {
        override fun run() {
            if (!attitudeCache.isNullOrEmpty() && !attitudeCache.values.isNullOrEmpty()) {
                // Sends a copy so the shared map can be cleared right away and new updates start a
                // fresh batch.
                HashMap(attitudeCache).also {
                    attitudeCache.clear()
                    sendAttitudes(it)
                }
            }
        }
    }

    override fun getEmojiList(): List<Emojicon> {
        if (emojiCache.isEmpty()) {
            ServiceManager.getService(CustomEmojiService::class.java).standardEmojiCtrl.getEmojis(1).let {
                val list = it as ArrayList<Emojicon>
                emojiCache.clear()
                // Caps the list at MAX_SIZE: 25 standard emojis leave the first 20, while 12 are
                // kept as they are.
                if (list.size > MAX_SIZE) {
                    ArrayList(list.slice(0 until MAX_SIZE)).let { emojiCache.addAll(it) }
                } else {
                    emojiCache.addAll(list)
                }
            }
        }
        return emojiCache
    }

    override fun enterGroup() {
        attitudeCache.clear()
        ServiceManager.getService(GroupService::class.java).groupModule.currentGroup?.chatRoomId.let {
            // Falls back to 0 when there is no current group.
            chatRoomId = it ?: 0
        }
        Logger.i(TAG, "enterGroup mChatRoomId = $chatRoomId", 91, "_ImGroupDeclareEmojiCtrl.kt")
    }

    override fun quitGroup() {
        Logger.i(TAG, "quiteGroup", 95, "_ImGroupDeclareEmojiCtrl.kt")
        // Pending attitudes are sent before chatRoomId is reset, because sendAttitudes reads the
        // room id.
        if (attitudeCache.isNotEmpty()) {
            HashMap(attitudeCache).also {
                attitudeCache.clear()
                sendAttitudes(it)
            }
        }
        chatRoomId = 0

    }

    override fun hasAttitude(msgSeq: Long): Boolean {
        return !attitudeCache[msgSeq].isNullOrEmpty()
    }

    override fun updateAttitude(msgSeq: Long, attitude: ChatRoomExt.MessageAttitude) {
        Logger.i(TAG, "changeDeclareEmojiCache Long: $Long msgSeq:$msgSeq attitudeList:$attitude", 61, "_ImGroupDeclareEmojiCtrl.kt")
        var attitudeList = attitudeCache[msgSeq] as? ArrayList
        if (!attitudeList.isNullOrEmpty()) {
            var index = -1
            // Matching by emoji keeps at most one attitude per emoji on a message: a repeat
            // replaces the earlier entry, and a new emoji is appended.
            for ((i, mAttitude) in attitudeList.withIndex()) {
                if (mAttitude.emoji == attitude.emoji) {
                    index = i
                    break
                }
            }
            Logger.i(TAG, "changeDeclareEmojiCache index = $index", 71, "_ImGroupDeclareEmojiCtrl.kt")
            if (index == -1) {
                attitudeList.add(attitude)
            } else {
                attitudeList[index] = attitude
            }
        } else {
            attitudeList = ArrayList<ChatRoomExt.MessageAttitude>().also {
                it.add(attitude)
                attitudeCache[msgSeq] = it
            }
        }
        // Removing and then reposting the task restarts the 2000 delay on every update, so a burst
        // of reactions is sent once after the last one.
        ThreadUtil.removeCallbacks(flushTask)
        ThreadUtil.postDelayed(1, flushTask, 2000)
        if (AppInfo.isDebug) {
            for (i in attitudeList) {
                Logger.d(TAG, "changeDeclareEmojiCache attitude $i", 83, "_ImGroupDeclareEmojiCtrl.kt")
            }
        }
    }

    private fun sendAttitudes(map: HashMap<Long, List<ChatRoomExt.MessageAttitude>>) {
        Logger.i(TAG, "sendDeclareEmoji  msgSeq:${map.size}", 110, "_ImGroupDeclareEmojiCtrl.kt")
        val emojiList = ArrayList<ChatRoomExt.DeclareMessageAttitude>()
        for ((seq, attitudes) in map) {
            // One DeclareMessageAttitude per message sequence, carrying that message's attitude
            // list.
            emojiList.add(ChatRoomExt.DeclareMessageAttitude().apply {
                msgSeq = seq
                declareList = attitudes.toTypedArray()
            })
        }
        val req = ChatRoomExt.DeclareMessageAttitudeReq()
        req.chatRoomId = chatRoomId
        req.declareList = emojiList.toTypedArray()
        DeclareAttitudeTask(req).execute()
    }

    /**
     * Callbacks keep the inherited handling and only add logging.
     */
    class DeclareAttitudeTask(req: ChatRoomExt.DeclareMessageAttitudeReq) : ChatRoomRpcRequest.DeclareMessageAttitudeRequest(req) {
        override fun onResponse(response: ChatRoomExt.DeclareMessageAttitudeRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.i(TAG, "sendDeclareEmoji success", 125, "_ImGroupDeclareEmojiCtrl.kt")
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.w(TAG, "sendDeclareEmoji error $dataException", 130, "_ImGroupDeclareEmojiCtrl.kt")
        }
    }

    companion object {
        private const val TAG = "ImGroupDeclareEmojiCtrl"
        private const val MAX_SIZE = 20
    }
}
