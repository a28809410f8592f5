/*
 * Binds a chat message with the same view lookups as MeChatItem, but through
 * ImChatOtherUserInfoView and a MessageContentBinder. After content and the send-fail icon are
 * bound, it sets the bubble container's start margin by message kind. It then reports the
 * container to a GroupAtUserObserver taken from the panel view model, and last builds a
 * MessageBindHelper. The margin and every other view state are set from the current message on
 * each bind.
 */
package chat.item

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ViewModelUtils
import app.view.avatar.AvatarContainerHolder
import app.im.bubble.MessageBindHelper
import app.im.bubble.MessageContentBinder
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.ui.msgGroup.chatitemview.base.ImChatOtherUserInfoView
import com.talmero.pcgo.im.ui.msgGroup.emojicon.EmojiconTextView
import com.talmero.pcgo.im.ui.msgGroup.widget.avatar.ImComposeAvatarView
import com.talmero.pcgo.im.ui.msgGroup.widget.view.ImChatDeclareView
import com.talmero.pcgo.im.ui.msgGroup.widget.view.ImChatImgView
import com.opensource.svgaplayer.SVGAImageView
import com.dalvenix.core.app.BaseApp
import display.DensityUtil
import im.group.observer.GroupAtUserObserver
import touch.ChatTextTouchListener

class OtherChatItem : AbstractTipItem<MessageChat<*>>() {

    override fun getItemType(): Int {
        return 4
    }

    // 显示@的消息
    fun showMessageInPanel(viewGroup: ViewGroup, item: MessageChat<*>) {
        val imMessagePanelViewModel = ViewModelUtils.getViewViewModel(viewGroup, ImMessagePanelViewModel::class.java)
        val observer = imMessagePanelViewModel.getObserver(GroupAtUserObserver::class.java)
        observer?.onItemShow(item, viewGroup)
    }

    override fun bindView(holder: BaseViewHolder, messageChat: MessageChat<*>, position: Int) {
        val userInfoView = holder.getView<ImChatOtherUserInfoView>(R.id.v0)
        // 头像昵称容器
        val composeAvatarView = holder.getView<ImComposeAvatarView>(R.id.Z0)
        val messageContainer = holder.getView<RelativeLayout>(R.id.t2)
        val emojiconTextView = holder.getView<EmojiconTextView>(R.id.O3)

        // 发送失败提示icon
        val sendFailView = holder.getView<ImageView>(R.id.X0)

        val imChatImgView = holder.getView<ImChatImgView>(R.id.C)
        // 聊天区域svga
        val chatSvgaImgView = holder.getView<SVGAImageView>(R.id.A)
        // 复杂样式表情或内容
        val chatContentView = holder.getView<ImChatDeclareView>(R.id.z)
        // 头像容器holder
        val avatarContainerHolder =
            composeAvatarView.getHolder<AvatarContainerHolder>(AvatarContainerHolder::class.java)!!
        //对应容器viewHolder的avatarView
        val avatarView = avatarContainerHolder.getAvatarView()

        emojiconTextView.setOnTouchListener(ChatTextTouchListener.getInstance())
        userInfoView.setContent(messageChat)

        // A missing face URL is replaced so null is never passed, while a missing avatar frame
        // passes null as the frame image.
        composeAvatarView.loadAvatar(messageChat.faceUrl ?: "", messageChat.avatarFrame?.image)

        val messageTextStyle = MessageContentBinder(holder.context, messageChat)
        messageTextStyle.applyMessageStyle(emojiconTextView)
        messageTextStyle.bindContent(
            position,
            emojiconTextView,
            imChatImgView,
            chatSvgaImgView,
            chatContentView
        )
        messageTextStyle.bindSendFailIcon(sendFailView)

        // The cast requires the container's layout params to be ConstraintLayout ones, otherwise
        // it throws ClassCastException.
        val msgLayoutParams =
            messageContainer.layoutParams as ConstraintLayout.LayoutParams
        // Both branches assign the margin, so a recycled holder last bound to an image chat does
        // not carry its 3 dp start margin over to a text chat.
        if (messageChat.isImageChat) {
            msgLayoutParams.marginStart =
                DensityUtil.dp2px(BaseApp.gContext, 3f)
        } else {
            msgLayoutParams.marginStart = 0
        }
        // Reassigning layoutParams is what makes the view apply the changed margin.
        messageContainer.layoutParams = msgLayoutParams

        // 显示@消息
        showMessageInPanel(messageContainer, messageChat)

        // Built after the margin and observer steps, and the instance is not kept.
        MessageBindHelper(
            messageChat, arrayOf(messageContainer), avatarView,
            imChatImgView.imgView, chatContentView
        )
    }

    override fun getLayoutId(): Int = R.layout.R
}
