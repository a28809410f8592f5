package com.talmero.pcgo.im.ui.msgcenter.viewholder

import android.view.View
import android.widget.TextView
import app.im.message.MessageDisplayHelper
import com.talmero.pcgo.common.adapter.TalentHolder
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.bean.ChatFriendUIConversation

/**
 * A conversation row of the message center: icon (url, else the drawable the item names), name,
 * last message, its time and the unread count (hidden at 0, "99+" above 99; a muted
 * conversation's count is not shown).
 */
open class ChatFriendItemViewHolder(itemView: View) : TalentHolder<ChatFriendUIConversation>(itemView) {
    private var avatarView: AvatarView? = null
    private var nameView: TextView? = null
    private var msgView: TextView? = null
    private var timeView: TextView? = null
    private var unreadView: TextView? = null

    override fun onFindViews() {
        avatarView = findView(R.id.conversation_avatar) as AvatarView?
        nameView = findView(R.id.conversation_name) as TextView?
        msgView = findView(R.id.conversation_msg) as TextView?
        timeView = findView(R.id.conversation_time) as TextView?
        unreadView = findView(R.id.conversation_unread) as TextView?
    }

    override fun onBind(data: ChatFriendUIConversation) {
        if (data.icon.isNotEmpty()) {
            avatarView?.setImageUrl(data.icon)
        } else if (data.drawable != 0) {
            avatarView?.setImageResource(data.drawable)
        }
        nameView?.text = data.name
        msgView?.text = data.msg
        timeView?.text = MessageDisplayHelper.formatTime(data.msgTime)
        val count = data.unReadMsgCount
        unreadView?.visibility = if (count > 0 && !data.isNoDisturb) View.VISIBLE else View.GONE
        unreadView?.text = if (count > 99) "99+" else count.toString()
    }
}
