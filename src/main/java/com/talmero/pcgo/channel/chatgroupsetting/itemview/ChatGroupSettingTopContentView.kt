/*
 * Shows one pinned message (avatar, nickname, send time, pin time and content) inside a
 * LinearLayout, and hides itself when there is no message. Callers fill it through
 * setTopMessageData and take the delete icon from getDeleteView to attach their own handling.
 */
package com.talmero.pcgo.channel.chatgroupsetting.itemview

import log.Logger
import timeutil.DateFormatUtil
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import app.util2.ResourceUtil
import com.talmero.pcgo.channel.R
import com.talmero.pcgo.channel.databinding.MemberSettingTopContentViewBinding
import java.util.Date
import pelbevio.nano.ChatRoomExt.TopMessage

class ChatGroupSettingTopContentView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?, defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    companion object {}

    /**
     * With attachToRoot set to true, the inflated layout's children are added directly to this
     * view when it is constructed.
     */
    private var binding: MemberSettingTopContentViewBinding =
        MemberSettingTopContentViewBinding.inflate(LayoutInflater.from(context),this,true)

    fun setTopMessageData(topMessage: TopMessage?) {
        Logger.log("MemberSettingTopContentView", "setTopMessageData topMessage=$topMessage", 35,
            "_ChatGroupSettingTopContentView.kt")
        if (topMessage != null) {
            visibility = VISIBLE
            binding.ivAvatar.setImageUrl(topMessage.icon)
            binding.tvNickname.text = topMessage.nickname
            // The timestamp is treated as seconds and turned into milliseconds for Date, so 1700
            // becomes 1700000 ms; the Long literal keeps the product in Long range.
            binding.tvMsgTime.text = DateFormatUtil.msgTimeFormat.format(Date(topMessage.msgTime * 1000L))
            // The pin time uses its own formatter, and the result is passed as the format argument
            // of a string resource.
            binding.tvTopTime.text = ResourceUtil.getString(R.string.D,
                DateFormatUtil.topTimeFormat.format(Date(topMessage.setTopTime * 1000L))
            )
            binding.tvContent.text = topMessage.content
        } else {
            // GONE frees the view's space in the layout, and the child views keep whatever values
            // they last showed.
            visibility = GONE
            Logger.log("MemberSettingTopContentView", "setTopMessageData topMessage=null", 49,
                "_ChatGroupSettingTopContentView.kt")
        }
    }

    fun getDeleteView(): ImageView? {
        return binding.ivDelete;
    }
}
