/*
 * Shows a confirm dialog where the user names a new channel or chatroom, and on confirm passes
 * that name to HomeChannelChatroomManageViewModel. show packs the channel id and the ChatType name
 * into the arguments; onParseArgs unpacks them, and onCreateContent then picks the title from the
 * type. A TextWatcher trims input to 12 characters and updates the counter, and onDismiss detaches
 * it.
 */
package com.talmero.pcgo.home.community.dialogs

import log.Logger
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.getOwnActivityViewModel
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.ViewUtil
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.community.channel.HomeChannelChatroomManageViewModel
import home.community2.ChatType
import ui.helper.ToastUtils

class HomeChannelChatroomAddDialog : NormalAlertDialogFragment() {

    private lateinit var mTvNum: TextView
    private lateinit var mEdtName: EditText
    var channelId = 0
    private var type = ChatType.CHANNEL

    /**
     * Scoped to the host activity, so the dialog shares the view model with the screen that
     * manages channels. It is null when the fragment has no activity, and then confirm adds
     * nothing. Lazy with NONE skips locking, so it is expected to be touched from one thread only.
     */
    private val manageViewModel: HomeChannelChatroomManageViewModel? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.getOwnActivityViewModel(
            HomeChannelChatroomManageViewModel::class.java
        )
    }

    override fun onCreateContent(containerLayout: FrameLayout?) {
        val view: View =
            ViewUtil.inflateView(mContext, R.layout.home_channel_chatroom_add_dialog, containerLayout, true)
        val typeText: TextView = view.findViewById(R.id.tvType)
        mTvNum = view.findViewById(R.id.tvNum)
        mEdtName = view.findViewById(R.id.edtName)
        // Matches the empty field; the watcher keeps the counter current afterwards.
        mTvNum.text = "0/12"
        when (type) {
            ChatType.CHANNEL -> {
                typeText.text = ResourceUtil.getString(R.string.home_channel_add_title)
            }
            ChatType.CHATROOM -> {
                typeText.text = ResourceUtil.getString(R.string.home_chatroom_add_title)
            }
            else -> {
                // no implement
            }
        }
        mEdtName.addTextChangedListener(textWatcher)
    }

    override fun onConfirm() {
        val name = mEdtName.text.toString()
        // An empty name only shows a toast; super.onConfirm below runs whether or not anything was
        // added.
        if (name.isEmpty()) {
            ToastUtils.showResId(R.string.home_name_empty_tip)
        } else {
            when (type) {
                ChatType.CHANNEL -> {
                    manageViewModel?.addChannel(name)
                }
                ChatType.CHATROOM -> {
                    // A chatroom is added under the channelId from the arguments, while a channel
                    // needs only the name.
                    manageViewModel?.addChatRoom(channelId, name)
                }
                else -> {
                    // no implement
                }
            }
        }

        super.onConfirm()
    }

    override fun onParseArgs(bundle: Bundle) {
        super.onParseArgs(bundle)
        channelId = bundle.getInt(KEY_CHANNEL_ID)
        // The type travels as its enum name and valueOf turns it back; the !! means a missing
        // entry throws here.
        type = ChatType.valueOf(bundle.getString(KEY_CHANNEL_OPERATION)!!)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Detaching before nulling stops the watcher from firing on the field after dismissal.
        mEdtName.removeTextChangedListener(textWatcher)
        textWatcher = null
        super.onDismiss(dialog)
    }

    // Caps the name at 12 characters and keeps the counter in sync
    private var textWatcher: TextWatcher? = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val string = s.toString()
            val length = string.length
            // Typing or pasting past the limit, say to 15 characters, resets the text to the first
            // 12 and moves the cursor to the end; that setText fires this method again with length
            // 12, which passes the check and just writes "12/12".
            if (length > 12) {
                mEdtName.setText(string.substring(0, 12))
                mEdtName.setSelection(mEdtName.text.length)
            }
            mTvNum.text = mEdtName.text.length.toString() + "/12"
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    companion object {
        private const val KEY_CHANNEL_ID = "key_channelid"
        private const val KEY_CHANNEL_OPERATION = "key_operation"

        fun show(channelId: Int = 0, type: ChatType) {
            val currentActivity = ActivityUtil2.getForegroundActivity()
            // Every dialog here shares the "NormalAlertDialogFragment" tag, so any of them already
            // showing in the foreground activity blocks this one.
            if (DialogFragmentUtils.isShowingInActivity(
                    "NormalAlertDialogFragment",
                    currentActivity
                )
            ) {
                Logger.w(
                    "NormalAlertDialogFragment",
                    "HomeChannelChatroomAddDialog show return, cause is showing"
                )
                return
            }

            Logger.i("NormalAlertDialogFragment", "HomeChannelChatroomAddDialog show dialog")

            val arg = Bundle().apply {
                putInt(KEY_CHANNEL_ID, channelId)
                putString(KEY_CHANNEL_OPERATION, type.name)
            }
            NormalAlertDialogFragment.Builder()
                .setArguments(arg)
                .setTitle(ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_tips))
                .setConfirmText(ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_confirm))
                .show(
                    currentActivity,
                    "NormalAlertDialogFragment",
                    HomeChannelChatroomAddDialog::class.java
                )
        }
    }
}
