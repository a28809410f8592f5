/*
 * Shows a bottom sheet that shares an invite as text plus a link, either to one chosen app, to the
 * clipboard or through the system share chooser. show() stores the invite code, content and URL as
 * fragment arguments, and onCreate copies them into fields. onShareItemClicked switches on the
 * tapped item's type code and calls the matching SocialShareUtil method. Each app branch first
 * checks that the target package is installed and shows a toast when it is not.
 */
package com.talmero.pcgo.common.share

import log.Logger
import android.os.Bundle
import app.report.ReportHub
import sharing.ShareItem
import app.share2.SocialShareUtil
import app.util2.ActivityUtil2
import app.util2.AppUtils
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dalvenix.core.service.ServiceManager

class InviteShareBottomDialog : BaseShareBottomDialog() {

    /**
     * All three fields default to an empty string when an argument is missing, so the share text
     * can still be built without them.
     */
    private var inviteUrl: String = ""
    private var inviteCode: String = ""
    private var inviteContent: String = ""

    /**
     * The third ShareItem argument is the type code that onShareItemClicked switches on. The items
     * appear in the order they are added here.
     */
    override fun buildShareItems(): List<ShareItem> {
        val temp = mutableListOf<ShareItem>()
        temp.add(
            ShareItem(R.drawable.common_share_facebook, ResourceUtil.getString(R.string.facebook), 2)
        )
        temp.add(
            ShareItem(R.drawable.common_share_whatsapp, ResourceUtil.getString(R.string.whatsapp), 3)
        )
        temp.add(
            ShareItem(R.drawable.common_share_discord, ResourceUtil.getString(R.string.common_discord), 12)
        )
        temp.add(
            ShareItem(R.drawable.common_share_link, ResourceUtil.getString(R.string.share_link), 1)
        )
        temp.add(
            ShareItem(R.drawable.common_share_more, ResourceUtil.getString(R.string.common_share_all), 10)
        )
        return temp
    }

    /**
     * 分享内容，Type: Text + Link
     */
    private fun buildShareText(): String {
        return "$inviteContent\n$inviteUrl"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inviteCode = arguments?.getString(KEY_INVITE_CODE) ?: ""
        inviteContent = arguments?.getString(KEY_INVITE_CONTENT) ?: ""
        inviteUrl = arguments?.getString(KEY_INVITE_URL) ?: ""
        Logger.info(TAG, "onCreate data mInviteCode: $inviteCode" +
                "  mInviteContent: $inviteContent mInviteUrl: $inviteUrl")
    }

    override fun onShareItemClicked(shareItem: ShareItem) {
        // Returns early when detached; that is why the branches below can assert activity as
        // non-null.
        if (activity == null) return
        when (shareItem.type) {
            // Copy link
            1 -> {
                // Copy and More (type 10) run with no install check because neither one targets a
                // specific app package.
                SocialShareUtil.copyToClipboard(activity!!, buildShareText())
                ServiceManager.getService(ReportHub::class.java).report("dy_im_room_copy")
            }
            // Facebook
            2 -> {
                if (AppUtils.isPackageInstalled("com.facebook.katana")) {
                    // Facebook gets an empty title, the full content-plus-URL text as its body,
                    // and the URL as the link. Only this branch and the copy branch send a report
                    // event.
                    SocialShareUtil.shareFacebook(
                        activity!!,
                        "",
                        inviteContent + "\n" + inviteUrl,
                        inviteUrl
                    )
                    ServiceManager.getService(ReportHub::class.java).report("dy_im_room_facebook")
                } else {
                    ToastUtils.show(R.string.common_install_facebook_first)
                }
            }
            // WhatsApp
            3 -> {
                if (AppUtils.isPackageInstalled("com.whatsapp")) {
                    // Argument order differs between calls: WhatsApp and shareAll take the content
                    // first and then the URL, while Messenger and Discord take the URL first.
                    SocialShareUtil.shareWhatsApp(
                        activity!!,
                        inviteContent,
                        inviteUrl
                    )
                } else {
                    ToastUtils.show(R.string.common_not_install_whatsapp)
                }
            }
            // Messenger
            4 -> {
                if (AppUtils.isPackageInstalled("com.facebook.orca")) {
                    SocialShareUtil.shareMessenger(activity!!, inviteUrl, inviteContent)
                } else {
                    ToastUtils.show(R.string.common_install_facebook_messager)
                }
            }
            // Discord
            12 -> {
                if (AppUtils.isPackageInstalled("com.discord")) {
                    SocialShareUtil.shareDiscord(activity!!, inviteUrl, inviteContent)
                } else {
                    ToastUtils.show(R.string.common_not_install_discord)
                }
            }
            // More
            10 -> {
                SocialShareUtil.shareAll(activity!!, inviteContent, inviteUrl)
            }
        }
    }


    companion object {
        private const val TAG = "InviteShareBottomDialog"
        private const val KEY_INVITE_CODE = "key_invite_code"
        private const val KEY_INVITE_CONTENT = "key_invite_content"
        private const val KEY_INVITE_URL = "key_invite_url"

        /**
         * Reads the foreground activity at call time and uses the class name as the fragment tag.
         */
        fun show(inviteCode: String, inviteContent: String, inviteUrl: String) {
            val fragment = InviteShareBottomDialog()
            val bundle = Bundle().apply {
                putString(KEY_INVITE_CODE, inviteCode)
                putString(KEY_INVITE_CONTENT, inviteContent)
                putString(KEY_INVITE_URL, inviteUrl)
            }
            DialogFragmentUtils.showFragment("InviteShareBottomDialog", ActivityUtil2.getForegroundActivity(), fragment, bundle, false)
        }
    }

}
