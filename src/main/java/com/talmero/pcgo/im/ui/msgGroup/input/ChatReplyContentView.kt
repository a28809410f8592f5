/*
 * Shows the message being replied to above the chat input. setReplyMessage stores the item and
 * fills in the name and summary, and replyMessage reads it back. Setting the view to GONE clears
 * the stored item. The close button only calls the registered cancel callback, so the owner must
 * hide the view to drop the reply.
 */
package com.talmero.pcgo.im.ui.msgGroup.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import chat.dialog.DialogChatItem
import click.ClickSupport
import com.talmero.pcgo.im.databinding.ImChatInputReplyContentBinding
import app.im.message.MessageDisplayHelper

class ChatReplyContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var replyMessageInfo: DialogChatItem? = null

    private val binding = ImChatInputReplyContentBinding.inflate(LayoutInflater.from(context), this, true)
    private var cancelCallback: (() -> Unit)? = null

    init {

        // Clicks that come before setCancelCallback do nothing, because the callback is still
        // null.
        ClickSupport.setClickListener800(binding.ivClose) {
            cancelCallback?.invoke()
        }
    }

    val replyMessage: DialogChatItem? get() = replyMessageInfo

    fun setCancelCallback(block: () -> Unit) {
        cancelCallback = block
    }

    fun setReplyMessage(messageWrapperInfo: DialogChatItem) {
        replyMessageInfo = messageWrapperInfo
        binding.tvName.text = "${messageWrapperInfo.userDisplayInfo?.displayName}:"
        binding.tvContent.text = MessageDisplayHelper.getMessageSummary(messageWrapperInfo.message)
    }

    /**
     * Only GONE clears the stored reply. After INVISIBLE, replyMessage still returns the last item
     * set.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (GONE == visibility) {
            replyMessageInfo = null
        }
    }
}
