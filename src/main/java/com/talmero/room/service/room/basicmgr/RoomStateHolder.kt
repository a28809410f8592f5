/*
 * Keeps a copy of every line these methods handle, except the live guide line, in mCachedMessages.
 * It sends each line to the screen by one of two paths. addMessage, and everything that calls it,
 * queues through mPusher, while enter lines and the user's own sent lines are posted at once as
 * AppLogger events. Chat broadcasts from other users arrive through the bus subscriber onChat and
 * are turned into TalkMessages. The cache is locked on itself, copied out on read, and cleared
 * together with the live guide line on room exit.
 */
package com.talmero.room.service.room.basicmgr

import android.os.Looper
import app.config3.AppLogger
import app.room.model.NewTalkMessageEvent
import app.room.model.TalkMessageEvent
import app.rpc.RoomRequest2
import app.user.ctrl.UserService2
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.room.api.bean.TalkBean
import com.talmero.room.api.bean.TalkMessage
import log.Logger
import org.greenrobot.eventbus.Subscribe
import pelbevio.nano.RoomExt
import room.ITalkCtrl

/**
 * The room's talk controller (getTalkCtrl): keeps the chat lines of the current room, adds local
 * lines (system tips, cost tips, welcome and follow lines) through the 300 ms TalkMessagePusher,
 * and sends the user's own lines to the server, showing them at once.
 */
class RoomStateHolder : BaseRoomCtrl(), TalkCtrl, ITalkCtrl, RoomTipPresenter {

    companion object {
        private const val TAG = "RoomStateHolder"
    }

    /**
     * The pusher is given the main looper, whichever thread calls addMessage.
     */
    private val mPusher = TalkMessagePusher(Looper.getMainLooper())
    /**
     * Guarded by synchronizing on the list itself. Readers get a copy, so the list itself never
     * leaves this class.
     */
    private val mCachedMessages = ArrayList<TalkMessage>()
    private var mLiveGuideMessage: TalkMessage? = null

    override fun addMessage(talkMessage: TalkMessage) {
        cache(talkMessage)
        mPusher.postMessage(talkMessage)
    }

    /**
     * Enter lines skip the pusher and go out at once as a NewTalkMessageEvent, but they are still
     * cached.
     */
    override fun addEnterTalk(message: TalkMessage) {
        cache(message)
        AppLogger.postCallback(NewTalkMessageEvent(message))
    }

    override fun addFollowTalk(message: TalkMessage) {
        addMessage(message)
    }

    override fun showTip(tip: String) {
        addMessage(systemMessage(tip))
    }

    fun addCostTip(cost: String) {
        addMessage(systemMessage(cost))
    }

    fun sendTalkMessage(talkMessage: TalkMessage) {
        sendMessage(talkMessage)
    }

    /**
     * The line is shown at once as a local message; a failed send shows the server's message.
     */
    fun sendMessage(talkMessage: TalkMessage) {
        val myId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        // The sender id is set only when data is present. A message with null data gets no sender
        // id, and its request carries freeFlag 0.
        talkMessage.data?.sendId = myId
        Logger.info(TAG, "sendMessage type ${talkMessage.type}", 66, "_RoomStateHolder.kt")
        // The line is cached and its TalkMessageEvent posted before the request is made. It
        // therefore shows even if the send fails later.
        cache(talkMessage)
        AppLogger.postCallback(TalkMessageEvent(talkMessage))
        val req = RoomExt.ChatReq()
        req.content = talkMessage.content.orEmpty()
        // The message holds type as a Long, and it is narrowed to Int for the request.
        req.type = talkMessage.type.toInt()
        req.freeFlag = talkMessage.data?.freeFlag ?: 0
        val request = object : RoomRequest2.SendChatRequest(req) {
            override fun onFailure(error: DataException, fromCache: Boolean) {
                super.onFailure(error, fromCache)
                Logger.info(TAG, "sendMessage fail ${error.code} ${error.message}", 74, "_RoomStateHolder.kt")
                ToastUtils.show(error.message)
            }
        }
        // config is used as the request's handler only when it is non-null; otherwise the request
        // runs without withHandler.
        val handler = config
        if (handler != null) request.withHandler(handler)
        request.execute()
    }

    /**
     * A chat line of the room (push 1100125) joins the talk panel; the sender's own line is
     * already shown by sendMessage.
     */
    @Subscribe
    fun onChat(chat: RoomExt.BroadcastChat) {
        val myId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        // The user's own broadcast is dropped because sendMessage already cached and showed it;
        // without this check the line would appear twice.
        if (chat.playerId == myId) return
        val bean = TalkBean()
        bean.sendId = chat.playerId
        bean.name = chat.name
        bean.wealthLevel = chat.wealthLevel
        bean.charmLevel = chat.charmLevel
        bean.userAvatarIcon = chat.icon
        bean.vipInfo = chat.vipShowInfo
        bean.stampInfo = chat.stampInfo
        bean.freeFlag = chat.freeFlag
        val talkMessage = TalkMessage(chat.playerId)
        talkMessage.content = chat.content
        talkMessage.type = chat.type.toLong()
        talkMessage.flags = chat.flags
        talkMessage.data = bean
        addMessage(talkMessage)
    }

    fun getCachedTalkMessages(): List<TalkMessage> = synchronized(mCachedMessages) { ArrayList(mCachedMessages) }

    fun getLiveGuideMessage(): TalkMessage? = mLiveGuideMessage

    fun setLiveGuideMessage(message: TalkMessage?) {
        mLiveGuideMessage = message
        // The listener event is posted only for a non-null message. Setting null clears the line
        // and posts nothing.
        if (message != null) AppLogger.postCallback(ctrl.AdvancedMsgListener())
    }

    override fun onExitRoom() {
        super.onExitRoom()
        // Cleared under the same lock that cache and getCachedTalkMessages use.
        synchronized(mCachedMessages) { mCachedMessages.clear() }
        mLiveGuideMessage = null
    }

    private fun cache(message: TalkMessage) {
        synchronized(mCachedMessages) { mCachedMessages.add(message) }
    }

    private fun systemMessage(text: String): TalkMessage {
        // System lines take the user's selfId as their id, or 0 when there is no session or roomer
        // info. With an empty TalkBean and type 1, they render as ordinary text lines.
        val talkMessage = TalkMessage(roomSession?.myRoomerInfo?.selfId ?: 0L)
        talkMessage.content = text
        talkMessage.data = TalkBean()
        talkMessage.type = 1
        return talkMessage
    }
}
