/*
 * Binds an incoming text message of item type 18. It fills the other-side user-info view and sets
 * the compose avatar from faceUrl. A MessageContentBinder then writes the text into the emoji text
 * view and sets up the send-failed icon. No visibility is toggled here; the layout is used as
 * inflated.
 */
package chat.item

import android.widget.ImageView
import android.widget.RelativeLayout
import app.view.avatar.AvatarContainerHolder
import com.talmero.pcgo.common.ui.widget.avator.ComposeAvatarView
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.ui.msgGroup.chatitemview.base.ImChatOtherUserInfoView
import com.talmero.pcgo.im.ui.msgGroup.emojicon.EmojiconTextView
import app.im.bubble.MessageBindHelper
import app.im.bubble.MessageContentBinder

class OtherTextChatItemView : AbstractTipItem<MessageChat<*>>() {
    override fun getItemType(): Int {
        return 18
    }

    override fun getLayoutId(): Int {
        return R.layout.i
    }

    override fun bindView(holder: BaseViewHolder, messageChat: MessageChat<*>, position: Int) {
        val imUserInfoView = holder.getView(R.id.v0) as ImChatOtherUserInfoView
        val imAvatar = holder.getView(R.id.Z0) as ComposeAvatarView
        val llContent = holder.getView(R.id.t2) as RelativeLayout
        val ivFailed = holder.getView(R.id.X0) as ImageView
        val msgContent = holder.getView(R.id.O3) as EmojiconTextView
        // The AvatarContainerHolder widget is required here; its inner avatar view is what
        // MessageBindHelper receives further down.
        val avatarHolder = imAvatar.findWidget<AvatarContainerHolder>(AvatarContainerHolder::class.java)!!
        val widget = avatarHolder.getAvatarView()
        imUserInfoView.setContent(messageChat)

        val faceUrl = messageChat.faceUrl ?: ""
        imAvatar.setAvatar(faceUrl, "")

        MessageContentBinder(holder.context, messageChat).apply {
            bindContentView(msgContent)
            bindSendFailView(ivFailed)
        }

        // The helper is given the whole content container llContent rather than only the text
        // view, together with the inner avatar view.
        MessageBindHelper(messageChat, arrayOf(llContent), widget)
    }
}
