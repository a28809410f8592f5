/*
 * Shows a bottom-sheet menu of actions for one chat message. showDialog puts the message's chat
 * id, AI type, send time and text into the fragment arguments, and onCreateView copies them into
 * fields before it builds a Compose view. MainContent reads the activity-scoped chat view model's
 * message list to decide which actions appear. Each action either dismisses the sheet and acts
 * directly, or opens a confirmation dialog that dismisses the sheet and acts when confirmed. The
 * result callback lives only in a field, while the message values travel in the arguments bundle.
 */
package com.talmero.chikii.aigc.ui.chat

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import ui.clicklimit.clickLimit
import app.color.ColorPalette
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import log.Logger
import app.report.ReportHub
import storage.KeyValueStore
import theme.ThemeColors
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.StringUtil
import app.ui.ViewModelUtils

class AIGCMsgActionDialog : DialogFragment() {

    companion object {
        /**
         * Gets the foreground activity and returns early if a dialog with this tag is already
         * showing there, so a second call while one is open does nothing.
         */
        fun showDialog(chatId: String, aiType: Int, timestamp: Long, content: String, onAction: ((action: Int, isSuccess: Boolean) -> Unit)?) {
            val activity = ActivityUtil2.getForegroundActivity()
            val dialogTag = "AIGCMsgActionDialog"
            if (DialogFragmentUtils.isShowingInActivity(dialogTag, activity)) {
                Logger.warn(dialogTag, "showDialog return, cause isShowing", 79, "_AIGCMsgActionDialog.kt")
                return
            }

            Logger.info(dialogTag, "showDialog, chatId: $chatId, aiType: $aiType, timestamp: $timestamp", 83, "_AIGCMsgActionDialog.kt")
            val fragment = AIGCMsgActionDialog()
            fragment.onAction = onAction

            // These keys and types must match the reads in onCreateView, or the fields keep their
            // defaults.
            val bundle = Bundle()
            bundle.putString("key_chat_id", chatId)
            bundle.putInt("key_ai_type", aiType)
            bundle.putLong("key_timestamp", timestamp)
            bundle.putString("key_content", content)
            DialogFragmentUtils.showFragmentRouted(dialogTag, activity, fragment, bundle, false)
        }
    }

    /**
     * Only showDialog sets this. In this class only the copy action invokes it, with action 1 and
     * success true.
     */
    private var onAction: ((action: Int, isSuccess: Boolean) -> Unit?)? = null

    private var chatId = ""

    private var content = ""

    /**
     * This default matches the fallback in onCreateView. A value of 1 is the only AI type for
     * which regenerate can be offered.
     */
    private var aiType = 1

    private var timestamp = 0L

    /**
     * Lazy, so the activity is resolved on first use after attach; activity!! throws if the
     * fragment is detached at that point. The view model is shared with the activity, so messages
     * is the same list the chat screen holds.
     */
    private val viewModel by lazy {
        ViewModelUtils.getOwnActivityViewModel(activity!!, AIGCChatViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing bundle or key falls back to the same defaults the fields start with.
        chatId = arguments?.getString("key_chat_id", "") ?: ""
        content = arguments?.getString("key_content", "") ?: ""
        aiType = arguments?.getInt("key_ai_type", 1) ?: 1
        timestamp = arguments?.getLong("key_timestamp", 0L) ?: 0L

        return ComposeView(context!!).apply {
            setContent {
                MainContent()
            }
        }
    }

    @Composable
    fun MainContent() {
        // Regenerate is shown only if this message is the newest one (its sendTime equals
        // timestamp), aiType is 1, and the message before it has text. For example, with three
        // messages where the last has sendTime 500 and timestamp is 500, index 1 supplies
        // lastMessageContent. With one message, size < 2 gives "" and the action is hidden. With
        // an empty list, targetChat is null and the comparison is false.
        val chatList = viewModel.messages
        val targetChat = chatList.lastOrNull()
        val isRegenAction = targetChat?.sendTime == timestamp
        val lastMessageContent = when {
            chatList.size >= 2 -> chatList[chatList.size - 2].content
            else -> ""
        }
        val showRegenAction = isRegenAction && aiType == 1 && lastMessageContent.isNotEmpty()

        Box(
            modifier = Modifier
                .height(96.dp)
                .background(
                    color = ThemeColors.dialogBackground(),
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Small rounded handle bar centred along the top edge of the sheet.
            Box(
                modifier = Modifier
                    .width(80.dp)
                    .height(7.dp)
                    .padding(top = 3.dp)
                    .align(Alignment.TopCenter)
                    .background(ColorPalette.getWhite90(), RoundedCornerShape(4.dp))
            )
            // Copy is left out when the message text is empty. Delete is always offered.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(bottom = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (content.isNotEmpty()) ItemCopy()
                ItemDelete()
                if (showRegenAction) ItemRegenerate()
            }
        }
    }

    @Composable
    fun RowScope.ItemCopy() {
        // Dismisses first, then copies, notifies the caller, logs and reports the click.
        Item(R.string.w, com.talmero.pcgo.modules_api.R.drawable.m) {
            dismissDialog()
            StringUtil.copyToClipboard(content)
            onAction?.invoke(1, true)
            Logger.info("AIGCMsgActionDialog", "copy chatMsg success", 202, "_AIGCMsgActionDialog.kt")
            reportClickType("copy")
        }
    }

    @Composable
    fun RowScope.ItemDelete() {
        Item(R.string.A, com.talmero.pcgo.modules_api.R.drawable.o) {
            val dialogTag = "AIGCMsgActionDialog"
            Logger.info(dialogTag, "delete confirmDialog", 213, "_AIGCMsgActionDialog.kt")
            // The tap only opens a confirmation dialog. Cancelling leaves this sheet open. This
            // path neither calls onAction nor reports a click.
            NormalAlertDialogFragment.Builder()
                .setTitle(ResourceUtil.getString(R.string.A))
                .setContent(ResourceUtil.getString(com.talmero.chikii.aigc.R.string.d))
                .setCancelText(ResourceUtil.getString(R.string.m))
                .setConfirmText(ResourceUtil.getString(R.string.u))
                .setConfirmClickListener {
                    dismissDialog()
                    // GlobalScope is not tied to the fragment, so the deletion keeps running after
                    // the sheet is dismissed.
                    GlobalScope.launch {
                        viewModel.deleteChat(chatId, timestamp)
                    }
                }
                .show(activity)
        }
    }

    @Composable
    fun RowScope.ItemRegenerate() {
        Item(R.string.H0, com.talmero.pcgo.modules_api.R.drawable.n) {
            val dialogTag = "AIGCMsgActionDialog"
            Logger.info(dialogTag, "regenerate confirmDialog", 252, "_AIGCMsgActionDialog.kt")
            // The report fires on the tap, before any confirmation, so it is counted even if the
            // user then cancels.
            reportClickType("regenerate")
            // Once the user has confirmed, later regenerations skip the confirmation dialog
            val isShowConfirm = KeyValueStore.getInstance(BaseApp.gContext).getBoolean("key_aigc_show_regen_dialog", false)
            if (isShowConfirm) {
                dismissDialog()
                // Unlike delete, this is called directly on the click, not inside a launched
                // coroutine.
                viewModel.regenerateMessage(timestamp)
            } else {
                NormalAlertDialogFragment.Builder()
                    .setTitle(ResourceUtil.getString(R.string.x0))
                    .setContent(ResourceUtil.getString(com.talmero.chikii.aigc.R.string.k))
                    .setCancelText(ResourceUtil.getString(R.string.m))
                    .setConfirmText(ResourceUtil.getString(R.string.H0))
                    .setConfirmClickListener {
                        dismissDialog()
                        KeyValueStore.getInstance(BaseApp.gContext).putBoolean("key_aigc_show_regen_dialog", true)
                        viewModel.regenerateMessage(timestamp)
                    }
                    .show(activity)
            }
        }
    }

    @Composable
    fun RowScope.Item(
        labelRes: Int,
        iconRes: Int,
        onClick: () -> Unit
    ) {
        // Each item is preceded by a 24dp gap, so the items sit left-aligned with equal spacing.
        Spacer(modifier = Modifier.width(24.dp))
        Column(
            modifier = Modifier.clickLimit { onClick() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.width(40.dp).height(40.dp)
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(id = labelRes),
                color = ThemeColors.primaryText(),
                fontSize = 14.sp
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so the dialog's window exists. The edited attributes are
        // assigned back so the window applies bottom gravity, full width, wrapped height and 0.8
        // dim.
        dialog!!.window?.apply {
            val params = attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                dimAmount = 0.8f
            }
            attributes = params
            setBackgroundDrawable(ColorDrawable(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.O)))
        }
    }

    private fun dismissDialog() {
        Logger.info("AIGCMsgActionDialog", "dismissDialog", 276, "_AIGCMsgActionDialog.kt")
        // Dismisses by the same tag showDialog used, going through the activity rather than this
        // fragment directly.
        DialogFragmentUtils.dismissDialogInActivity("AIGCMsgActionDialog", activity)
    }

    private fun reportClickType(clickType: String) {
        // Each report carries the click type and the view model's characterId. Only copy and
        // regenerate call this.
        ServiceManager.getService(ReportHub::class.java).report("aigc_chat_action_dialog_click", mapOf("click_type" to clickType, "characterId" to viewModel.characterId))
    }
}
