/*
 * Shows the sender name and, for conversation type 2, the formatted send time in the header of a
 * message sent by the current user. The name view comes from im_chat_me_user_view, while the time
 * text goes to the timeView of binding.
 */
package com.talmero.pcgo.im.ui.msgGroup.chatitemview.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talmero.pcgo.common.ui.usernameview.NameDecorateView
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.databinding.ImChatOtherUserViewBinding
import decorate.NameDecorator
import app.im.message.MessageDisplayHelper
import app.user.model.SourceType
import app.util2.ViewUtil

class ImChatMeUserInfoView : LinearLayout {

    /**
     * Null until initView runs from either constructor; setContent dereferences it with !!.
     */
    internal var mUserNameView: NameDecorateView? = null
    /**
     * Property initializers run before constructor bodies, so these views are added to this layout
     * before initView inflates its own layout.
     */
    private val binding = ImChatOtherUserViewBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        ViewUtil.inflate(context, R.layout.im_chat_me_user_view, this)
        mUserNameView = findViewById(R.id.user_name_view)
    }

    /**
     * For conversation types other than 2, the timeView text is left unchanged.
     */
    fun setContent(msg: MessageChat<*>) {
        // 更新用户名
        NameDecorator(msg).decorate(mUserNameView!!, SourceType.FROM_IM_CHAT_ME)
        // 更新时间
        if (msg.conversationType == 2) {
            binding.timeView.text = MessageDisplayHelper.formatTime(msg.message.timestamp)
        }
    }
}
