/*
 * Share sheet for one channel. showShareDialog puts the channel id and icon URL into the fragment
 * arguments, and onCreate reads them back. The five share items carry type codes that
 * onShareItemClicked dispatches on: link copy, Facebook, WhatsApp, Messenger and the system share.
 * The three app targets check first that their app is installed and otherwise show a toast. Only
 * the link copy and the Facebook share send a report event.
 */
package com.talmero.pcgo.common.share

import android.os.Bundle
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dalvenix.core.service.ServiceManager
import app.config.WebUrls
import log.Logger
import app.report.ReportHub
import sharing.ShareItem
import app.share2.SocialShareUtil
import app.util2.ActivityUtil2
import app.util2.AppUtils
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil

class ChannelShareBottomDialog : BaseShareBottomDialog() {

    /**
     * Holds 0 until onCreate reads the arguments. It becomes null if the fragment has no
     * arguments.
     */
    var channelId: Long? = 0L
    private var iconUrl: String? = ""

    companion object {
        fun showShareDialog(channelId: Long, iconUrl: String?) {
            // Nothing is shown when there is no foreground activity, or when a dialog with this
            // tag is already showing there. The tag here must match the one passed to
            // showFragmentRouted for the duplicate check to work.
            val activity = ActivityUtil2.getForegroundActivity()
            if (activity == null) {
                Logger.error("ChannelShareBottomDialog", "ShareBottomDialog top activity is null", 34, "_ChannelShareBottomDialog.kt")
                return
            }
            if (DialogFragmentUtils.isShowingInActivity("ChannelShareBottomDialog", activity)) {
                Logger.error("ChannelShareBottomDialog", "ShareBottomDialog dialog is showing", 38, "_ChannelShareBottomDialog.kt")
                return
            }
            val bundle = Bundle()
            bundle.putLong("key_channel_id", channelId)
            bundle.putString("key_icon_url", iconUrl)
            DialogFragmentUtils.showFragmentRouted(
                "ChannelShareBottomDialog",
                activity,
                ChannelShareBottomDialog(),
                bundle,
                false
            )
        }
    }

    override fun buildShareItems(): List<ShareItem> {
        // The third ShareItem argument is the type code matched in onShareItemClicked. Display
        // order is Facebook, WhatsApp, Messenger, link, then share-all.
        return mutableListOf<ShareItem>().also {
            it.add(ShareItem(R.drawable.common_share_icon_facebook, ResourceUtil.getString(R.string.facebook), 2))
            it.add(ShareItem(R.drawable.common_share_icon_whatsapp, ResourceUtil.getString(R.string.whatsapp), 3))
            it.add(ShareItem(R.drawable.common_share_icon_messenger, ResourceUtil.getString(R.string.messenger), 4))
            it.add(ShareItem(R.drawable.common_share_icon_link, ResourceUtil.getString(R.string.share_link), 1))
            it.add(ShareItem(R.drawable.common_share_icon_multi, ResourceUtil.getString(R.string.common_share_all), 10))
        }
    }

    override fun onShareItemClicked(shareItem: ShareItem) {
        // Returns when detached, because the requireActivity calls below would throw otherwise.
        activity ?: return
        when (shareItem.type) {
            1 -> {
                SocialShareUtil.copyToClipboard(requireActivity(), getShareLink())
                // Copies the channel link from getShareLink and reports the copy.
                ServiceManager.getService(ReportHub::class.java).report("dy_im_room_copy")
            }
            2 -> {
                // Each app target is checked by package name; if the app is not installed, a toast
                // is shown instead of sharing.
                if (AppUtils.isPackageInstalled("com.facebook.katana")) {
                    SocialShareUtil.shareFacebook(requireActivity(), getIconUrl())
                    ServiceManager.getService(ReportHub::class.java).report("dy_im_room_facebook")
                } else {
                    ToastUtils.showTextRes(R.string.common_share_facebook_not_install)
                }
            }
            3 -> {
                if (AppUtils.isPackageInstalled("com.whatsapp")) {
                    SocialShareUtil.shareWhatsApp(requireActivity())
                } else {
                    ToastUtils.showTextRes(R.string.common_share_whatsapp_not_install)
                }
            }
            4 -> {
                if (AppUtils.isPackageInstalled("com.facebook.orca")) {
                    SocialShareUtil.shareMessenger(requireActivity(), getIconUrl())
                } else {
                    ToastUtils.showTextRes(R.string.common_share_messenger_not_install)
                }
            }
            10 -> {
                SocialShareUtil.shareAll(requireActivity())
            }
        }
    }

    fun getShareLink(): String {
        // With channelId 123, this gives HOME_URL + "?dyaction=search&searchKey=123#/share". A
        // null channelId is appended as the text "null".
        return StringBuilder(WebUrls.HOME_URL)
            .append("?")
            .append("dyaction").append("=").append("search").append("&")
            .append("searchKey").append("=").append(channelId).append("#/share")
            .toString()
    }

    fun getIconUrl(): String {
        // A null icon URL is handed to the share calls as an empty string.
        return iconUrl ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong returns 0 when the key is missing. A missing arguments Bundle leaves both values
        // null.
        channelId = arguments?.getLong("key_channel_id")
        iconUrl = arguments?.getString("key_icon_url")
        Logger.info("ChannelShareBottomDialog", "onCreate data mChannelId: $channelId  mShareIconUrl: $iconUrl", 55, "_ChannelShareBottomDialog.kt")
    }
}
