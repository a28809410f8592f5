/*
 * Feeds the live bar view with chat messages, filtered by the user's per-type switches. History is
 * shown when the view is created while already in a room, or when a room join succeeds. Incoming
 * messages from TalkMessageEvent and TalkMessagesEvent are filtered, queued in pendingMessages and
 * handed to a MessageBatcher, whose onBatch pushes them to the view. Event subscription lasts from
 * onCreateView to onDestroy. pollPendingMessage drains the queue and checks each message's switch
 * again at poll time.
 */
package game.toolbar.live

import log.Logger
import app.util2.LimitQueue
import app.batch.MessageBatcher
import mvp.BasePresenter
import gameevents.OwnerCtrlHideEvent
import storage.KeyValueStore
import org.greenrobot.eventbus.Subscribe
import com.talmero.room.api.bean.TalkMessage
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import room.RoomService2
import app.room.model.HistoryTalkMessages
import app.room.model.NewTalkMessageEvent
import app.room.model.RoomJoinSuccessEvent
import app.room.model.TalkMessageEvent
import app.room.model.TalkMessagesEvent
import app.config3.AppLogger as EventRegistry
import app.user.ctrl.UserService2
import org.greenrobot.eventbus.ThreadMode

class LiveBarPresenter : BasePresenter<LiveBarMessageView>() {

    companion object

    /**
     * Collects accepted messages, and each batch it emits reaches the view as new messages.
     */
    private val messageListener = MessageListener()
    /**
     * Becomes true once history is shown, on view creation or after a join success. While it is
     * false, every join success shows history, and a rejoin shows it either way.
     */
    private var historyLoaded = false
    /**
     * Holds accepted messages waiting to be polled, built with limit 100. Within this class, only
     * pollPendingMessage removes entries.
     */
    private val pendingMessages = LimitQueue<TalkMessage>(100)

    inner class MessageListener : MessageBatcher<TalkMessage>() {
        override fun onBatch(data: List<TalkMessage>) {
            view?.showNewMessages(data)
        }
    }

    /**
     * History messages come first, then half messages. Each group is filtered through
     * isMessageEnabled and keeps its order.
     */
    private fun collectVisibleHistory(): List<TalkMessage> {
        val historyMsgList = ServiceManager.getService(RoomService2::class.java).roomSession.talkInfo.historyMessages
        val halfMessageList = ServiceManager.getService(RoomService2::class.java).roomSession.talkInfo.talkMessages
        val list = mutableListOf<TalkMessage>()
        list.addAll(historyMsgList.filter { isMessageEnabled(it) })
        list.addAll(halfMessageList.filter { isMessageEnabled(it) })
        return list
    }

    override fun onCreateView() {
        super.onCreateView()
        // Enables the subscriber methods below, and is paired with unregisterSafely in onDestroy.
        EventRegistry.registerSafely(this)
        val beInRoom = ServiceManager.getService(RoomService2::class.java).roomSession.isEnterRoom
        // 已在房间内时直接显示历史消息
        if (!historyLoaded && beInRoom) {
            Logger.i("LiveBarPresenter", "onCreateView getHistoryMessages", 48, "_LiveBarPresenter.kt")
            historyLoaded = true
            view?.showHistoryMessages(collectVisibleHistory())
        }
    }

    //eventbus回调方法不能定义为private，否则eventbus无法正确创建生成的索引类
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun joinRoomSuccessEvent(roomJoinSuccess: RoomJoinSuccessEvent?) {
        val isRejoin = ServiceManager.getService(RoomService2::class.java).roomSession.isRejoin
        // The join event itself is only logged. The decision rests on historyLoaded and the
        // session's rejoin flag.
        if (!historyLoaded || isRejoin) {
            Logger.i("LiveBarPresenter", "joinRoomSuccessEvent getHistoryMessages $roomJoinSuccess", 63, "_LiveBarPresenter.kt")
            historyLoaded = true
            view?.showHistoryMessages(collectVisibleHistory())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventRegistry.unregisterSafely(this)
    }

    /**
     * MAIN_ORDERED always queues delivery on the main thread, even when the event is posted from
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onGameRoomOwnerCtrlHideEvent(event: OwnerCtrlHideEvent) {
        view?.hideOwnerControl()
    }

    /**
     * With no threadMode, this runs on the posting thread.
     */
    @Subscribe
    fun onLocalMessageEvent(event: TalkMessageEvent) {
        val talkMessage = event.message
        val match = isMessageEnabled(talkMessage)
        Logger.d("LiveBarPresenter", "onLocalMessageEvent match=$match, msg=$talkMessage", 126, "_LiveBarPresenter.kt")
        if (match) {
            // Each accepted message goes both to the pending queue and to the batcher that updates
            // the view.
            addPendingMessage(talkMessage)
            messageListener.add(talkMessage)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onNewTranslateMessage(event: HistoryTalkMessages) {
        view?.showTranslatedMessages(event.talkMessages)
    }

    /**
     * 有消息触发
     */
    @Subscribe
    fun onTalkMessagesEvent(event: TalkMessagesEvent) {
        Logger.d("LiveBarPresenter", "msg interval > 300ms", 113, "_LiveBarPresenter.kt")
        // Messages that fail isMessageEnabled are dropped before they reach either the queue or
        // the batcher.
        val data = mutableListOf<TalkMessage>()
        val messages = event.messages
        messages.forEach {
            if (isMessageEnabled(it)) {
                data.add(it)
            }
        }
        //上一条还没播完的消息都放到等待中
        addPendingMessages(data)
        //消息滚动列表
        messageListener.addAll(data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWelcomeTalkMessageEvent(event: NewTalkMessageEvent) {
        Logger.i("LiveBarPresenter", "OnWelcomeTalkMessageEvent", 135, "_LiveBarPresenter.kt")
        // A null talkMessage returns without touching the view.
        view?.showWelcomeMessage(event.message ?: return)
    }

    fun addPendingMessage(msg: TalkMessage) {
        pendingMessages.add(msg)
    }

    fun addPendingMessages(msgList: List<TalkMessage>) {
        pendingMessages.addAll(msgList)
    }

    /**
     * Recurses past messages whose switch is now off, so a message queued while enabled and
     * disabled later is thrown away. Returns null when the queue is empty or every remaining
     * message is disabled.
     */
    fun pollPendingMessage(): TalkMessage? {
        var message: TalkMessage? = null
        if (!pendingMessages.isEmpty()) {
            message = pendingMessages.poll()
            if (message != null && !isMessageEnabled(message)) {
                message = pollPendingMessage()
            }
        }
        return message
    }

    // 按消息类型读取当前用户的直播消息开关
    fun isMessageEnabled(msg: TalkMessage): Boolean {
        // Each key is a prefix plus the user id; for example, user 42 with type 2 reads
        // room_key_live_gift42. A missing key counts as enabled, and types other than 0, 2 and 29
        // are always enabled.
        val userId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        val keyValueStore = KeyValueStore.getInstance(BaseApp.gContext)
        return when (msg.type.toInt()) {
            0 -> keyValueStore.getBoolean("room_key_live_talk" + userId, true)
            2 -> keyValueStore.getBoolean("room_key_live_gift" + userId, true)
            29 -> keyValueStore.getBoolean("room_key_live_broadcast_gift" + userId, true)
            else -> true
        }
    }
}
