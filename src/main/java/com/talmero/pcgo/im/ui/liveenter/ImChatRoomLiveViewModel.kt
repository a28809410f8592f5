/*
 * Polls the server for how many live rooms are active in one chat room and publishes the result to
 * the UI through two LiveData fields. The view model is a lifecycle observer: ON_START attaches
 * the HttpPollMonitor held in helper and ON_STOP releases it. run, stop and getIntervalMillis are
 * its PollListener callbacks. run does nothing until initLive has stored the room id, or while the
 * network is down; otherwise it launches one RPC on viewModelScope. Results go into two delegated
 * properties whose observers forward to LiveData only when the value actually changes.
 */
package com.talmero.pcgo.im.ui.liveenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import kotlinx.coroutines.launch
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import log.Logger
import app.util.NetworkUtils
import net.telmeto.HttpPollMonitor
import net.telmeto.PollListener
import app.protocol.result.ContinueResult
import app.rpc.ChatRoomRpcRequest
import pelbevio.nano.ChatRoomExt

class ImChatRoomLiveViewModel : ViewModel(), PollListener, LifecycleObserver {
    /**
     * Zero until initLive. The isInitialized guard in run keeps a request from going out with this
     * default id.
     */
    private var chatRoomId: Long = 0
    val showEnterLiveData = MutableLiveData<Boolean>()
    val roomNumLiveData = MutableLiveData<Int>()
    /**
     * Set only by initLive and never cleared, so one initLive call enables polling for the view
     * model's lifetime.
     */
    private var isInitialized = false

    /**
     * Delegates to RoomNumChangeObserver. Assigning the same count again does not re-notify
     * roomNumLiveData observers.
     */
    private var mInnerLiveRoomCount: Int by RoomNumChangeObserver(0, this)

    /**
     * Delegates to ShowEnterChangeObserver, so showEnterLiveData is posted only on a true/false
     * flip.
     */
    private var mInnerShowEnterView: Boolean by ShowEnterChangeObserver(false, this)

    /**
     * Built on first access without locking (LazyThreadSafetyMode.NONE), so helper must only be
     * touched from one thread, here the lifecycle callbacks.
     */
    private val helper by lazy(LazyThreadSafetyMode.NONE) {
        HttpPollMonitor(this)
    }

    fun initLive(chatRoomId: Long) {
        Logger.info("ChatRoomLiveViewModel", "initLive chatRoomId $chatRoomId", 58, "_ImChatRoomLiveViewModel.kt")
        this.chatRoomId = chatRoomId
        isInitialized = true
    }

    /**
     * Poll interval reported to the monitor: 10000 ms, i.e. ten seconds.
     */
    override fun getIntervalMillis(): Long {
        return 10000L
    }

    /**
     * Takes effect only if this view model is added as an observer of a Lifecycle; otherwise
     * helper is never attached.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onActivityStart() {
        Logger.info("ChatRoomLiveViewModel", "startPoll queryLiveRoomNum", 124, "_ImChatRoomLiveViewModel.kt")
        helper.attach()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onActivityStop() {
        Logger.info("ChatRoomLiveViewModel", "stopPoll queryLiveRoomNum", 130, "_ImChatRoomLiveViewModel.kt")
        helper.release()
    }

    /**
     * Both early returns skip the query silently, with no toast and no change to either LiveData.
     */
    override fun run() {
        if (!isInitialized) {
            Logger.info(
                "ChatRoomLiveViewModel",
                "queryLiveRoomNum run return, cause data isnt ready",
                65,
                "_ImChatRoomLiveViewModel.kt"
            )
            return
        }

        val isNetworkAvailable = NetworkUtils.isNetworkAvailable(BaseApp.gContext)
        if (!isNetworkAvailable) {
            Logger.warn(
                "ChatRoomLiveViewModel",
                "queryLiveRoomNum run return, cause network is inavailable",
                72,
                "_ImChatRoomLiveViewModel.kt"
            )
            return
        }

        // viewModelScope runs on the main dispatcher, so the LiveData .value writes below are on
        // the main thread, and the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            Logger.info("ChatRoomLiveViewModel", "queryLiveRoomNum run", 77, "_ImChatRoomLiveViewModel.kt")
            val res = fetchLiveRoomNum()
            if (res.isSuccess) {
                // A successful response with null data is treated as zero rooms.
                val num = res.data?.roomNum ?: 0
                Logger.info(
                    "ChatRoomLiveViewModel",
                    "queryLiveRoomNum success, livingRoomNum:$num",
                    81,
                    "_ImChatRoomLiveViewModel.kt"
                )
                // Example: num 3 shows the entry and publishes 3. A later 0 hides the entry but
                // leaves 3 in roomNumLiveData, because the count is only written when positive.
                if (num <= 0) {
                    mInnerShowEnterView = false
                } else {
                    mInnerShowEnterView = true
                    mInnerLiveRoomCount = num
                }

            } else {
                Logger.info(
                    "ChatRoomLiveViewModel",
                    "queryLiveRoomNum error, msg:${res.error?.message}",
                    91,
                    "_ImChatRoomLiveViewModel.kt"
                )
                // Runs on every failed poll, so a persistent error toasts once per tick.
                ToastUtils.show(res.error?.message)
            }
        }
    }

    /**
     * Only logs; the view model keeps no per-poll state to undo.
     */
    override fun stop() {
        Logger.info("ChatRoomLiveViewModel", "queryLiveRoomNum stop", 98, "_ImChatRoomLiveViewModel.kt")
    }

    /**
     * Copies the current chatRoomId into a fresh request and suspends in awaitResponse until a
     * success or error result is available.
     */
    private suspend fun fetchLiveRoomNum(): ContinueResult<ChatRoomExt.GetChatRoomLivingRoomNumRes> {
        val req = ChatRoomExt.GetChatRoomLivingRoomNumReq().apply {
            this.chatRoomId = this@ImChatRoomLiveViewModel.chatRoomId
        }
        return LiveRoomNumRequest(
            req
        ).awaitResponse()
    }

    /**
     * Adds logging only. Each override calls super first so the base request's own response and
     * failure handling still runs.
     */
    class LiveRoomNumRequest(req: ChatRoomExt.GetChatRoomLivingRoomNumReq) :
        ChatRoomRpcRequest.GetChatRoomLivingRoomNumRequest(req) {
        override fun onResponse(response: ChatRoomExt.GetChatRoomLivingRoomNumRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(
                "ChatRoomLiveViewModel",
                "realQueryLiveRoomNum onResponse: $response",
                111,
                "_ImChatRoomLiveViewModel.kt"
            )
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.warn(
                "ChatRoomLiveViewModel",
                "realQueryLiveRoomNum onError: $dataException",
                116,
                "_ImChatRoomLiveViewModel.kt"
            )
        }
    }

    companion object

    /**
     * afterChange runs after every assignment to mInnerShowEnterView. The inequality check
     * suppresses repeat posts, and .value requires the main thread.
     */
    class ShowEnterChangeObserver(
        value: Boolean,
        private val model: ImChatRoomLiveViewModel
    ) : ObservableProperty<Boolean>(value) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Boolean,
            newValue: Boolean
        ) {
            if (newValue != oldValue) {
                model.showEnterLiveData.value = newValue
            }
        }
    }

    /**
     * Same pattern as ShowEnterChangeObserver, forwarding count changes to roomNumLiveData.
     */
    class RoomNumChangeObserver(
        value: Int,
        private val model: ImChatRoomLiveViewModel
    ) : ObservableProperty<Int>(value) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Int,
            newValue: Int
        ) {
            if (newValue != oldValue) {
                model.roomNumLiveData.value = newValue
            }
        }
    }
}
