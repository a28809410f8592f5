/*
 * The IM group/friend service (GroupService, bound by ImModuleInit): each controller getter makes
 * its controller on first use and keeps it. The service's login and logout reach the IM module's
 * login controller; at login the user's follow and friend lists fill the relations cache
 * (iImSession), which logout clears.
 */
package app.im4

import app.chat.ChatConversationManager
import app.im.activity.ImActivityCtrl
import app.im.aichat.ImChatAiConversationCtrl
import app.im.core.ImLoginController
import app.im.core.ImPushDispatcher
import app.im.group.ChatRoomGroupProxy
import app.im.group.CommunityGroupCtrl
import app.im.group.ImChatRoomObserver
import app.im.group.ImGroupCtrl
import app.im.session.ImSessionCache
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.service.ServiceParam
import imservice.ImServiceProvider
import dravivex.ToppingController
import friend.FriendShipCtrl
import im.chat.SystemFeedbackCtrl
import im.emoji.DeclareEmojiCtrl
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class GroupServiceImpl : ServiceBase(), GroupService {
    private val conversationUnReadCtrlImpl by lazy { ConversationUnReadCtrl() }
    private val recorders = HashMap<String, UnReadStore>()
    private val friendConversationCtrlImpl by lazy { FriendConversationCtrl() }
    private val officialConversationCtrlImpl by lazy { OfficialConversationCtrl() }
    private val facebookConversationCtrlImpl by lazy { ChatConversationManager() }
    private val timConversationCtrlImpl by lazy { TimConversationCtrl() }
    private val chatAiCtrlImpl by lazy { ImChatAiConversationCtrl() }
    private val assistantConversationCtrlImpl by lazy { AssistantConversationCtrl() }
    private val groupNoticeConversationCtrlImpl by lazy { GroupNoticeConversationCtrl() }
    private val chikiiAssistantCtrlImpl by lazy { AssistantMsgCtrl() }
    private val strangerConversationCtrlImpl by lazy { StrangerConversationCtrl() }
    private val activityConversationCtrlImpl by lazy { ImActivityCtrl() }
    private val commentConversationCtrlImpl by lazy { CommentConversationCtrl() }
    private val imStateCtrlImpl by lazy { ImStateCtrl() }
    private val communityGroupCtrlImpl by lazy { CommunityGroupCtrl(ImChatRoomObserver()) }
    private val chatRoomCtrlImpl by lazy { ChatRoomConversationCtrl() }
    private val imSessionImpl by lazy { ImSessionCache() }
    private val imModuleLoginCtrlImpl by lazy { ImLoginController() }
    private val friendShipCtrlImpl by lazy { FriendShipCtrl() }
    private val strangerCtrlImpl by lazy { StrangerCtrl() }
    private val declareEmojiCtrlImpl by lazy { DeclareEmojiCtrl() }
    private val groupToppingCtrlImpl by lazy { ToppingController() }
    private val systemOfficialMsgCtrlImpl by lazy { SystemFeedbackCtrl() }
    private val reportCtrlImpl by lazy { ImReportCtrl() }
    private val groupModuleImpl by lazy { ImGroupCtrl() }
    @Volatile private var relationsJob: Job? = null

    /** Chat-room pages join and leave their rooms through the group module; the IM pushes become events. */
    override fun onStart(vararg args: ServiceParam?) {
        ImPushDispatcher().registerListeners()
        ServiceManager.getService(ImServiceProvider::class.java).imGroupProxyCtrl().setDelegate(ChatRoomGroupProxy(groupModuleImpl))
    }

    override fun onLogin() {
        imModuleLoginCtrlImpl.onLogin()
        // The friend server's follow list (4) fills the cache's follows (1), its friend list (2) the friends (2).
        relationsJob = GlobalScope.launch {
            for ((listType, cacheType) in listOf(4 to 1, 2 to 2)) {
                val result = friendShipCtrlImpl.queryFriendList(listType)
                if (result.isSuccess && isActive) imSessionImpl.updateCacheByType(cacheType, result.data?.list, null)
            }
        }
    }

    override fun onLogout() {
        imModuleLoginCtrlImpl.onLogout()
        relationsJob?.cancel()
        relationsJob = null
        imSessionImpl.reset()
    }

    override fun getConversationUnReadCtrl() = conversationUnReadCtrlImpl

    override fun getConversationRecorder(key: String): UnReadStore = synchronized(recorders) {
        recorders.getOrPut(key) { ConversationRecorder(key) }
    }

    override fun getFriendConversationCtrl() = friendConversationCtrlImpl

    override fun getOfficialConversationCtrl() = officialConversationCtrlImpl

    override fun getImFacebookConversationCtrl() = facebookConversationCtrlImpl

    override fun getTIMConversationCtrl() = timConversationCtrlImpl

    override fun getChatAiCtrl() = chatAiCtrlImpl

    override fun getChikiiAssistantConversationCtrl() = assistantConversationCtrlImpl

    override fun getGroupNoticeConversationCtrl() = groupNoticeConversationCtrlImpl

    override fun getChikiiAssistantCtrl() = chikiiAssistantCtrlImpl

    override fun getStrangerConversationCtrl() = strangerConversationCtrlImpl

    override fun getActivityConversationCtrl() = activityConversationCtrlImpl

    override fun getCommentConversationCtrl() = commentConversationCtrlImpl

    override fun getImStateCtrl() = imStateCtrlImpl

    override fun getCommunityGroupCtrl() = communityGroupCtrlImpl

    override fun getChatRoomCtrl() = chatRoomCtrlImpl

    override fun getIImSession() = imSessionImpl

    override fun getImModuleLoginCtrl(): ImLoginHelper = imModuleLoginCtrlImpl

    override fun getFriendShipCtrl() = friendShipCtrlImpl

    override fun getStrangerCtrl() = strangerCtrlImpl

    override fun getImGroupDeclareEmojiCtrl() = declareEmojiCtrlImpl

    override fun getGroupToppingCtrl() = groupToppingCtrlImpl

    override fun getSystemOfficialMsgCtrl() = systemOfficialMsgCtrlImpl

    override fun getReportCtrl() = reportCtrlImpl

    override fun getGroupModule() = groupModuleImpl
}
