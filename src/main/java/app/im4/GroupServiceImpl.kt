/*
 * The IM group/friend service (GroupService, bound by ImModuleInit): each controller getter makes
 * its controller on first use from the implementation class named for it below, and keeps it.
 * A getter whose controller has no implementation in this build fails with that name.
 */
package app.im4

import com.dalvenix.core.service.ServiceBase
import friend.ChikiiAssistantCtrl
import friend.FriendShipController
import friend.StrangerController
import im.chat.ChatRoomConversationStore
import im.chat.ConversationStore
import im.chat.ObserverRegistry
import im.chat.SystemFeedbackRepository

class GroupServiceImpl : ServiceBase(), GroupService {
    companion object {
        /** Getter name -> class name of the controller it returns. */
        private val IMPLS = mapOf(
            "friendShipCtrl" to "friend.FriendShipCtrl",
            "conversationUnReadCtrl" to "app.im4.ConversationUnReadCtrl",
            "chatAiCtrl" to "app.im.aichat.ImChatAiConversationCtrl",
            "activityConversationCtrl" to "app.im.activity.ImActivityCtrl",
            "imFacebookConversationCtrl" to "app.chat.ChatConversationManager",
            "groupToppingCtrl" to "dravivex.ToppingController",
            "imGroupDeclareEmojiCtrl" to "im.emoji.DeclareEmojiCtrl",
            "systemOfficialMsgCtrl" to "im.chat.SystemFeedbackCtrl",
            "groupModule" to "app.im.group.ImGroupCtrl",
            "iImSession" to "app.im.session.ImSessionCache",
            "imStateCtrl" to "app.im4.ImStateCtrl",
            "imModuleLoginCtrl" to "app.im.core.ImLoginController",
        )
    }

    private val ctrls = HashMap<String, Any>()

    private fun <T> ctrl(name: String, type: Class<T>): T = synchronized(ctrls) {
        type.cast(ctrls.getOrPut(name) {
            val impl = IMPLS[name] ?: throw IllegalStateException("GroupService.$name has no implementation in this build")
            Class.forName(impl).getDeclaredConstructor().newInstance()
        })
    }

    override fun getConversationUnReadCtrl() = ctrl("conversationUnReadCtrl", ObserverRegistry::class.java)

    override fun getConversationRecorder(key: String) = ctrl("conversationRecorder", UnReadStore::class.java)

    override fun getFriendConversationCtrl() = ctrl("friendConversationCtrl", ConversationStore::class.java)

    override fun getOfficialConversationCtrl() = ctrl("officialConversationCtrl", ConversationStore::class.java)

    override fun getImFacebookConversationCtrl() = ctrl("imFacebookConversationCtrl", ConversationStore::class.java)

    override fun getTIMConversationCtrl() = ctrl("TIMConversationCtrl", ConversationStore::class.java)

    override fun getChatAiCtrl() = ctrl("chatAiCtrl", ConversationStore::class.java)

    override fun getChikiiAssistantConversationCtrl() = ctrl("chikiiAssistantConversationCtrl", ConversationStore::class.java)

    override fun getGroupNoticeConversationCtrl() = ctrl("groupNoticeConversationCtrl", ConversationStore::class.java)

    override fun getChikiiAssistantCtrl() = ctrl("chikiiAssistantCtrl", ChikiiAssistantCtrl::class.java)

    override fun getStrangerConversationCtrl() = ctrl("strangerConversationCtrl", ConversationStore::class.java)

    override fun getActivityConversationCtrl() = ctrl("activityConversationCtrl", ConversationStore::class.java)

    override fun getCommentConversationCtrl() = ctrl("commentConversationCtrl", ConversationStore::class.java)

    override fun getImStateCtrl() = ctrl("imStateCtrl", ImStateController::class.java)

    override fun getCommunityGroupCtrl() = ctrl("communityGroupCtrl", CommunityManager::class.java)

    override fun getChatRoomCtrl() = ctrl("chatRoomCtrl", ChatRoomConversationStore::class.java)

    override fun getIImSession() = ctrl("iImSession", FriendSession::class.java)

    override fun getImModuleLoginCtrl() = ctrl("imModuleLoginCtrl", ImLoginHelper::class.java)

    override fun getFriendShipCtrl() = ctrl("friendShipCtrl", FriendShipController::class.java)

    override fun getStrangerCtrl() = ctrl("strangerCtrl", StrangerController::class.java)

    override fun getImGroupDeclareEmojiCtrl() = ctrl("imGroupDeclareEmojiCtrl", MessageAttitudeCtrl::class.java)

    override fun getGroupToppingCtrl() = ctrl("groupToppingCtrl", GroupToppingCtrl::class.java)

    override fun getSystemOfficialMsgCtrl() = ctrl("systemOfficialMsgCtrl", SystemFeedbackRepository::class.java)

    override fun getReportCtrl() = ctrl("reportCtrl", ReportController::class.java)

    override fun getGroupModule() = ctrl("groupModule", GroupModule::class.java)

    /** The IM login follows the app's: the IM module's login controller hears login and logout. */
    override fun onLogin() {
        super.onLogin()
        getImModuleLoginCtrl().onLogin()
    }

    override fun onLogout() {
        super.onLogout()
        getImModuleLoginCtrl().onLogout()
    }
}
