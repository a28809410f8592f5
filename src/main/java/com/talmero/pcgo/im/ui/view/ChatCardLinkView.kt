/*
 * Shows a shared card-link chat message as a bubble with an icon, a title and a description.
 * Tapping the bubble opens the card's deeplink through the router. bind must run before a tap is
 * handled, because the click handler reads the card that bind stores.
 */
package com.talmero.pcgo.im.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import click.setClickListener800
import com.talmero.pcgo.im.api.data.custom.CustomCardLinkMessage
import com.talmero.pcgo.im.databinding.ImChatCardlinkViewBinding
import com.talmero.pcgo.modules_api.R
import app.image.ImageLoader
import app.navigation.RouterHelper

class ChatCardLinkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ImChatCardlinkViewBinding.inflate(LayoutInflater.from(context), this)
    private var cardMessage: CustomCardLinkMessage? = null

    init {
        binding.root.setClickListener800 {
            // Reads the card from the latest bind call, so a reused view opens the link of the
            // message it currently shows.
            RouterHelper.jumpRouter(cardMessage!!.deeplink, null, null)
        }
    }

    fun bind(data: CustomCardLinkMessage, isMe: Boolean) {
        cardMessage = data

        if (isMe) {
            binding.root.setBackgroundResource(R.drawable.chat_bubble_me_bg)
        } else {
            binding.root.setBackgroundResource(R.drawable.chat_bubble_other_bg)
        }

        ImageLoader.loadWithTransformations(context, data.icon, binding.ivIcon)
        binding.tvDesc.text = data.desc
        binding.tvTitle.text = data.title
    }
}
