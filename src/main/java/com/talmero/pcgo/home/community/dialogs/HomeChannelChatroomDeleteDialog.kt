/*
 * Asks the user to confirm deleting a channel or chatroom and runs the caller's onConfirm lambda
 * when they accept. show builds the dialog with a fixed title and confirm text but sets no
 * arguments, so the content is only the inflated layout. onParseArgs copies the community, channel
 * and chatroom ids from whatever bundle it receives, using Bundle's 0 default for absent keys.
 */
package com.talmero.pcgo.home.community.dialogs

import log.Logger
import android.os.Bundle
import android.widget.FrameLayout
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.ViewUtil
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.home.R

class HomeChannelChatroomDeleteDialog : NormalAlertDialogFragment() {

    var communityId: Int = 0
    var channelId: Int = 0
    var chatroomId: Long = 0

    override fun onCreateContent(containerLayout: FrameLayout?) {
        ViewUtil.inflateView(
            mContext, R.layout.home_channel_chatroom_delete_dialog, containerLayout, true
        )
    }


    override fun onParseArgs(bundle: Bundle) {
        super.onParseArgs(bundle)
        communityId = bundle.getInt(KEY_COMMUNITY_ID)
        channelId = bundle.getInt(KEY_CHANNEL_ID)
        chatroomId = bundle.getLong(KEY_CHATROOM_ID)
    }

    companion object {
        const val KEY_COMMUNITY_ID = "key_communityid"
        const val KEY_CHANNEL_ID = "key_channelid"
        const val KEY_CHATROOM_ID = "key_chatroomid"

        fun show(onConfirm: () -> Unit) {
            val currentActivity = ActivityUtil2.getForegroundActivity()
            // The tag check is shared with the other dialogs that use "NormalAlertDialogFragment",
            // so one already showing makes this call log and return.
            if (DialogFragmentUtils.isShowingInActivity(
                    "NormalAlertDialogFragment",
                    currentActivity
                )
            ) {
                Logger.w(
                    "NormalAlertDialogFragment",
                    "HomeChannelChatroomDeleteDialog show return, cause is showing"
                )
                return
            }

            Logger.i("NormalAlertDialogFragment", "HomeChannelChatroomDeleteDialog show dialog")
            NormalAlertDialogFragment.Builder()
                .setTitle(ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_tips))
                .setConfirmAction {
                    onConfirm.invoke()
                }
                .setConfirmText(ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_confirm))
                .show(
                    currentActivity,
                    "NormalAlertDialogFragment",
                    HomeChannelChatroomDeleteDialog::class.java
                )
        }
    }
}
