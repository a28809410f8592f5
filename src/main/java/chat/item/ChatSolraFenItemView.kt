/*
 * Binds a shared-post chat row. bindView hides both avatars and both info views. If the payload is
 * present, it binds the payload into ChatSolraFenView together with the whole message, then
 * reveals the avatar and info for the side chosen by isMeChat. A missing payload leaves all four
 * views hidden, skips rebinding the post view, and logs an error.
 */
package chat.item

import android.view.View
import log.Logger
import app.im.bubble.MessageBindHelper
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.custom.CustomSolraFenMessage
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.ui.msgGroup.chatitemview.base.ImChatMeUserInfoView
import com.talmero.pcgo.im.ui.msgGroup.chatitemview.base.ImChatOtherUserInfoView
import com.talmero.pcgo.im.ui.msgGroup.widget.avatar.ImComposeAvatarView
import com.talmero.pcgo.im.ui.view.ChatSolraFenView

/**
 * Row for shared dynamic posts. One ChatSolraFenView serves both sides; only the avatar and
 * info views switch by sender.
 */
class ChatSolraFenItemView : AbstractTipItem<MessageChat<CustomSolraFenMessage?>>() {


    override fun getLayoutId(): Int {
        return R.layout.im_chat_dynamic_share_item
    }

    override fun getItemType(): Int {
        return 21
    }

    override fun bindView(
        holder: BaseViewHolder,
        data: MessageChat<CustomSolraFenMessage?>,
        position: Int,
    ) {
        val meIv = holder.getView<ImComposeAvatarView>(R.id.me_avatar_view)
        val myInfo = holder.getView<ImChatMeUserInfoView>(R.id.me_user_info)
        val view = holder.getView<ChatSolraFenView>(R.id.dynamic_view)
        val otherInfo = holder.getView<ImChatOtherUserInfoView>(R.id.other_user_info)
        val otherAvatar = holder.getView<ImComposeAvatarView>(R.id.other_avatar_view)

        // Everything is hidden first because a reused holder may have shown the opposite side.
        otherAvatar.setVisibility(View.GONE)
        meIv.setVisibility(View.GONE)
        myInfo.setVisibility(View.GONE)
        otherInfo.setVisibility(View.GONE)

        val customWithdrawMessage = data.customData
        if (customWithdrawMessage != null) {
            Logger.debug(
                TAG,
                "onBindView isSelf:" + data.isMeChat + ", msg:" + customWithdrawMessage,
                35,
                "_ChatSolraFenItemView.kt"
            )

            // The post view receives both the payload and the enclosing message on either side.
            view.bind(customWithdrawMessage, data)
            val isSelf = data.isMeChat
            if (isSelf) {
                meIv.setVisibility(View.VISIBLE)
                meIv.loadAvatar(data.faceUrl, data.avatarFrame?.image)
                myInfo.setVisibility(View.VISIBLE)
                myInfo.setContent(data)
                val avatarView = meIv
                // Unlike the emoji and dice rows, the helper here receives the compose avatar view
                // itself rather than an inner AvatarView. The instance is not kept.
                MessageBindHelper(data, arrayOf<View>(view), avatarView)
            } else {
                otherAvatar.setVisibility(View.VISIBLE)
                otherAvatar.loadAvatar(
                    data.faceUrl,
                    data.avatarFrame?.image
                )
                otherInfo.setVisibility(View.VISIBLE)
                otherInfo.setContent(data)
                val avatarView = otherAvatar
                MessageBindHelper(data, arrayOf<View>(view), avatarView)
            }
        } else {
            Logger.error(TAG, "onBindView isSelf:" + data.isMeChat + ", error", 51, "_ChatSolraFenItemView.kt")
        }
    }

    companion object {
        private const val TAG: String = "ChatSolraFenItemView"
    }
}
