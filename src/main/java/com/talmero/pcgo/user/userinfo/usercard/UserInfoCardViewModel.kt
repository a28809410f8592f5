/*
 * Holds state for the user info card. bindUserCard must run first: it stores the source bean and
 * community id and seeds a chat item. loadData then fetches the card in viewModelScope and
 * publishes the response through userCardLiveData and the follow state through friendShipLiveData.
 * The instance is registered with AppLogger on creation and unregistered in onCleared;
 * onFriendShipChange is an EventBus @Subscribe handler that re-reads follow state and reloads.
 * toggleFollow flips following for the loaded player.
 */
package com.talmero.pcgo.user.userinfo.usercard

import log.Logger
import org.greenrobot.eventbus.Subscribe
import app.config3.AppLogger
import app.report.ReportHub
import app.util2.ResourceUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chat.dialog.DialogChatItem
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.im.api.data.custom.DialogDisplayChatMsg
import com.talmero.pcgo.im.api.data.custom.DialogUserDisplayInfo
import com.talmero.pcgo.user.R
import com.dalvenix.core.service.ServiceManager
import friendevent.OperateListener
import friendship.FriendShipSource
import room.RoomService2
import app.user.ctrl.UserService2
import kotlinx.coroutines.launch
import app.im4.GroupService
import user.model.UserInfoCard
import pelbevio.nano.Common.Player
import pelbevio.nano.UserExt.UserCardV2Res

class UserInfoCardViewModel : ViewModel() {
    init {
        AppLogger.registerSafely(this)
    }

    val userCardLiveData: MutableLiveData<UserCardV2Res> = MutableLiveData()

    // 获取接口提供的uer info数据
    val userCardRes: UserCardV2Res?
        get() = userCardLiveData.value

    // 是否是自己查看自己的user card
    val isSelfCard: Boolean
        get() = (userCardRes?.player?.id ?: 0L) == (userCardBean?.userId ?: 0L)


    /**
     * Set after each successful load and on each friendship event, from isFollowed for the player.
     */
    val friendShipLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Copied from roomBanSpeak of the last successful response; it stays false until a load
     * succeeds.
     */
    var banSpeak = false
    /**
     * Seeded in bindUserCard and replaced by updatePlayerInfo; it is null only before
     * bindUserCard.
     */
    var messageWrapperInfo: DialogChatItem? = null
        private set

    // 原始数据体，接口获取userCard需要用到的基础数据
    var userCardBean: UserInfoCard? = null
        private set
    /**
     * Sent to getUserCard; it is 0 until bindUserCard sets it.
     */
    private var communityId: Int = 0

    fun loadData() {
        // viewModelScope runs on the main dispatcher and is cancelled with the view model, which
        // is why value, not postValue, is set below.
        viewModelScope.launch {
            val bean = userCardBean
            if (bean == null) {
                Logger.warn(TAG, "loadData, mUserInfoCardBean is null, return")
                return@launch
            }
            // Only fromPage 6 sends the current room id; other sources send 0.
            val roomId =
                if (6 == bean.fromPage) {
                    ServiceManager.getService(RoomService2::class.java).getRoomSession().getRoomBaseInfo().getRoomId()
                } else {
                    0
                }
            val userCardResult = ServiceManager.getService(UserService2::class.java).userCardCtrl.getUserCard(bean.userId, communityId, roomId.toLong())
            val res = userCardResult.data
            if (res != null) {
                // updatePlayerInfo runs before the LiveData update, so observers already find
                // messageWrapperInfo holding the new player.
                updatePlayerInfo(res.player)
                banSpeak = res.roomBanSpeak
                userCardLiveData.value = userCardResult.data
                friendShipLiveData.value = ServiceManager.getService(GroupService::class.java).getIImSession().isFollowed(res.player?.id?:0)
            } else {
                // A failed load only shows a toast, and earlier LiveData values and banSpeak stay
                // as they were.
                ToastUtils.show(ResourceUtil.getString(R.string.user_card_load_failed))
            }
        }
    }

    /**
     * 收到添加或删除好友消息
     */
    @Subscribe
    fun onFriendShipChange(event: OperateListener.FriendShipChangeEvent) {
        // postValue allows the event to arrive off the main thread; loadData then refreshes the
        // whole card.
        friendShipLiveData.postValue(ServiceManager.getService(GroupService::class.java).getIImSession().isFollowed(event.getFriendId()))
        loadData()
    }

    /**
     * A null bean is ignored and leaves earlier state. fromPage maps to a chat fromType: 1 gives
     * 7, 2 or 3 give 8, 4 gives 6, and anything else gives 8, so fromPage 4 puts fromType 6 on the
     * chat item.
     */
    fun bindUserCard(userCardBean: UserInfoCard?, communityId: Int) {
        if (userCardBean == null) {
            Logger.warn(TAG, "setUserCardBean, userCardBean is null, return")
            return
        }
        this.communityId = communityId
        this.userCardBean = userCardBean
        // 根据来源页面确定fromType
        val fromType: Int = when (userCardBean.fromPage) {
            1 -> 7
            2, 3 -> 8
            4 -> 6
            else -> 8
        }
        // Uses the bean's own preMessageWrapper if present, else an empty item with blank user
        // info; either way setFromType below overwrites its from type.
        messageWrapperInfo = userCardBean.preMessageWrapper ?: DialogChatItem(null, DialogUserDisplayInfo("", "", ""), DialogDisplayChatMsg())
        messageWrapperInfo?.setFromType(fromType)
    }

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
    }

    /**
     * Does nothing until a card with a nonzero player id has loaded. It reads the current follow
     * state, passes 2 to updateFriendShip when already following and 1 otherwise, and reports
     * unfollow or follow to match; friendShipLiveData is not changed here.
     */
    fun toggleFollow() {
        val id = userCardRes?.player?.id ?: 0L
        if (id == 0L) {
            return
        }
        val isFollowed = ServiceManager.getService(GroupService::class.java).iImSession.isFollowed(id)
        ServiceManager.getService(GroupService::class.java).friendShipCtrl.updateFriendShip(id, if (isFollowed) 2 else 1, FriendShipSource.of(userCardBean))
        val followEvent = if (isFollowed) "dy_im_room_user_unfollow" else "dy_im_room_user_follow"
        ServiceManager.getService(ReportHub::class.java).report(followEvent)
    }

    /**
     * Keeps the old item's underlying message, chat message, message type and from type, and swaps
     * only the user display info. Missing parts default to an empty message and 0.
     */
    private fun updatePlayerInfo(player: Player?) {
        if (player == null) {
            return
        }
        val userInfo = DialogUserDisplayInfo(player.id.toString(), player.nickname, player.icon)

        val msg = messageWrapperInfo?.getChatMsg() ?: DialogDisplayChatMsg()
        val msgType = messageWrapperInfo?.getMsgType() ?: 0
        val fromType = messageWrapperInfo?.getFromType() ?: 0
        messageWrapperInfo =  DialogChatItem(messageWrapperInfo?.getTimMessage(), userInfo, msg).also {
            it.setMsgType(msgType)
        }
        // The from type is copied onto the new item explicitly, as msgType is inside also.
        messageWrapperInfo?.setFromType(fromType)
    }

    companion object {
        private const val TAG = "UserInfoCardViewModel"
    }
}
