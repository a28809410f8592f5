/*
 * The chat room screen (route /im/ui/ChatRoomActivity, "chat_room_id" and "chat_room_type"): the
 * room's name and online count (ChatRoomViewModel), its message board (GroupMessageContainerView
 * on the group chat template, chat type 2, with the group observers) and its input. A red packet
 * tapped in the board opens its result.
 */
package com.talmero.pcgo.im.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.config3.AppLogger
import app.im.util.ImUserUtil
import app.im4.GroupService
import app.rpc.ChatRoomRpcRequest
import app.ui.ViewModelUtils
import app.util2.StatusBarUtils
import click.setClickListener800
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.gift.api.RelativePopupWindow
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel
import com.talmero.pcgo.channel.bean.ServerSettingBean
import com.talmero.pcgo.channel.ui.member.GroupSettingShutUpActivity
import com.talmero.pcgo.gameinfo.community.dialog.ServerSettingDialog
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.databinding.ImActivityChatRoomBinding
import com.talmero.pcgo.im.ui.dialog.ChatDiceGuessDialogFragment
import com.talmero.pcgo.im.ui.msgGroup.dialog.ImRedpacketDialogFragment
import com.talmero.pcgo.im.ui.msgGroup.popupwindow.ChatRoomManagePopupWindow
import im.chatroom.report.ChatRoomReporter
import im.event.RedpacketHolder
import im.group.observer.GroupDeclareObserver
import im.group.observer.GroupMsgInterceptorObserver
import im.group.observer.GroupSendObserver
import im.group.observer.GroupStateObserver
import im.group.observer.GroupTipsObserver
import kotlinx.coroutines.launch
import log.Logger
import observer.GroupScrollObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.ChatRoomExt

/**
 * isAdmin is the state shared between steps: only the join-result observer writes it, and only the
 * online-count tap reads it. The bus registration made in onCreate is undone in onDestroy.
 */
class ChatRoomActivity : AppCompatActivity() {
    private lateinit var mBinding: ImActivityChatRoomBinding
    /**
     * Both models are scoped to this activity, and each is created on its first use in onCreate,
     * after the layout is set.
     */
    private val panelViewModel by lazy { ViewModelUtils.getActivityViewModel(this, ImMessagePanelViewModel::class.java) }
    private val roomViewModel by lazy { ViewModelProvider(this)[ChatRoomViewModel::class.java] }
    /**
     * This stays false until a join result arrives, so taps on the online count before then open
     * nothing. A later result that is not a joined admin sets it back to false.
     */
    private var isAdmin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.initStatusBar(this)
        // The group service hands the chat-room pages' join to its group module.
        val groupService = ServiceManager.getService(GroupService::class.java)
        mBinding = ImActivityChatRoomBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // A missing extra gives room id 0. That id is still logged, handed to the room model and
        // passed to the mute settings.
        val chatRoomId = intent.getLongExtra("chat_room_id", 0L)
        Logger.i(TAG, "onCreate chatRoomId:$chatRoomId")
        // The name extra (empty when absent) fills the title only until roomName posts the model's
        // name.
        mBinding.titleBar.centerTitle.text = intent.getStringExtra("chat_room_name") ?: ""
        mBinding.titleBar.imgBack.setClickListener800 { finish() }

        // The id is set before the model is added as a lifecycle observer, so its lifecycle
        // callbacks already see the room.
        roomViewModel.chatRoomId = chatRoomId
        lifecycle.addObserver(roomViewModel)
        roomViewModel.roomName.observe(this) { mBinding.titleBar.centerTitle.text = it }
        roomViewModel.onlineNumLiveData.observe(this) { mBinding.onlineNumTv.text = it.toString() }
        // The room's owner and admins get the manage menu once the room is entered.
        mBinding.titleBar.imgRight.visibility = View.GONE
        // Each result is a pair of a joined flag and a room id. The menu shows only when joined is
        // true and ImUserUtil.isOnlineOrBusy accepts that room's group info. For example, (false,
        // id) hides the menu without looking the group up.
        roomViewModel.joinResult.observe(this) { (joined, roomId) ->
            val admin = joined && ImUserUtil.isOnlineOrBusy(groupService.groupModule.getGroupInfo(roomId))
            mBinding.titleBar.imgRight.visibility = if (admin) View.VISIBLE else View.GONE
            // The icon's label follows the icon's visibility.
            mBinding.titleBar.findViewById<View>(R.id.img_right_label).visibility = mBinding.titleBar.imgRight.visibility
            isAdmin = admin
        }
        // The title (the channel's name) opens the channel's settings sheet; the online count opens the
        // mute settings for the owner and admins.
        mBinding.titleBar.centerTitle.setClickListener800 {
            // The bean is built at tap time, so the name is the title shown right now. A missing
            // channel_id gives 0, and a missing icon extra gives null.
            val bean = ServerSettingBean(intent.getLongExtra("channel_id", 0L), mBinding.titleBar.centerTitle.text.toString(),
                intent.getStringExtra("chat_room_icon"))
            ServerSettingDialog().apply { arguments = Bundle().apply { putParcelable("server_item_key", bean) } }
                .show(supportFragmentManager, "ServerSettingDialog")
        }
        mBinding.onlineNumTv.setClickListener800 {
            // Taps from non-admins do nothing.
            if (isAdmin) startActivity(Intent(this, GroupSettingShutUpActivity::class.java).putExtra("chat_room_id", chatRoomId))
        }
        // A dice message tapped in the board opens its guess dialog.
        roomViewModel.diceUuidLiveData.observe(this) { uuid ->
            ChatDiceGuessDialogFragment.show(uuid, this) { isWin, _ ->
                ChatRoomReporter.reportGuessDice(chatRoomId, if (isWin) 1 else 0)
            }
        }
        // Each tap builds a new popup, placed below the icon with their right edges aligned.
        mBinding.titleBar.imgRight.setClickListener800 {
            ChatRoomManagePopupWindow(this).showOnAnchor(mBinding.titleBar.imgRight, RelativePopupWindow.BELOW, RelativePopupWindow.ALIGN_RIGHT)
        }

        // The intent's extras, or an empty Bundle when there are none, go to the panel with chat
        // type 2. The six group observers are then registered on that same panel.
        panelViewModel.start(intent.extras ?: Bundle(), 2)
        panelViewModel.registerMessageObserver(GroupStateObserver(this))
        panelViewModel.registerMessageObserver(GroupSendObserver(this))
        panelViewModel.registerMessageObserver(GroupTipsObserver(this))
        panelViewModel.registerMessageObserver(GroupScrollObserver(this))
        panelViewModel.registerMessageObserver(GroupDeclareObserver(this))
        panelViewModel.registerMessageObserver(GroupMsgInterceptorObserver(this))
        mBinding.messageContainer.setInputView(mBinding.chatInputView)
        // The end drawer lists the room's live rooms; opening it asks for them.
        mBinding.drawerLayout.addDrawerListener(mBinding.liveDrawer)
        mBinding.liveDrawer.setObserver(this)
        // This pairs with unregisterSafely in onDestroy. onRedpacketClicked is this class's only
        // subscriber method.
        AppLogger.registerSafely(this)
        // The panel's chat state is reset through the IM state controller's logged-in gate, with
        // this activity as its owner.
        groupService.imStateCtrl.runWhenLoggedIn(this) { panelViewModel.resetChatState() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedpacketClicked(holder: RedpacketHolder) {
        Logger.i(TAG, "onRedpacketClicked id:${holder.redpacket.red_packet_id}")
        // The request runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before the response arrives.
        lifecycleScope.launch {
            val result = ChatRoomRpcRequest.GetRedPacketRequest(ChatRoomExt.GetRedPacketReq().apply {
                // A null packet id is sent as an empty string.
                redPacketId = holder.redpacket.red_packet_id ?: ""
            }).awaitResponse()
            // If the response has no data, no dialog is shown. A missing packet or receiver list
            // counts as 0 receivers.
            val data = result.data ?: return@launch
            ImRedpacketDialogFragment.show(data, data.redPacket?.receivers?.size ?: 0)
        }
    }

    // The input's picked image comes back from its preview (request 400) to this screen.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go on to the input view after the base class has handled them.
        mBinding.chatInputView.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.unregisterSafely(this)
        // The board's last message is saved on every destroy, after the bus registration is
        // dropped.
        mBinding.messageContainer.saveLastMessage()
    }

    companion object {
        private const val TAG = "ChatRoomActivity"
    }
}
