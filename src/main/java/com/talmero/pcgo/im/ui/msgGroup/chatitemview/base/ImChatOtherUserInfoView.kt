/*
 * Fills the name and, for conversation type 2, the send time of a message from another user, using
 * a view binding inflated into this LinearLayout.
 */
package com.talmero.pcgo.im.ui.msgGroup.chatitemview.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.databinding.ImChatOtherUserViewBinding
import decorate.NameDecorator
import app.im.message.MessageDisplayHelper
import app.user.model.SourceType

open class ImChatOtherUserInfoView : LinearLayout {

    private val binding = ImChatOtherUserViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Delegates with defStyleAttr 0, so both constructors share the same super call.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The name is decorated with the FROM_IM_CHAT_OTHER source type. For other conversation types,
     * the timeView keeps its previous text.
     */
    fun setContent(msg: MessageChat<*>) {
        NameDecorator(msg).decorate(binding.userNameView!!, SourceType.FROM_IM_CHAT_OTHER)

        if (msg.conversationType == 2) {
            // 更新时间
            binding.timeView.text = MessageDisplayHelper.formatTime(msg.message.timestamp)
        }
    }

}
