/*
 * Holds per-chat user state for one conversation: the peer parsed from the init bundle, whether
 * the peer is focused, and avatar and name lookups for self or peer. Focus state is posted to
 * isFriendLiveData on init and on every friendship change event, and a successful IM login reloads
 * messages through mViewModel. Each added message from another sender starts a coroutine that
 * marks the conversation read. Until OnInitEvent runs, friend is null, so peer lookups return null
 * and friendId is 0.
 */
package app.im3

import log.Logger
import json.FriendBeanJsonCodec
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config3.AppLogger
import friendevent.OperateListener
import app.friendship.ImLoginEvent
import app.im4.GroupService
import app.im4.ImPageType
import app.report.ReportHub
import app.user.ctrl.UserService2
import com.talmero.component.dyim.base.event.MessageLifecycleEvent
import com.talmero.component.dyim.base.event.SubscribeMessageEvent
import com.talmero.component.dyim.viewmodel.observer.BaseMessageObserver
import com.talmero.pcgo.im.api.bean.FriendBean
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

class ChatUserInfoObserver(context: FragmentActivity) : BaseMessageObserver(context) {
    companion object {
        private const val TAG = "ChatUserInfoObserver"
    }

    private var friend: FriendBean? = null
    val isFriendLiveData = MutableLiveData<Boolean>()
    val unreadCountLiveData = MutableLiveData<Int>()
    val friendId: Long
        get() {
            return friend?.id ?: 0
        }
    /**
     * Read from the user session on every access rather than cached.
     */
    private val selfId: Long
        get() {
            return ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        }

    @SubscribeMessageEvent
    fun onEvent(event: MessageLifecycleEvent.OnInitEvent) {
        AppLogger.registerSafely(this)
        val bundle = event.bundle
        val friendBeanString = bundle?.getString("FriendBean")
        friend =
            FriendBeanJsonCodec.fromJson(friendBeanString, FriendBean.SimpleBean::class.java)
        // postValue lets this run off the main thread; a missing friend is checked as id 0.
        isFriendLiveData.postValue(ServiceManager.getService(GroupService::class.java).iImSession.isFocus(friend?.id?:0))

    }

    @Subscribe
    fun onFriendShipChanged(entry: OperateListener.FriendShipChangeEvent) {
        if (entry.getFriendId() != friendId) return
        isFriendLiveData.postValue(ServiceManager.getService(GroupService::class.java).iImSession.isFocus(entry.getFriendId()))
    }

    /**
     * Delivered on the main thread; a failed login leaves the message list untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImLogin(event: ImLoginEvent) {
        if (event.isSuccess()) {
            mViewModel?.resetChatState()
        }
    }

    @SubscribeMessageEvent
    fun onEvent(event: MessageLifecycleEvent.OnAddedMessageEvent) {
        // The sender is a string, so selfId is converted before the comparison; messages sent by
        // the current user never trigger a read.
        if (event.message.message.sender != selfId.toString()) {
            readMessages()
        }
    }

    fun followIfStranger() {
        friend?.let {
            // The current focus state picks the argument, 2 when already focused and 1 otherwise,
            // and only the unfocused case reports the stranger follow event.
            val isFriend = ServiceManager.getService(GroupService::class.java).iImSession.isFocus(it.id)
            ServiceManager.getService(GroupService::class.java).friendShipCtrl.updateFriendShip(
                it.id,
                if (isFriend) 2 else 1,
                ImPageType.CHAT_PAGE.pageName
            )
            if (!isFriend) {
                ServiceManager.getService(ReportHub::class.java).report("dy_im_type_stranger_follow")
            }
        }
    }

    fun getAvatarUrl(isSelf : Boolean): String? {
        // Self values come from the session; peer values are null until a friend is set.
        return if (isSelf) {
            ServiceManager.getService(UserService2::class.java).userSession.userInfo.icon
        } else {
            friend?.iconPath
        }
    }

    fun getDisplayName(isSelf : Boolean): String? {
        return if (isSelf) {
            ServiceManager.getService(UserService2::class.java).userSession.userInfo.nickname
        } else {
            friend?.name
        }
    }

    private fun readMessages() {
        Logger.info(TAG, "readMessages identify ${friend?.id}")
        val model = mViewModel ?: return
        model.viewModelScope.launch {
            // friend is read inside the coroutine, so if it is null at that moment the coroutine
            // ends without any call.
            val chatUser = friend ?: return@launch
            val isFriend = ServiceManager.getService(GroupService::class.java).iImSession.isFocus(chatUser.id)
            Logger.info(TAG, "readMessages identify: ${chatUser.id} isFriend: $isFriend")
            // isFriend holds the isFocus result: when true the conversation is cleared through
            // clearC2CGroup, otherwise the peer is marked read through strangerCtrl.
            if (isFriend) {
                ServiceManager.getService(GroupService::class.java).timConversationCtrl.cleanRedCount(
                    3,
                    chatUser.id
                )
            } else {
                ServiceManager.getService(GroupService::class.java).strangerCtrl.markRead(chatUser.id)
            }
        }
    }
}
