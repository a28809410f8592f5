/*
 * Holds the state of one chat room screen in LiveData and keeps it current from event-bus
 * handlers, RPC calls and a poll monitor. The owner must set chatRoomId first; a successful join
 * event then reads cached group info to publish the room name, online count and join result, sets
 * the report base and enter time, may turn no-disturbing off on first entry, and shows a topping
 * banner unless it was closed before. Closed banners are remembered per room and chat id in
 * KeyValueStore. Between ON_START and ON_STOP the HttpPollMonitor is attached with this object as
 * its PollListener, and run fetches the online count. onCleared reports how long the room was
 * open.
 */
package com.talmero.pcgo.im.ui

import im.event.DiceMessageHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config3.AppLogger
import channel.CurrentChannelResolver
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.custom.CustomMessageDice
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import events.FinishEvent
import imevent.ChatRoomEnterResultEvent as JoinGroupEvent
import events.PlayerExitGroupEvent
import events.SetTopContentSuccessEvent
import app.home.ActivityService
import kotlinx.coroutines.launch
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import net.telmeto.HttpPollMonitor
import net.telmeto.PollListener
import im.chatroom.report.ChatRoomReportBase
import im.chatroom.report.ChatRoomReporter
import app.protocol.result.ContinueResult
import app.rpc.ChatRoomRpcRequest
import app.im4.CustomEmojiService
import app.im4.GroupService
import util.HomeChatRoomEnterRecorder as ChatRoomEnterState
import storage.KeyValueStore
import org.greenrobot.eventbus.Subscribe
import app.util2.ErrorUtils
import app.util2.ResourceUtil
import pelbevio.nano.ChatRoomExt.ApplyJoinChatRoomReq
import pelbevio.nano.ChatRoomExt.GetChatRoomOnlineNumReq
import pelbevio.nano.ChatRoomExt.SetChatRoomDisturbingReq
import pelbevio.nano.ChatRoomExt.SetChatRoomDisturbingRes
import pelbevio.nano.ChatRoomExt.ToppingContent

class ChatRoomViewModel : ViewModel(), PollListener, LifecycleObserver {
    /**
     * Stays zero until a successful join event, so onCleared treats a positive value as proof that
     * the room was entered.
     */
    private var enterTime = 0L
    /**
     * Set only in onJoinGroupEvent, and true only when the group's roomType equals 5.
     */
    var isShowEditRoom = false
        private set
    /**
     * Must be set before the join event and the first poll. A value of zero or below makes
     * onJoinGroupEvent stop early.
     */
    var chatRoomId = 0L
    val onlineNumLiveData = MutableLiveData<Int>()
    val roomName = MutableLiveData<String>()
    val refreshTrigger = MutableLiveData<Boolean>()
    /**
     * Holds (success, room id). A failed join posts (false, 0).
     */
    val joinResult = MutableLiveData<Pair<Boolean, Long>>()
    private var isEventFinished = true
    val toppingLiveData = MutableLiveData<ToppingContent>()
    /**
     * Zeros until a join succeeds. onCleared passes it unchanged to the report.
     */
    private var roomStats = ChatRoomReportBase(0L, 0L, 0)
    /**
     * Built lazily on the first ON_START, with this ViewModel passed in as its PollListener.
     */
    private val onlineNumController by lazy { HttpPollMonitor(this) }
    val diceUuidLiveData = MutableLiveData<String>()

    init {
        // Paired with unregisterSafely in onCleared, so registration lasts as long as the
        // ViewModel.
        AppLogger.registerSafely(this)
        ServiceManager.getService(CustomEmojiService::class.java).customEmojiCtrl.refresh()
    }

    // On first entry into the room, turns no-disturbing off and marks the room as entered
    private fun handleNoDisturbing() {
        // The room counts as entered only once an earlier no-disturbing request has succeeded with
        // skipMarkEntered false.
        val isEntered = ChatRoomEnterState.hasEntered(chatRoomId)
        Logger.info("ChatRoomViewModel", "handleNoDisturbing isEntered:$isEntered", 115, "_ChatRoomViewModel.kt")
        if (!isEntered) {
            // Passing false for skipMarkEntered marks the room after the request succeeds. A
            // failed request leaves it unmarked, so the next join tries again.
            setChatRoomDisturbing(chatRoomId, false, false)
        }
    }

    fun applyToJoinChatRoom(answer: String?) {
        Logger.info("ChatRoomViewModel", "applyToJoinChatRoom,chatroomId=$chatRoomId answer=$answer", 172, "_ChatRoomViewModel.kt")
        // Runs in viewModelScope, so a request still pending is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            val req = ApplyJoinChatRoomReq()
            req.answer = answer
            req.chatRoomId = chatRoomId
            ChatRoomRpcRequest.ApplyJoinChatRoomRequest(req).awaitResponse()
                .onSuccess {
                    Logger.info("ChatRoomViewModel", "ApplyJoinChatRoom success", 178, "_ChatRoomViewModel.kt")
                    ToastUtils.show(ResourceUtil.getString(R.string.im_chat_room_apply_success))
                }
                .onError {
                    ToastUtils.show(it.message)
                    Logger.error("ChatRoomViewModel", "ApplyJoinChatRoom is error =${it.message}", 182, "_ChatRoomViewModel.kt")
                }
        }
    }

    fun closeTopping(toppingContent: ToppingContent) {
        // Records the dismissal so that tryShowTopping skips this room and chat pair from now on.
        val key = buildCloseToppingKey(chatRoomId, toppingContent.chatId)
        Logger.info("ChatRoomViewModel", "closeTopping toppingContent $toppingContent key $key", 216, "_ChatRoomViewModel.kt")
        KeyValueStore.getInstance(BaseApp.getContext()).putBoolean(key, true)
    }

    private fun buildCloseToppingKey(chatRoomId: Long, chatId: Long): String {
        // The two ids are joined with no separator. For example, room 12 and chat 345 give
        // "ChatRoomViewModel_key_close_topping12345".
        return "ChatRoomViewModel_key_close_topping$chatRoomId$chatId"
    }

    fun isCloseTopping(chatRoomId: Long, chatId: Long): Boolean {
        val key = buildCloseToppingKey(chatRoomId, chatId)
        Logger.info("ChatRoomViewModel", "isCloseTopping keyCloseTopping $key", 231, "_ChatRoomViewModel.kt")
        // Defaults to false, so a banner shows until it has been closed.
        return KeyValueStore.getInstance(BaseApp.getContext()).getBoolean(key, false)
    }

    override fun getIntervalMillis(): Long {
        // The poll interval of 60,000 ms, which is one minute.
        return 60000L
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onActivityStart() {
        Logger.info("ChatRoomViewModel", "startPoll pollRefreshOnlineNum", 277, "_ChatRoomViewModel.kt")
        // Attach and release follow start and stop, so polling runs only while the observed
        // lifecycle is started.
        onlineNumController.attach()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onActivityStop() {
        Logger.info("ChatRoomViewModel", "stopPoll pollRefreshOnlineNum", 283, "_ChatRoomViewModel.kt")
        onlineNumController.release()
    }

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
        // The duration is now minus enterTime. For example, entering at 1,000,000 ms and clearing
        // at 1,090,000 ms reports 90,000 ms.
        if (enterTime > 0L) {
            ChatRoomReporter.reportChatRoomInTime(System.currentTimeMillis() - enterTime, roomStats)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDiceMessageClicked(action: DiceMessageHolder) {
        Logger.info("ChatRoomViewModel", "onDiceMessageClicked action ${action.dice.customData}", 125, "_ChatRoomViewModel.kt")
        // Null custom data passes this nullable cast as null. A non-null value of another type
        // makes the cast throw.
        val customMessageDice = action.dice.customData as CustomMessageDice?
        if (customMessageDice != null) {
            val uuid = customMessageDice.uuid
            if (uuid != null) {
                // Assigned directly, which relies on the MAIN thread mode of this subscriber.
                diceUuidLiveData.value = uuid
            }
        }
    }

    @Subscribe
    fun onFinishAction(event: FinishEvent) {
        // Ignores events for other rooms. postValue is used because this subscriber uses the
        // default thread mode and may run off the main thread.
        if (event.chatRoomId == chatRoomId) {
            isEventFinished = event.isFinished
            refreshTrigger.postValue(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJoinGroupEvent(event: JoinGroupEvent) {
        if (!event.isSuccess) {
            Logger.warn("ChatRoomViewModel", "onJoinGroupEvent return, cause isSuccess:${event.isSuccess}, errorCode:${event.errorCode}", 77, "_ChatRoomViewModel.kt")
            // Reports failure with room id 0. None of the room state is changed.
            joinResult.postValue(Pair(false, 0L))
            return
        }
        if (chatRoomId <= 0L) {
            Logger.warn("ChatRoomViewModel", "onJoinGroupEvent return, cause chatRoomId <= 0", 83, "_ChatRoomViewModel.kt")
            return
        }
        val groupModule = ServiceManager.getService(GroupService::class.java).groupModule
        // Group info comes from the local group module, which may be null. Either null stops
        // handling without posting a join result.
        val groupInfo = groupModule?.getGroupInfo(chatRoomId)
        if (groupInfo == null) {
            Logger.warn("ChatRoomViewModel", "onJoinGroupEvent return, groupInfo is null", 89, "_ChatRoomViewModel.kt")
            return
        }
        // A missing title becomes an empty room name.
        val groupName = groupInfo.title ?: ""
        val onlineNum = groupInfo.onlineNum
        val showEditRoom = groupInfo.roomType == 5
        isShowEditRoom = showEditRoom
        Logger.info("ChatRoomViewModel", "onJoinGroupEvent groupName:$groupName, onlineNum:$onlineNum isShowEditRoom $showEditRoom", 98, "_ChatRoomViewModel.kt")
        // Replaces the zero report base with the ids of the joined room. Together with enterTime,
        // this is what onCleared reports.
        roomStats = ChatRoomReportBase(groupInfo.chatRoomId, groupInfo.channelId, groupInfo.communityId)
        enterTime = System.currentTimeMillis()
        onlineNumLiveData.postValue(onlineNum)
        roomName.postValue(groupName)
        joinResult.postValue(Pair(true, chatRoomId))
        // Runs after the join result is posted. It sends a request only on the first entry into
        // this room.
        handleNoDisturbing()
        if (groupInfo.toppingContent != null) {
            // The non-null assertion follows the null check on the same property.
            tryShowTopping(groupInfo.chatRoomId, groupInfo.toppingContent!!)
        }
    }

    @Subscribe
    fun onPlayerExitGroupAction(event: PlayerExitGroupEvent) {
        refreshTrigger.postValue(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetTopContentSuccess(event: SetTopContentSuccessEvent) {
        Logger.info("ChatRoomViewModel", "onSetTopContentSuccess event ${event.toppingContent}", 208, "_ChatRoomViewModel.kt")
        // A topping with empty info is ignored, so a banner already shown stays in place.
        if (event.toppingContent.info.isNotEmpty()) {
            tryShowTopping(event.chatRoomId, event.toppingContent)
        }
    }

    override fun run() {
        Logger.info("ChatRoomViewModel", "pollRefreshOnlineNum run", 238, "_ChatRoomViewModel.kt")
        viewModelScope.launch {
            // The channel comes from the group info found for the top activity. If there is none,
            // the id falls back to 0 and the poll is skipped.
            val groupInfo = CurrentChannelResolver.findGroupInfo(BaseApp.gStack.topActivity)
            val channelId = groupInfo?.channelId ?: 0L
            if (channelId <= 0L) {
                Logger.warn("ChatRoomViewModel", "GetChatRoomOnlineNumReq return, cause channelId <= 0", 245, "_ChatRoomViewModel.kt")
                return@launch
            }
            val req = GetChatRoomOnlineNumReq()
            req.channelId = channelId
            req.chatRoomId = chatRoomId
            Logger.info("ChatRoomViewModel", "GetChatRoomOnlineNumReq channelId:$channelId, chatRoomId:$chatRoomId", 252, "_ChatRoomViewModel.kt")
            // Suspends until the response arrives. A success with null data posts nothing.
            val result = ChatRoomRpcRequest.GetChatRoomOnlineNumRequest(req).awaitResponse()
            if (result.isSuccess) {
                val res = result.data
                if (res != null) {
                    Logger.info("ChatRoomViewModel", "GetChatRoomOnlineNumReq success $res", 257, "_ChatRoomViewModel.kt")
                    onlineNumLiveData.postValue(res.onlineNum)
                }
            } else {
                Logger.warn("ChatRoomViewModel", "GetChatRoomOnlineNumReq error ${result.error}", 261, "_ChatRoomViewModel.kt")
                // A failed poll shows an error to the user, once for each failing interval.
                ErrorUtils.showError(result.error)
            }
        }
    }

    // When skipMarkEntered is false, a successful request marks the room as entered
    fun setChatRoomDisturbing(chatRoomId: Long, isNoDisturbing: Boolean, skipMarkEntered: Boolean = true) {
        // Runs asynchronously. The local group info and the matching controller are updated only
        // after the server accepts the change.
        Logger.info("ChatRoomViewModel", "setChatRoomDisturbing chatRoomId=$chatRoomId     isNoDisturbing=$isNoDisturbing", 144, "_ChatRoomViewModel.kt")
        viewModelScope.launch {
            val result = requestSetDisturbing(chatRoomId, isNoDisturbing)
            Logger.info("ChatRoomViewModel", "setChatRoomDisturbing result isSuccess ${result.isSuccess}", 147, "_ChatRoomViewModel.kt")
            if (result.isSuccess) {
                val groupInfo = ServiceManager.getService(GroupService::class.java).groupModule.getGroupInfo(chatRoomId)
                if (groupInfo != null) {
                    groupInfo.setNoDisturbing(isNoDisturbing)
                    // Rooms with roomType 7 update the home community controller; every other type
                    // goes to the group chat room controller.
                    if (groupInfo.roomType == 7) {
                        ServiceManager.getService(ActivityService::class.java).homeCommunityCtrl.updateNoDisturbing(chatRoomId, isNoDisturbing)
                    } else {
                        ServiceManager.getService(GroupService::class.java).chatRoomCtrl.setChatRoomNoDisturbing(chatRoomId, isNoDisturbing)
                    }
                }
                if (!skipMarkEntered) {
                    ChatRoomEnterState.markEntered(chatRoomId)
                }
            } else {
                // A null error passes a null message to the toast.
                ToastUtils.show(result.error?.message)
            }
        }
    }

    override fun stop() {
        // Only logs. Stopping the poll is done by release in onActivityStop.
        Logger.info("ChatRoomViewModel", "pollRefreshOnlineNum stop", 272, "_ChatRoomViewModel.kt")
    }

    private fun tryShowTopping(chatRoomId: Long, toppingContent: ToppingContent) {
        // Checks the dismissal flag for the room id passed in, not the chatRoomId field.
        val closeTopping = isCloseTopping(chatRoomId, toppingContent.chatId)
        Logger.info("ChatRoomViewModel", "tryShowTopping toppingContent=$toppingContent isCloseTopping: $closeTopping", 222, "_ChatRoomViewModel.kt")
        Logger.verbose("ChatRoomViewModel", 223, "_ChatRoomViewModel.kt")
        if (!closeTopping) {
            // Set synchronously. Both callers subscribe on the MAIN thread.
            toppingLiveData.value = toppingContent
        }
    }

    private suspend fun requestSetDisturbing(chatRoomId: Long, isNoDisturbing: Boolean): ContinueResult<SetChatRoomDisturbingRes> {
        val req = SetChatRoomDisturbingReq()
        req.chatRoomId = chatRoomId
        req.noDisturbing = isNoDisturbing
        // An anonymous subclass adds logging to both callbacks and calls super first, so the base
        // handling still runs before awaitResponse returns the result.
        return object : ChatRoomRpcRequest.SetChatRoomDisturbingRequest(req) {
            override fun onResponse(response: SetChatRoomDisturbingRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info("ChatRoomViewModel", "setChatRoomDisturbing rsp $response", 195, "_ChatRoomViewModel.kt")
            }

            override fun onError(dataException: DataException, fromCache: Boolean) {
                super.onError(dataException, fromCache)
                Logger.warn("ChatRoomViewModel", "setChatRoomDisturbing dataException $dataException", 200, "_ChatRoomViewModel.kt")
            }
        }.awaitResponse()
    }

    companion object
}
