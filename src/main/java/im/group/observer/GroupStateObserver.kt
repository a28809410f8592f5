/*
 * Tracks the state of one chat room panel: it reads the room id and type at init, applies the
 * enter result (shut-up state, load state, join events) when the panel starts, and reacts to
 * global bus events for re-login, shielding and scroll requests. groupInfo is filled only after a
 * successful start with a known group, and it is read on resume and in destroy. destroy reports
 * the last message either as a community-group receive or as a red-count clear, depending on
 * chatRoomType, before clearing groupInfo. Load state is published through startedLiveData from a
 * single helper.
 */
package im.group.observer

import log.Logger
import org.greenrobot.eventbus.Subscribe
import androidx.fragment.app.FragmentActivity
import app.config3.AppLogger
import app.event.model.ShieldOptEvent
import app.util2.ResourceUtil
import com.talmero.component.dyim.base.event.MessageLifecycleEvent
import com.talmero.component.dyim.base.event.SubscribeMessageEvent
import com.talmero.component.dyim.viewmodel.observer.BaseMessageObserver
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.im.R
import com.dalvenix.core.service.ServiceManager
import groupentry.GroupEntryHelper
import imevent.ChatRoomEnterResultEvent
import imevent.ChatRoomJoinEvent
import imevent.ImReLoginSuccessEvent
import imevent.QuitChatRoomEvent
import imevent.UpdateSingleMsgAction
import app.im4.GroupService
import org.greenrobot.eventbus.ThreadMode
import util.StringUtils
import app.user.ctrl.UserService2

/**
 *@Description 群观察者
 */
class GroupStateObserver(context: FragmentActivity) : BaseMessageObserver(context) {

    /**
     * Set only on a successful start. Its groupId holds the stub's chat room id, and it is cleared
     * to null in destroy after super.destroy.
     */
    private var groupInfo: GroupStatusInfo? = null
    private var chatRoomId: Long = 0
    /**
     * Defaults to 7 and keeps that value when the init bundle is missing or lacks the type key.
     */
    private var chatRoomType = 7

    fun updateLoadState(isLoadError: Boolean) {
        // Without an error, false is posted. With an error, the inverse of the IM login state is
        // posted: a logged-in user gets false and a logged-out user gets true.
        if (!isLoadError) {
            mViewModel?.startedLiveData?.postValue(isLoadError)
        } else {
            val isHasLogin = ServiceManager.getService(GroupService::class.java).imStateCtrl.isLoggedIn

            mViewModel?.startedLiveData?.postValue(!isHasLogin)
        }
    }

    override fun destroy() {
        val latestMessage = mViewModel?.messagePanelHelper?.lastMessage
        // type 7: community group
        if (chatRoomType == 7) {
            ServiceManager.getService(GroupService::class.java).communityGroupCtrl.receiveMsg(latestMessage)
        } else {
            // Non-community rooms clear their red count with the value 4, the stored group id and
            // the latest message's seq. Both fall back to 0 when unknown.
            ServiceManager.getService(GroupService::class.java).chatRoomCtrl.cleanRedCount(
                4, groupInfo?.groupId ?: 0,
                latestMessage?.message?.seq ?: 0
            )
        }
        super.destroy()
        groupInfo = null
    }

    @SubscribeMessageEvent(sticky = true)
    fun onEvent(msgLifecycleEvent: MessageLifecycleEvent.OnInitEvent) {
        Logger.info(TAG, "OnInitEvent", 45, "_GroupStateObserver.kt")
        // Registration happens here, at the sticky init event, rather than in the constructor.
        AppLogger.registerSafely(this)
        // A missing bundle or key leaves the id at 0, which the check below treats as invalid.
        chatRoomId = msgLifecycleEvent.bundle?.getLong("chat_room_id", 0) ?: 0
        chatRoomType = msgLifecycleEvent.bundle?.getInt("chat_room_type", chatRoomType)
            ?: chatRoomType

        if (chatRoomId <= 0) {
            ToastUtils.showText(ResourceUtil.getString(R.string.I0))
            updateLoadState(true)
        }
    }

    /**
     * 主动退出聊天室
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuitChatRoomEvent(event: QuitChatRoomEvent) {
        Logger.info(TAG, "onQuitChatRoomEvent obj: $groupInfo", 123, "_GroupStateObserver.kt")

        val groupId = groupInfo?.groupId ?: 0
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReLoginImSuccessEvent(event: ImReLoginSuccessEvent?) {
        Logger.info(TAG, "ImReLoginSuccessEvent $event", 147, "_GroupStateObserver.kt")
        updateLoadState(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShieldUserEvent(event: ShieldOptEvent) {
        // Each chat message from another user whose sender parses to a shielded user id is retyped
        // to 18. Messages already retyped stay that way.
        mViewModel?.messagePanelHelper?.messages?.forEach {
            if (it.isChatMessage() && !it.message.isSelf) {
                val userId = StringUtils.parseLong(it.message.sender)

                if (ServiceManager.getService(UserService2::class.java).userShieldCtrl.isShielded(userId)) {
                    // 屏蔽
                    it.messageType = 18
                }
            }
        }
        // Called once after the loop, whether or not any message changed.
        mViewModel?.notifyFindCleared()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSingleMsgAction(action: UpdateSingleMsgAction?) {
        // apply returns the non-null action, so the warning only runs when the action itself is
        // null.
        action?.apply {
            mViewModel?.scrollToPosition(this.getPosition())
        } ?: Logger.warn(TAG, "onUpdateSingleMsgAction notifyMessage action.isNull=" + (action == null), 139,
            "_GroupStateObserver.kt")
    }

    @SubscribeMessageEvent
    fun onEvent(msgLifecycleEvent: MessageLifecycleEvent.OnStartCompletedEvent) {
        Logger.info(TAG, "OnStartCompletedEvent code:" + msgLifecycleEvent.code + ", msg:" + msgLifecycleEvent.msg, 58,
            "_GroupStateObserver.kt")

        if (msgLifecycleEvent.code == 0) {
            // With no view model or id, the method returns before the group is marked entered and
            // before any result event or load state is posted.
            val groupId = mViewModel?.lastMessageSeq ?: return
            Logger.info(TAG, "OnStartCompletedEvent groupId=$groupId", 61, "_GroupStateObserver.kt")
            GroupEntryHelper.onGroupEntered(mContext, groupId)

            val groupStub = ServiceManager.getService(GroupService::class.java).groupModule.getGroupInfo(groupId)

            // A missing stub also leaves the enter result unposted and the load state unchanged.
            if (null == groupStub) {
                Logger.warn(TAG, "OnStartCompletedEvent, groupStub = null, return", 65, "_GroupStateObserver.kt")
                return
            }
            AppLogger.postCallback(ChatRoomEnterResultEvent())
            groupInfo = GroupStatusInfo(groupStub.getChatRoomId(), 2)

            // Shut-up applies only when the group has it enabled and either the all-member flag or
            // the self flag equals 1. Otherwise it is turned off.
            if (groupStub.isShutUpEnabled()
                && (groupStub.getAllShutUpFlag() == 1 || groupStub.getSelfShutUpFlag() == 1)
            ) {
                mViewModel?.setShutUp(true)
            } else {
                mViewModel?.setShutUp(false)
            }

            updateLoadState(false)
        } else {
            // Failures post the result with the server message and code, show that message (or a
            // fallback string when it is empty), and mark loading as failed.
            AppLogger.postCallback(ChatRoomEnterResultEvent(msgLifecycleEvent.msg, msgLifecycleEvent.code))
            if (msgLifecycleEvent.msg.isNullOrEmpty()) {
                ToastUtils.showRes(R.string.H0)
            } else {
                ToastUtils.showText(msgLifecycleEvent.msg)
            }

            updateLoadState(true)

            if (31120 == msgLifecycleEvent.code) {
                // For code 31120 a join event for the stored chatRoomId is also posted with joined
                // set to false.
                val eventBusData = ChatRoomJoinEvent(chatRoomId)
                eventBusData.setJoined(false)
                AppLogger.postCallback(eventBusData)
            }
        }
    }

    @SubscribeMessageEvent
    fun onEvent(msgLifecycleEvent: MessageLifecycleEvent.OnHistoryMessageCompletedEvent) {
        Logger.info(TAG, "OnHistoryMessageCompletedEvent code:" + msgLifecycleEvent.code + ", msg:" + msgLifecycleEvent.msg, 100,
            "_GroupStateObserver.kt")

        // The new-message count is reset on every history completion, whatever the code.
        mViewModel?.updateCounts(newCount = 0)
        if (msgLifecycleEvent.code == 6014) {
            updateLoadState(true)
        }
    }

    @SubscribeMessageEvent
    fun onEvent(msgLifecycleEvent: MessageLifecycleEvent.OnResumeEvent) {
        Logger.info(TAG, "MessageLifecycleEvent $msgLifecycleEvent", 110, "_GroupStateObserver.kt")
        // A missing groupInfo reads as status 0, and the reset below needs both a non-null
        // groupInfo and a status of 1.
        val status = groupInfo?.groupStatus ?: 0
        Logger.info(TAG, "onResume status:" + status + " hashcode:" + (groupInfo?.hashCode() ?: 0), 112, "_GroupStateObserver.kt")

        if (groupInfo != null) {
            if (status == 1) {
                mViewModel?.resetChatState()
            }
        }
    }

    companion object {
        private const val TAG = "GroupStateObserver"
    }

    /**
     * Holds the chat room id under the name groupId, together with a numeric status. Successful
     * starts create it with status 2.
     */
    class GroupStatusInfo(
        val groupId: Long,
        val groupStatus: Int
    )
}
