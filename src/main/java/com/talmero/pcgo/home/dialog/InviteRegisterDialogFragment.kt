/*
 * Shows a non-cancellable invite-success dialog whose confirm button may open a chat with the user
 * held in the current session. show() refuses a second copy under the same tag, keeps the dismiss
 * callback in a field and routes the fragment with the caller's bundle. On confirm, a positive
 * stored user id starts the chat with a prepared share message and resets the stored user. The
 * dialog then dismisses and runs the callback whether or not a chat was opened.
 */
package com.talmero.pcgo.home.dialog

import log.Logger
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import json.FriendBeanJsonCodec as JsonUtil
import click.setClickListener800
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.talmero.pcgo.common.R.style
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeInviteSuccessDialogBinding
import com.talmero.pcgo.im.api.bean.FriendBean
import com.talmero.pcgo.im.api.data.custom.share.CustomPreSendMessageData
import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2 as UserService
import com.alibaba.android.arouter.launcher.ARouter

class InviteRegisterDialogFragment : DialogFragment() {

    companion object {
        private const val TAG = "InviteRegisterDialogFragment"

        fun show(activity: FragmentActivity?, bundle: Bundle, callbackOnDismiss: () -> Unit) {
            if (DialogFragmentUtils.isShowingInActivity(TAG, activity)) {
                Logger.error(TAG, "InviteRegisterDialogFragment is showing", 40, "_InviteRegisterDialogFragment.kt")
                return
            }
            val fragment = InviteRegisterDialogFragment()
            // The callback lives only in this field, so a fragment the system recreates has none,
            // and the `?.` call later skips it.
            fragment.onDismissCallback = callbackOnDismiss
            DialogFragmentUtils.showFragmentRouted(TAG, activity, fragment, bundle, false)
        }
    }

    private lateinit var binding: HomeInviteSuccessDialogBinding

    private var onDismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, style.DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeInviteSuccessDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside touches cannot dismiss the dialog, which leaves confirm as the
        // only way out. This is set again on every start.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmLayout.setClickListener800 {
            val uid = ServiceManager.getService(UserService::class.java).userSession.userInfo.userId
            // A null id becomes 0, which fails the check below, so no chat opens.
            val userId = uid ?: 0L
            // The nickname is read before the reset below rewrites the stored user.
            val userName = ServiceManager.getService(UserService::class.java).userSession.userInfo.nickname
            if (userId > 0) {
                // Clear the stored user so the chat is opened only once
                ServiceManager.getService(UserService::class.java).userSession.userInfo.setIdAndName(0L, "")
                val textShareJson: String =
                    JsonUtil.toJson(ResourceUtil.getString(R.string.home_invite_share_text))
                val customPreSendMsgShare =
                    CustomPreSendMessageData(5, textShareJson)
                val friendBean =
                    JsonUtil.toJson(FriendBean.createSimpleBean(userId, "", userName))
                // The string keys "FriendBean" and "arg_pre_send_msg_data" must match what the
                // chat screen reads from its extras.
                ARouter.getInstance().build("/im/chatActivity")
                    .withString("FriendBean", friendBean)
                    .withParcelable("arg_pre_send_msg_data", customPreSendMsgShare)
                    .navigation()
            }
            // Dismissal comes first and the callback runs after it, on every confirm tap.
            dismissAllowingStateLoss()
            onDismissCallback?.invoke()
        }
    }
}
