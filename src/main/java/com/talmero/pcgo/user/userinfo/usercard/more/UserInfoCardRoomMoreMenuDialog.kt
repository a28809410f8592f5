/*
 * Builds a bottom-sheet menu from a UserInfoCard passed in its arguments and keeps that card in a
 * fragment-scoped menu view model, while the ban flag and last message come from the activity's
 * card view model. onViewCreated stores the card, then each onStart sets row visibility for the
 * viewed user and binds the clicks. Every row click acts through a view model or service and then
 * dismisses the sheet.
 */
package com.talmero.pcgo.user.userinfo.usercard.more

import android.os.Bundle
import android.view.View
import app.im4.GroupService
import app.report.ReportHub
import app.ui.ViewModelUtils
import app.user.ctrl.UserService2
import app.util2.ResourceUtil
import click.ClickSupport
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.dialog.DyBottomSheetDialogFragment
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.UserLayoutCardMoreMenuBinding
import com.talmero.pcgo.user.userinfo.usercard.UserInfoCardViewModel
import user.model.UserInfoCard

/**
 * The card's more menu inside a live room (card opened from page 6): report, mute or unmute the
 * guest's speech in the room (the card's roomBanSpeak), and remove a friend. The user-shield row
 * belongs to chat pages and stays hidden here.
 */
class UserInfoCardRoomMoreMenuDialog : DyBottomSheetDialogFragment() {

    private val menuViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getFragmentViewModel(this, UserInfoCardMenuViewModel::class.java)
    }
    /**
     * Activity scope: the banSpeak and messageWrapperInfo read and written here belong to the card
     * screen's view model, not to this sheet.
     */
    private val cardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getActivityViewModel(requireActivity(), UserInfoCardViewModel::class.java)
    }
    /**
     * Binds the already inflated view, so it is only usable from onViewCreated on.
     */
    private val binding by lazy { UserLayoutCardMoreMenuBinding.bind(requireView()) }

    companion object {
        fun newInstance(bean: UserInfoCard): UserInfoCardRoomMoreMenuDialog {
            return UserInfoCardRoomMoreMenuDialog().apply {
                arguments = Bundle().apply { putSerializable("key_card_bean", bean) }
            }
        }
    }

    init {
        setLayoutRes(R.layout.user_layout_card_more_menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing or wrongly typed argument leaves userCardBean unset; onStart then returns
        // before touching any row.
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getSerializable("key_card_bean") as? UserInfoCard)?.let { menuViewModel.userCardBean = it }
    }

    /**
     * Runs on every start, so rows follow the current friend and ban state. For a friend's card,
     * flAddFriend and flBan show; for one's own card, both hide. flReport keeps its layout
     * visibility.
     */
    override fun onStart() {
        super.onStart()
        val userInfo = menuViewModel.userCardBean ?: return
        val isSelf = userInfo.userId == ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        val isFriend = ServiceManager.getService(GroupService::class.java).iImSession.isFriend(userInfo.userId)
        binding.flAddFriend?.visibility = if (!isSelf && isFriend) View.VISIBLE else View.GONE
        binding.flShield.visibility = View.GONE
        binding.flBan.visibility = if (isSelf) View.GONE else View.VISIBLE
        updateBanText()
        bindClickListeners()
    }

    private fun updateBanText() {
        binding.tvBan.text = ResourceUtil.getString(
            if (cardViewModel.banSpeak) CommonR.string.im_banned_chat_cancel else CommonR.string.im_banned_chat
        )
    }

    private fun bindClickListeners() {
        ClickSupport.setClickListener800(binding.flReport) {
            val bean = menuViewModel.userCardBean ?: return@setClickListener800
            ServiceManager.getService(GroupService::class.java).reportCtrl
                .setReportMessage(cardViewModel.messageWrapperInfo ?: bean.preMessageWrapper)
            ServiceManager.getService(ReportHub::class.java).report("dy_im_room_user_report")
            dismissAllowingStateLoss()
        }
        ClickSupport.setClickListener800(binding.flBan) {
            menuViewModel.userCardBean ?: return@setClickListener800
            // Read before the request so the success callback stores the opposite of what the user
            // saw; the label is not refreshed here because the sheet closes right away.
            val banned = cardViewModel.banSpeak
            // unBan is true when the guest is banned now; the card's flag follows the server's answer.
            menuViewModel.banRoomSpeak(banned, { cardViewModel.banSpeak = !banned }, null)
            dismissAllowingStateLoss()
        }
        ClickSupport.setClickListener800(binding.flAddFriend) {
            menuViewModel.userCardBean ?: return@setClickListener800
            menuViewModel.addFriend()
            dismissAllowingStateLoss()
        }
    }
}
