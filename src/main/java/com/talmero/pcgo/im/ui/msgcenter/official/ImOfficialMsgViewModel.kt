/*
 * Loads pages of system feedback messages from the group service's repository and publishes them
 * through three LiveData fields. A cursor (lastId) and a hasMore flag carry the paging state
 * between calls. querySystemMsg fetches a page with no checks, while queryNextPageSystemMsg does
 * nothing while a load is running or after a reply reported no more data. The view model also
 * receives live messages from the repository and friendship events from the event bus. onCleared
 * unregisters both and calls cleanRedCount with the first listed message.
 */
package com.talmero.pcgo.im.ui.msgcenter.official

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dalvenix.core.service.ServiceManager
import app.config3.AppLogger
import log.Logger
import im.chat.SystemFeedbackRepository
import im.chat.SystemOfficialListener
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.im4.GroupService
import pelbevio.nano.FriendExt.SystemFeedbackInfo
import friendevent.OperateListener

class ImOfficialMsgViewModel : ViewModel(), SystemOfficialListener {

    companion object {
        private const val TAG = "ImOfficialMsgViewModel"
    }

    private val systemOfficialMsgCtrl: SystemFeedbackRepository =
        ServiceManager.getService(GroupService::class.java).systemOfficialMsgCtrl
    val msgListLiveData = MutableLiveData<ArrayList<SystemFeedbackInfo>>()

    val changeLiveData = MutableLiveData<Pair<Int, Int>>()

    val newMsgLiveData = MutableLiveData<SystemFeedbackInfo>()

    /**
     * Stays true until a page reply says otherwise. A null reply sets it back to true.
     */
    private var hasMore = true

    /**
     * Paging cursor sent to loadMoreFeedback. It starts at 0 and stays unchanged when a reply is
     * null.
     */
    private var lastId = 0

    private var isLoadingMore = false

    init {
        AppLogger.registerSafely(this)
        systemOfficialMsgCtrl.addSystemOfficialListener(this)
    }

    /**
     * Example: with lastId 0, a reply carrying lastId 20 and hasMore false moves the cursor to 20
     * and blocks further next-page loads.
     */
    private suspend fun getSystemList(): MutableList<SystemFeedbackInfo> {
        val systemMsgInfo = systemOfficialMsgCtrl.loadMoreFeedback(lastId)
        lastId = systemMsgInfo?.lastId ?: lastId
        hasMore = systemMsgInfo?.hasMore ?: true
        return systemMsgInfo?.systems?.toMutableList() ?: mutableListOf()
    }

    private fun appendSystemMsgs(systemMsgList: MutableList<SystemFeedbackInfo>) {
        val liveData = msgListLiveData.value
        liveData?.addAll(systemMsgList)
        msgListLiveData.value = ArrayList(systemMsgList)
    }

    fun queryNextPageSystemMsg() {
        Logger.d(
            TAG,
            "queryNextPageSystemMsg mIsLoadingMore $isLoadingMore,mLastId=$lastId,mHasMore=$hasMore",
            89,
            "_ImOfficialMsgViewModel.kt"
        )
        if (isLoadingMore || !hasMore) {
            return
        }
        viewModelScope.launch {
            isLoadingMore = true
            val systemMsgList = getSystemList()
            isLoadingMore = false
            // An empty page shows the no-more-data toast instead of publishing anything.
            if (systemMsgList.isEmpty()) {
                ToastUtils.showToast(R.string.no_more_data)
            } else {
                appendSystemMsgs(systemMsgList)
            }
        }
    }

    fun querySystemMsg() {
        Logger.d(TAG, "querySystemMsg", 73, "_ImOfficialMsgViewModel.kt")
        viewModelScope.launch {
            val systemMsgList = getSystemList()
            appendSystemMsgs(systemMsgList)
        }
    }

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
        systemOfficialMsgCtrl.removeSystemOfficialListener(this)
        // Nothing is passed on when the list is empty or was never loaded.
        val firstId = msgListLiveData.value?.firstOrNull()
        firstId?.let {
            ServiceManager.getService(GroupService::class.java).officialConversationCtrl.cleanRedCount(
                5,
                0L,
                it.messageId
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendShipChange(event: OperateListener.FriendShipChangeEvent) {
        Logger.d(TAG, "onFriendShipChange event $event", 117, "_ImOfficialMsgViewModel.kt")
        // Finds the first type-1 message from the friend named in the event. The result is -1 both
        // when nothing matches and when no list exists yet.
        val index =
            msgListLiveData.value?.indexOfFirst { it.type == 1 && it.userId == event.getFriendId() }
                ?: -1
        Logger.d(TAG, "onFriendShipChange index $index", 121, "_ImOfficialMsgViewModel.kt")
        if (index != -1) {
            // Asks the activity to rebind just that one row.
            changeLiveData.value = index to 1
        }
    }

    override fun onSystemFeedback(systemMsg: SystemFeedbackInfo) {
        Logger.d(TAG, "onNewSystemMsg systemMsg $systemMsg", 61, "_ImOfficialMsgViewModel.kt")
        // Only insert when no type-1 message from the same user is already listed
        val messageInfo =
            msgListLiveData.value?.find { it.type == 1 && it.userId == systemMsg.userId }
        if (messageInfo == null) {
            msgListLiveData.value?.add(0, systemMsg)
            // postValue can be called from any thread, and the adapter insert is then delivered on
            // the main thread.
            newMsgLiveData.postValue(systemMsg)
        }
    }
}
