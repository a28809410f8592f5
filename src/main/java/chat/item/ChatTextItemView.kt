/*
 * Binds a plain text message from another user: the user info header, a composed avatar from
 * faceUrl, the message text and the send-failure icon. It then builds a MessageBindHelper over the
 * bubble container and the inner avatar view. The text and the failure icon are both handled by
 * one MessageContentBinder built from the holder's context and the message.
 */
package chat.item

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.view.avatar.AvatarContainerHolder
import app.im.bubble.MessageBindHelper
import app.im.bubble.MessageContentBinder
import com.talmero.pcgo.common.ui.widget.avator.ComposeAvatarView
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.ui.msgGroup.chatitemview.base.ImChatOtherUserInfoView
import com.talmero.pcgo.im.ui.msgGroup.emojicon.EmojiconTextView

/**
 * Desc: 普通文本消息(别人的)
 */
class ChatTextItemView :
    AbstractTipItem<MessageChat<*>>() {

    override fun getLayoutId(): Int {
        return R.layout.o0
    }

    override fun getItemType(): Int {
        return 0
    }

    override fun bindView(holder: BaseViewHolder, messageChat: MessageChat<*>, position: Int) {
        val mOtherIconContent =
            holder.getView<ImChatOtherUserInfoView>(R.id.v0)

        val avatarOwner = holder.getView<ComposeAvatarView>(R.id.Z0)
        // The inner avatar view is reached through the compose avatar's AvatarContainerHolder
        // widget and is the one handed to MessageBindHelper below.
        val avatarHolder = avatarOwner.findWidget(AvatarContainerHolder::class.java)!!
        val userAvatarView = avatarHolder.getAvatarView()

        val cpTitle = holder.getView<TextView>(R.id.d4)

        val msgContainer = holder.getView<RelativeLayout>(R.id.t2)

        val imgSendFail: ImageView
        val msgContentView = holder.getView<EmojiconTextView>(R.id.O3)
        imgSendFail = holder.getView(R.id.X0)

        mOtherIconContent.setContent(messageChat)

        // A null faceUrl becomes an empty string before it reaches setAvatar.
        avatarOwner.setAvatar(messageChat.faceUrl ?: "", "")

        MessageContentBinder(holder.context, messageChat).apply {
            bindContent(msgContentView)
            bindSendFail(imgSendFail)
        }

        MessageBindHelper(
            messageChat,
            arrayOf<View>(msgContainer),
            userAvatarView,
        )
    }
}
