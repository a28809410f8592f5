/*
 * Supplies the friend conversation list and the unread flag for the message center. An
 * ImConversationEntry, created with a fixed set of conversation types and this view model's
 * coroutine scope, fills conversationList, ordered by compareConversations. The official
 * ConversationStore from GroupService feeds hasUnreadState through its query and its listener
 * callbacks. refresh runs at once when the fragment asks for it, but login and self-info events
 * only mark the list dirty. A dirty list is refreshed once the screen is visible, whether that is
 * now or at the next onResume. onCleared removes every listener registered in init.
 */
package com.talmero.pcgo.im.ui.msgcenter.friend

import log.Logger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config3.AppLogger
import app.event.model.UserSelfInfoUpdatedEvent as SelfFreshEvent
import app.im.session.ImConversationEntry
import app.report.ReportHub
import app.util2.ThreadUtil
import org.greenrobot.eventbus.Subscribe
import com.talmero.pcgo.im.api.bean.ChatFriendUIConversation
import app.im4.GroupService as ImSvr
import com.dalvenix.core.service.ServiceManager
import im.chat.ConversationListener
import im.chat.ConversationStore
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import app.im4.GroupService
import app.friendship.ImLoginEvent
import imevent.ImLoginNeededEvent as NotLoginHasNewEvent

class ImFriendConversationViewModel : ViewModel(), ConversationListener {
    private val conversationListManager: ImConversationEntry
    val hasUnreadState = MutableLiveData<Boolean>()
    val conversationList: MutableLiveData<List<ChatFriendUIConversation>>
    private val officialConversationCtrl: ConversationStore

    private var isShowInScreen = false
    /**
     * Set by the login and self-info events and cleared at the start of refresh.
     */
    private var needsRefresh = false

    companion object {
        private const val TAG = "ImFriendConversationViewModel"
    }

    init {
        val types = arrayListOf(11, 12, 3, 1, 9, 10, 5, 2, 4)
        this.conversationListManager = ImConversationEntry(types, viewModelScope)
        // The fragment observes the entry's own LiveData, so whatever the entry publishes reaches
        // the adapter directly.
        this.conversationList = conversationListManager.conversationsLiveData

        val  imSvr =  ServiceManager.getService(ImSvr::class.java)
        this.officialConversationCtrl = imSvr.officialConversationCtrl
        this.officialConversationCtrl.addConversationListener(this)
        AppLogger.registerSafely(this)
        // The entry orders its conversations with this comparator.
        conversationListManager.setComparator { o1: ChatFriendUIConversation, o2: ChatFriendUIConversation ->
            compareConversations(o1, o2)
        }
    }

    /**
     * First sorts by the type rank from getTypeOrder, then by msgTime with the newest first. Types
     * 11 and 3 give 0-3=-3, so 11 comes first. Types 3 and 1 share rank 3, so times 200 and 100
     * give compareValues(100,200)<0, and the 200 item leads.
     */
    private fun compareConversations(
        conversation1: ChatFriendUIConversation,
        conversation2: ChatFriendUIConversation
    ): Int {
        if (conversation1.type != conversation2.type) {
            val typeComparison = getTypeOrder(conversation1.type) - getTypeOrder(conversation2.type)
            if (typeComparison != 0) return typeComparison
        }
        return compareValues(conversation2.msgTime, conversation1.msgTime)
    }

    /**
     * Refreshes only when the list is dirty and visible. A dirty flag raised while paused waits
     * for onResume.
     */
    private fun refreshOnNeed() {
        val needRefresh = isShowInScreen && needsRefresh
        Logger.d(TAG, "refreshOnNeed need:${needRefresh} (show:${isShowInScreen} dirty:${needsRefresh})")
        if (needRefresh) {
            refresh()
        }
    }

    private fun queryConversationList() {
        Logger.d(TAG, "queryConversationList")
        conversationListManager.queryConversations()
    }

    /**
     * Only the first returned conversation sets the unread flag. An empty result leaves
     * hasUnreadState as it was.
     */
    private fun queryOfficialConversation() {
        Logger.d(TAG, "queryOfficialConversation")
        viewModelScope.launch {
            val conversations = officialConversationCtrl.queryConversation()
            Logger.d(TAG, "queryOfficialConversation result size ${conversations.size}")
            if (conversations.isNotEmpty()) {
                val firstConversation: ChatFriendUIConversation? = conversations.firstOrNull()
                Logger.d(
                    TAG,
                    "queryOfficialConversation firstConversation $firstConversation"
                )
                if (firstConversation == null) {
                    hasUnreadState.value = false
                    return@launch
                }
                val count = firstConversation.unReadMsgCount
                Logger.d(
                    TAG,
                    "queryOfficialConversation unReadCount ${firstConversation.unReadMsgCount}"
                )
                // Any nonzero unread count, of type Long, sets the flag to true.
                hasUnreadState.value = count != 0L
            }
        }
    }

    /**
     * 刷新会话列表数据
     */
    fun refresh() {
        Logger.d(TAG, "refresh")
        // The flag is cleared before the queries start, so an event that arrives during them marks
        // the list dirty again.
        needsRefresh = false
        viewModelScope.launch {
            queryConversationList()
        }
        queryOfficialConversation()

        ServiceManager.getService(ReportHub::class.java).report("home_group_friends_show")
    }


    private fun getTypeOrder(type: Int): Int {
        return when (type) {
            11 -> 0
            12 -> 1
            8 -> 2
            else -> 3
        }
    }

    /**
     * postValue may be called from any thread. Any update sets the unread flag to true whatever
     * the count.
     */
    override fun onConversationUpdated(chatFriendUIConversation: ChatFriendUIConversation) {
        Logger.d(
            TAG,
            "onAddConversation chatFriendUIConversation $chatFriendUIConversation"
        )
        hasUnreadState.postValue(true)
    }

    override fun onConversationInserted(chatFriendUIConversation: ChatFriendUIConversation) {
        Logger.d(
            TAG,
            "onChangeConversation chatFriendUIConversation $chatFriendUIConversation"
        )
        // Only type 5 insertions change the flag. setValue means this callback must run on the
        // main thread.
        if (chatFriendUIConversation.type == 5) {
            hasUnreadState.value = chatFriendUIConversation.unReadMsgCount != 0L
        }
    }

    override fun onConversationsCleared() {
    }


    /**
     * Tears down the entry, then undoes the AppLogger registration and the listener added in init.
     */
    override fun onCleared() {
        conversationListManager.destroy()
        super.onCleared()
        AppLogger.unregisterSafely(this)
        officialConversationCtrl.removeConversationListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImLoginEvent(event: ImLoginEvent) {
        Logger.d(TAG, "onImLoginEvent success:${event.isSuccess()}")
        if (event.isSuccess()) {
            needsRefresh = true
            // The refresh is delayed by 1000 ms, and visibility is checked when it fires. If the
            // screen is paused by then, the dirty flag waits for onResume.
            ThreadUtil.postDelayed({
                refreshOnNeed()
            }, 1000)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfFresh(event: SelfFreshEvent) {
        Logger.d(
            TAG,
            "onSelfFresh mIsShowInScreen:" + isShowInScreen
        )
        needsRefresh = true
        refreshOnNeed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotLoginHasNewEvent(event: NotLoginHasNewEvent) {
        Logger.d(TAG, "onNotLoginHasNewEvent")
        checkImLogin()
    }

    /**
     * Called from the fragment's onActivityCreated, from onResume and from the login-needed event.
     * The check and the login both go through GroupService's imModuleLoginCtrl.
     */
    fun checkImLogin() {
        Logger.d(TAG, "checkServerNeedImLogin")

        if (ServiceManager.getService(GroupService::class.java).imModuleLoginCtrl.isLoggedIn()) {
            ServiceManager.getService(GroupService::class.java).imModuleLoginCtrl.login(null)
        }
    }

    fun onPause() {
        Logger.d(TAG, "onPause")
        isShowInScreen = false
    }

    fun onResume() {
        Logger.d(TAG, "onResume")
        // Visibility is set before refreshOnNeed so that a refresh deferred while paused runs now.
        isShowInScreen = true
        refreshOnNeed()
        checkImLogin()
    }

}
