/*
 * Binds a shared-message chat row: the text view shows the sender's nick name, the avatar gets a
 * fixed drawable, and the share card is filled with the title, description and icon URL from the
 * message's custom data.
 */
package chat.item

import android.widget.TextView
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.custom.CustomMessageShareMsg
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.ui.msgGroup.widget.view.ImShareChatView

/**
 * Desc: 自定义信息，分享消息
 */
class ChatShareMsgItemView :
    AbstractTipItem<MessageChat<CustomMessageShareMsg>>() {
    override fun getLayoutId(): Int {
        return R.layout.j0
    }

    override fun getItemType(): Int {
        return 6
    }

    override fun bindView(
        holder: BaseViewHolder,
        messageShareMsg: MessageChat<CustomMessageShareMsg>,
        position: Int
    ) {
        val showMsg = holder.getView<TextView>(R.id.q4)
        val imgHead = holder.getView<AvatarView>(R.id.Z0)
        val shareChat = holder.getView<ImShareChatView>(R.id.A2)

        showMsg.text = messageShareMsg.nickName
        imgHead.setImageResource(R.drawable.n3)
        // Reads title, desc and icon_url from one payload object inside run, so all three card
        // fields come from the same message.
        messageShareMsg.customData!!.run {
            shareChat.setInfo(this.title, this.desc, this.icon_url)
        }

        // Click is consumed without any action
        shareChat.setOnClickListener { }
    }
}
