/*
 * Binds a chat message into the item layout from getLayoutId, using the user-info, avatar, text,
 * image, SVGA and declare views that layout provides. bindView fetches every view from the holder
 * first. It then fills the user info and avatar, and hands text styling, content and the send-fail
 * icon to a SelfChatTextStyle built for this message. Last, it builds a MessageBindHelper over the
 * bubble container, the avatar and the content views.
 */
package chat.item

import android.widget.ImageView
import android.widget.RelativeLayout
import app.view.avatar.AvatarContainerHolder
import app.im.bubble.MessageBindHelper
import app.im.bubble.SelfChatTextStyle
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.ui.msgGroup.chatitemview.base.ImChatMeUserInfoView
import com.talmero.pcgo.im.ui.msgGroup.emojicon.EmojiconTextView
import com.talmero.pcgo.im.ui.msgGroup.widget.avatar.ImComposeAvatarView
import com.talmero.pcgo.im.ui.msgGroup.widget.view.ImChatDeclareView
import com.talmero.pcgo.im.ui.msgGroup.widget.view.ImChatImgView
import com.opensource.svgaplayer.SVGAImageView
import touch.ChatTextTouchListener

class MeChatItem : AbstractTipItem<MessageChat<*>>() {

    override fun getItemType(): Int {
        return 3
    }

    override fun bindView(holder: BaseViewHolder, messageChat: MessageChat<*>, position: Int) {
        val userInfoView = holder.getView<ImChatMeUserInfoView>(R.id.x0)
        // 头像昵称容器
        val composeAvatarView = holder.getView<ImComposeAvatarView>(R.id.Z0)
        val messageContainer = holder.getView<RelativeLayout>(R.id.t2)
        val emojiconTextView = holder.getView<EmojiconTextView>(R.id.O3)
        // 发送失败提示icon
        val sendFailView = holder.getView<ImageView>(R.id.X0)

        val imChatImgView = holder.getView<ImChatImgView>(R.id.C)
        // 聊天区域svga
        val chatSvgaImgView = holder.getView<SVGAImageView>(R.id.A)
        // 头像容器holder
        val avatarContainerHolder =
            composeAvatarView.getHolder<AvatarContainerHolder>(AvatarContainerHolder::class.java)!!
        //对应容器viewHolder的avatarView
        val avatarView = avatarContainerHolder.getAvatarView()
        // 复杂样式表情或内容
        val chatContentView = holder.getView<ImChatDeclareView>(R.id.z)

        // The same listener instance from getInstance is set again on every bind.
        emojiconTextView.setOnTouchListener(ChatTextTouchListener.getInstance())

        userInfoView.setContent(messageChat)

        // A missing face URL is replaced so null is never passed, while a missing avatar frame
        // passes null as the frame image.
        composeAvatarView.loadAvatar(messageChat.faceUrl ?: "", messageChat.avatarFrame?.image)

        val messageTextStyle = SelfChatTextStyle(holder.context, messageChat)
        // 处理文本样式
        messageTextStyle.applyMessageStyle(emojiconTextView)
        // 处理文本内容、图片基本样式（仅绑定显示图片、表情内容）
        messageTextStyle.bindContent(
            position,
            emojiconTextView,
            imChatImgView,
            chatSvgaImgView,
            chatContentView
        )
        // 处理发送失败样式
        messageTextStyle.bindSendFailIcon(sendFailView)

        // The helper is not stored, so whatever it does comes from its construction with the
        // message, the single-element container array, the avatar and the image and content views.
        MessageBindHelper(
            messageChat, arrayOf(messageContainer), avatarView,
            imChatImgView.imgView, chatContentView
        )
    }

    override fun getLayoutId(): Int = R.layout.Q
}
