/*
 * Offers to open a chat with a staff worker: it shows the worker's avatar and name and, on
 * confirm, routes to the chat screen for that user. show serializes the WorkerInfo proto into the
 * arguments, and onParseArgs rebuilds it for onCreateContent, while the confirm action uses the
 * info captured by show instead. The dialog is built with setCancelable(false).
 */
package com.talmero.pcgo.home.community.dialogs

import log.Logger
import json.FriendBeanJsonCodec
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.ViewUtil
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.home.R
import com.talmero.pcgo.im.api.bean.FriendBean
import com.google.protobuf.nano.MessageNano
import com.alibaba.android.arouter.launcher.ARouter
import pelbevio.nano.WebExt

class HomeContactStaffDialog : NormalAlertDialogFragment() {

    var workerInfo: WebExt.WorkerInfo? = null

    override fun onCreateContent(containerLayout: FrameLayout?) {
        val view: View = ViewUtil.inflateView(
            mContext, R.layout.home_contact_staff_dialog, containerLayout, true
        )
        val avatarView: AvatarView = view.findViewById(R.id.avatarView)
        val textView: TextView = view.findViewById(R.id.tvName)
        // With no parsed info, avatar and name are left as the layout defines them.
        workerInfo?.let {
            avatarView.setImageUrl(it.userIcon)
            textView.text = it.userName
        }
    }

    override fun onParseArgs(bundle: Bundle) {
        super.onParseArgs(bundle)
        // Any exception while rebuilding the proto is logged and leaves workerInfo null, which
        // onCreateContent tolerates.
        try {
            workerInfo =
                MessageNano.mergeFrom(WebExt.WorkerInfo(), bundle.getByteArray(KEY_WORKER_INFO))
        } catch (e: java.lang.Exception) {
            Logger.w("NormalAlertDialogFragment", "parseArgs mInfo exception=${e.message}")
        }
    }

    companion object {
        private const val KEY_WORKER_INFO = "key_info"

        fun show(info: WebExt.WorkerInfo?) {
            val currentActivity = ActivityUtil2.getForegroundActivity()
            if (DialogFragmentUtils.isShowingInActivity(
                    "NormalAlertDialogFragment",
                    currentActivity
                )
            ) {
                Logger.w(
                    "NormalAlertDialogFragment",
                    "HomeContactStaffDialog show return, cause is showing"
                )
                return
            }

            Logger.i("NormalAlertDialogFragment", "HomeContactStaffDialog show dialog")

            val arg = Bundle().apply {
                // A null info leaves the key out, so the dialog opens without worker details.
                info?.let { putByteArray(KEY_WORKER_INFO, MessageNano.toByteArray(it)) }
            }
            NormalAlertDialogFragment.Builder()
                .setArguments(arg)
                .setTitle(ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_contact_staff_title))
                .setConfirmAction {
                    // Uses the info captured here, not the parsed copy, so confirm still opens the
                    // chat when parsing failed.
                    openChat(info)
                }
                .setCancelable(false)
                .show(
                    currentActivity,
                    "NormalAlertDialogFragment",
                    HomeContactStaffDialog::class.java
                )
        }

        private fun openChat(info: WebExt.WorkerInfo?) {
            info?.let {
                // The worker becomes a FriendBean built from its id, icon and name with the flag
                // set to true, encoded as JSON and passed under the "FriendBean" key to the
                // "/im/chatActivity" route; a null info navigates nowhere.
                val jsonStr = FriendBeanJsonCodec.toJson(
                    FriendBean.createSimpleBean(
                        it.userId,
                        it.userIcon,
                        it.userName,
                        true
                    )
                )
                ARouter.getInstance().build("/im/chatActivity").withString("FriendBean", jsonStr)
                    .navigation()
            }
        }
    }
}
