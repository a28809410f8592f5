/*
 * Binds a card-link chat message into a list row of item type 20. All avatar and user-info views
 * are hidden first. When the message carries custom data, the card view is bound, and then exactly
 * one side's avatar and info view is shown and loaded. A MessageBindHelper is built over the card
 * view and the shown avatar. When custom data is null, only an error is logged and the row keeps
 * all four views hidden.
 */
package chat.item

import android.view.View
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.custom.CustomCardLinkMessage
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.ui.msgGroup.chatitemview.base.ImChatMeUserInfoView
import com.talmero.pcgo.im.ui.msgGroup.chatitemview.base.ImChatOtherUserInfoView
import com.talmero.pcgo.im.ui.msgGroup.widget.avatar.ImComposeAvatarView
import com.talmero.pcgo.im.ui.view.ChatCardLinkView
import log.Logger
import app.im.bubble.MessageBindHelper

/**
 * Desc:  会话不同类型-链接类型
 */
class ChatCardLinkItemView : AbstractTipItem<MessageChat<CustomCardLinkMessage>>() {

    override fun getItemType(): Int {
        return 20
    }

    override fun getLayoutId(): Int {
        return R.layout.M
    }

    override fun bindView(
        holder: BaseViewHolder,
        data: MessageChat<CustomCardLinkMessage>,
        position: Int,
    ) {
        val meAvatarView = holder.getView(R.id.Z0) as ImComposeAvatarView
        val me = holder.getView(R.id.x0) as ImChatMeUserInfoView
        val deepLinkView = holder.getView(R.id.T) as ChatCardLinkView
        val otherAvatarView = holder.getView(R.id.U0) as ImComposeAvatarView
        val other = holder.getView(R.id.v0) as ImChatOtherUserInfoView

        // Resetting all four to GONE before any branch means a reused holder never keeps the
        // previous message's side visible.
        meAvatarView.setVisibility(View.GONE)
        otherAvatarView.setVisibility(View.GONE)
        me.setVisibility(View.GONE)
        other.setVisibility(View.GONE)

        val customMsg = data.customData
        if (customMsg != null) {
            Logger.i(TAG, "onBindView isSelf:${data.isMeChat}, msg:$customMsg", 36, "_ChatCardlinkItemView.kt")
            // The card view gets the isMeChat flag as well as the payload, so it can lay itself
            // out for either side.
            deepLinkView.bind(customMsg, data.isMeChat)

            // With isMeChat true, meAvatarView and me become visible; otherwise otherAvatarView
            // and other do. The avatar made visible is the one handed to MessageBindHelper.
            if (data.isMeChat) {
                meAvatarView.setVisibility(View.VISIBLE)
                meAvatarView.loadAvatar(data.faceUrl, data.avatarFrame?.image)
                me.setVisibility(View.VISIBLE)
                me.setContent(data)
                MessageBindHelper(data, arrayOf(deepLinkView), meAvatarView)
            } else {
                otherAvatarView.setVisibility(View.VISIBLE)
                otherAvatarView.loadAvatar(data.faceUrl, data.avatarFrame?.image)
                other.setVisibility(View.VISIBLE)
                other.setContent(data)
                MessageBindHelper(data, arrayOf(deepLinkView), otherAvatarView)
            }
        } else {
            // On this path the card view is not rebound, so it keeps whatever content the holder
            // last had.
            Logger.e(TAG, "onBindView isSelf:${data.isMeChat}, error", 52, "_ChatCardlinkItemView.kt")
        }
    }

    companion object {
        private const val TAG = "ChatCardlinkItemView"
    }

}
