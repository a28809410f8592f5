/*
 * A bottom sheet showing a channel's avatar, name, online count and notice, with leave and invite
 * actions. The channel bean comes from the fragment arguments in onCreate. onViewCreated binds the
 * views, fills the static fields, wires the clicks, then asks the view model for the join count
 * and observes the result to set the online text and notice. Leaving goes through a confirmation
 * dialog whose confirm calls the community service and closes the sheet. Both leave and invite
 * send report events.
 */
package com.talmero.pcgo.gameinfo.community.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.image.ImageLoader
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import app.ui.ViewModelUtils
import app.report.ReportHub
import app.report.ReportParams
import click.ClickSupport
import com.talmero.pcgo.channel.bean.ServerSettingBean
import com.talmero.pcgo.common.dialog.DyBottomSheetDialogFragment
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.common.share.ChannelShareBottomDialog
import com.talmero.pcgo.gameinfo.R
import com.talmero.pcgo.gameinfo.databinding.GameinoSettingServerDialogBinding
import com.dalvenix.core.service.ServiceManager
import channel.community.CommunityMemberService
import log.Logger
import pelbevio.nano.WebExt

/**
 * @Description: 频道设置弹层
 */
class ServerSettingDialog : DyBottomSheetDialogFragment(layoutId = R.layout.gameino_setting_server_dialog) {
    interface ChannelRef

    companion object {
        private const val TAG = "ServerSettingDialog"
    }

    /**
     * Created on first access, which happens in onViewCreated.
     */
    private val viewModel by lazy {
        ViewModelUtils.getOwnFragmentViewModel(this, ServerSettingViewModel::class.java)
    }

    private lateinit var mBinding: GameinoSettingServerDialogBinding
    /**
     * This is null when the arguments carry no bean. Ids then fall back to 0L and the avatar URL
     * to an empty string.
     */
    private var serverItem: ServerSettingBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        serverItem = arguments?.getParcelable("server_item_key")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = GameinoSettingServerDialogBinding.bind(view)
        bindServerInfo()
        bindClickListeners()
        // The count is requested before the observer is attached. LiveData delivers its latest
        // value once the owner is active, so a reply that arrives first is still shown.
        viewModel.fetchOnlineNum(serverItem?.channelId ?: 0L)
        viewModel.onlineNumLive.observe(this, Observer<WebExt.GetChannelJoinNumRes> {
            mBinding.tvOnlineNum.text = ResourceUtil.getFormattedString(R.string.gameinfo_channel_online_num, it.num)
            mBinding.tvNotice.text = it.notice.toString()
        })
    }

    private fun bindServerInfo() {
        ImageLoader.loadRounded(context, serverItem?.icon ?: "", mBinding.ivAvatar)
        mBinding.tvName.text = serverItem?.name.toString()
    }

    private fun bindClickListeners() {
        mBinding.contentLayout.setOnClickListener { onEmptyClick(it) }
        ClickSupport.setClickListener800(mBinding.leaveLayout) {
            Logger.log(TAG, "click leave Channel", 90, "_ServerSettingDialog.kt")
            NormalAlertDialogFragment.Builder()
                .setOnConfirm { leaveChannel() }
                .setConfirmText(ResourceUtil.getString2(R.string.gameinfo_leave_channel_confirm))
                .setCancelText(ResourceUtil.getString2(R.string.gameinfo_leave_channel_cancel))
                .show(ActivityUtil2.getForegroundActivity(), "leave_serve_tag")
            // The report is sent as soon as the leave option is tapped, before and whatever the
            // user answers in the confirmation dialog.
            val param = ReportParams("dy_channel_more_opt_leave")
            param.putParam("channel_id", serverItem?.channelId.toString())
            ServiceManager.getService(ReportHub::class.java).reportEntryEventValueWithFirebase(param)
        }
        mBinding.inviteLayout.setOnClickListener { onInviteClick(it) }
    }

    private fun leaveChannel() {
        // Leaving calls selectChannel with this channel's id on the service's channel view model,
        // then closes the sheet. dismissAllowingStateLoss lets it close even after the state has
        // been saved.
        ServiceManager.getService(CommunityMemberService::class.java).channelViewModel.selectChannel(serverItem?.channelId ?: 0L)
        dismissAllowingStateLoss()
    }

    private fun onInviteClick(view: View) {
        // Invite does nothing when no bean was passed in.
        serverItem?.let { serverBean ->
            ChannelShareBottomDialog.showShareDialog(serverBean.channelId ?: 0L, serverBean.icon)
            ReportParams("dy_channel_more_opt_invite").apply {
                putParam("channel_id", serverBean.channelId.toString())
                ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(this)
            }
        }
    }

    // Swallows taps on the content so they don't fall through to the sheet behind
    private fun onEmptyClick(view: View) {}
}
