/*
 * Bottom-sheet dialog offering report, ban, add-friend and shield actions for the user shown on a
 * card. The card travels in the fragment arguments under "key_card_bean". onViewCreated copies it
 * into the fragment-scoped UserInfoCardMenuViewModel, and onStart reads it back to pick the ban
 * delegate, set row visibility and labels, and attach click handlers. The report handler also
 * reads the activity-scoped UserInfoCardViewModel for the message to attach. Every handler skips
 * its work when no card is set. Apart from the self-shield toast, every handler that acts then
 * dismisses the dialog.
 */
package com.talmero.pcgo.user.userinfo.usercard.more

import log.Logger
import android.os.Bundle
import android.view.View
import app.report.ReportHub
import app.ui.ViewModelUtils
import app.util2.ResourceUtil
import chat.dialog.DialogChatItem
import click.ClickSupport
import com.talmero.pcgo.common.dialog.DyBottomSheetDialogFragment
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.api.bean.UserShieldOptBean
import com.talmero.pcgo.user.databinding.UserLayoutCardMoreMenuBinding
import com.talmero.pcgo.user.userinfo.usercard.UserInfoCardViewModel
import com.dalvenix.core.service.ServiceManager
import group.GroupIdHelper
import app.user.ctrl.UserService2 as UserService
import app.im4.GroupService
import ui.helper.ToastUtils
import user.block.BaseBlockDelegate
import user.block.BlockDelegateWrapper
import user.block.ChannelBanBlockDelegate
import user.block.FriendBanBlockDelegate
import user.model.UserInfoCard

class UserInfoCardMoreMenuDialog : DyBottomSheetDialogFragment() {

    /**
     * Scoped to this fragment, so the card stored here is shared only with this dialog.
     */
    private val menuViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getFragmentViewModel(this, UserInfoCardMenuViewModel::class.java)
    }
    private val cardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Throws on first read if the fragment is not attached to an activity.
        activity?.let { ViewModelUtils.getActivityViewModel(it, UserInfoCardViewModel::class.java) }!!
    }

    /**
     * Built on first access, so it captures the card and context at that moment. A fromPage of 1
     * or 4 picks the channel ban delegate, and any other value picks the friend one; for example,
     * fromPage 13 gets FriendBanBlockDelegate.
     */
    private val menuAdapter by lazy(LazyThreadSafetyMode.NONE) {
        val userInfo = menuViewModel.userCardBean!!
        val delegate: BaseBlockDelegate = if (userInfo.fromPage == 1 || userInfo.fromPage == 4) {
            ChannelBanBlockDelegate(context!!, userInfo)
        } else {
            FriendBanBlockDelegate(context!!, userInfo)
        }
        BlockDelegateWrapper(delegate)
    }

    private val binding by lazy {
        // Only valid once the view exists. It is first read in onStart, which runs after
        // onViewCreated.
        UserLayoutCardMoreMenuBinding.bind(view!!)
    }

    companion object {
        fun newInstance(bean: UserInfoCard): UserInfoCardMoreMenuDialog {
            val args = Bundle()
            // The key must match the one read back in onViewCreated.
            args.putSerializable("key_card_bean", bean)
            val fragment = UserInfoCardMoreMenuDialog()
            fragment.arguments = args
            return fragment
        }
    }

    init {
        setLayoutRes(R.layout.user_layout_card_more_menu)
    }

    override fun onStart() {
        super.onStart()
        bindClickListeners()

        // onStart follows onViewCreated, so the card from the arguments is already in the view
        // model here.
        val userInfo = menuViewModel.userCardBean
        menuAdapter.bind(binding.flBan, binding.tvBan)
        menuViewModel.userCardBean = userInfo!!

        val isSelf =
            userInfo.userId == ServiceManager.getService(UserService::class.java).userSession.userInfo.userId
        //不是好友隐藏加好友
        val isFriend =
            ServiceManager.getService(GroupService::class.java).iImSession.isFriend(userInfo.userId)
        // Shown only when the card is another user who is already a friend; flAddFriend is read
        // through a safe call.
        binding.flAddFriend?.visibility = if (!isSelf && isFriend) View.VISIBLE else View.GONE

        // Only fromPage 1 or 13 get the shield row, the same set the shield click handler checks.
        // The label names what a tap would do: cancel when already shielded, block otherwise.
        if (userInfo.fromPage == 1 || userInfo.fromPage == 13) {
            binding.flShield.visibility = View.VISIBLE
            var groupId = GroupIdHelper.findGroupId(binding.flShield)
            val isShield =
                ServiceManager.getService(UserService::class.java).userShieldCtrl.isShield(userInfo.userId)
            Logger.info(
                "UserInfoCardMoreMenuDialog",
                "groupId " + groupId + " userInfo.userId:" + userInfo.userId + " isShield:" + isShield,
                100,
                "_UserInfoCardMoreMenuDialog.kt"
            )
            if (isShield) {
                binding.tvShield.text = ResourceUtil.getString(R.string.cancle_block)
            } else {
                binding.tvShield.text = ResourceUtil.getString(R.string.block_user)
            }
        } else {
            binding.flShield.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a UserInfoCard stored under the key is taken; anything else leaves the card unset,
        // and onStart needs it.
        if (arguments != null) {
            val userCard = arguments!!.getSerializable("key_card_bean")
            if (userCard != null && userCard is UserInfoCard) {
                menuViewModel.userCardBean = userCard
            }
        }
    }

    private fun bindClickListeners() {
        ClickSupport.setClickListener800(binding.flReport) {
            if (menuViewModel.userCardBean == null) {
                return@setClickListener800
            }
            // Prefers the message held by the activity's card view model and falls back to the
            // card's own preMessageWrapper; the result may still be null.
            var messageInfo: DialogChatItem? = cardViewModel.messageWrapperInfo
            if (messageInfo == null) {
                messageInfo = menuViewModel.userCardBean!!.preMessageWrapper
            }
            ServiceManager.getService(GroupService::class.java).reportCtrl.setReportMessage(messageInfo)
            // With fromPage 1, the room report event is sent. Otherwise the stranger event is sent
            // only when the user is not a contact, and a null id is checked as 0.
            if (menuViewModel.userCardBean!!.fromPage == 1) {
                ServiceManager.getService(ReportHub::class.java).report("dy_im_room_user_report")
            } else if (!ServiceManager.getService(GroupService::class.java).iImSession.isContact(menuViewModel.userCardBean?.userId ?: 0L)) {
                ServiceManager.getService(ReportHub::class.java).report("dy_im_type_stranger_report")
            }
            dismissAllowingStateLoss()
        }
        ClickSupport.setClickListener800(binding.flBan) {
            if (menuViewModel.userCardBean == null) {
                return@setClickListener800
            }
            // The delegate chosen in menuAdapter decides what the tap does for this card.
            menuAdapter.onClick()
            dismissAllowingStateLoss()
        }
        ClickSupport.setClickListener800(binding.flAddFriend) {
            if (menuViewModel.userCardBean == null) {
                return@setClickListener800
            }
            menuViewModel.addFriend()
            dismissAllowingStateLoss()
        }
        ClickSupport.setClickListener800(binding.flShield) {
            val userInfo = menuViewModel.userCardBean ?: return@setClickListener800
            // Pages other than 1 or 13 skip the shield work, and the tap only dismisses.
            if (userInfo.fromPage == 1 || userInfo.fromPage == 13) {
                // Trying to shield yourself shows a toast and returns without dismissing.
                if (userInfo.userId == ServiceManager.getService(UserService::class.java).userSession.userInfo.userId) {
                    ToastUtils.showResId(R.string.block_user_enable)
                    return@setClickListener800
                }
                // The group id is looked up from the tapped view, not from the card.
                val groupId = GroupIdHelper.findGroupId(it)
                val isShield =
                    ServiceManager.getService(UserService::class.java).userShieldCtrl.isShield(userInfo.userId)
                // Toggles the shield: it is removed if already present and added otherwise, both
                // with the fixed value 1.
                if (isShield) {
                    ServiceManager.getService(UserService::class.java).userShieldCtrl.removeShield(UserShieldOptBean(groupId, userInfo.userId, 1))
                } else {
                    ServiceManager.getService(UserService::class.java).userShieldCtrl.addShield(UserShieldOptBean(groupId, userInfo.userId, 1))
                }
            }
            dismissAllowingStateLoss()
        }
    }
}
