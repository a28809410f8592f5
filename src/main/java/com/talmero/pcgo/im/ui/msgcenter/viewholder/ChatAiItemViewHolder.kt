package com.talmero.pcgo.im.ui.msgcenter.viewholder

import android.view.View

/** The AI chat entry of the message center: shown like a conversation row, in its own layout. */
class ChatAiItemViewHolder(itemView: View) : ChatFriendItemViewHolder(itemView)
