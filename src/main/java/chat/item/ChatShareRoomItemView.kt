/*
 * Binds a room-share chat row whose layout holds two mirrored sets of views: one for the current
 * user's messages and one for other users' messages. Each bind first hides all six views. If the
 * message carries room data, it then shows only the set chosen by isMeChat and fills that set's
 * avatar, room card and user info. A MessageBindHelper is then built over the message, the card's
 * inner view and the avatar. Without room data, both sets stay hidden and an error is logged.
 */
package chat.item

import app.im.bubble.MessageBindHelper
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.custom.share.CustomMessageShareRoomMsg
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.ui.msgGroup.chatitemview.base.ImChatMeUserInfoView
import com.talmero.pcgo.im.ui.msgGroup.chatitemview.base.ImChatOtherUserInfoView
import com.talmero.pcgo.im.ui.msgGroup.widget.avatar.ImComposeAvatarView
import com.talmero.pcgo.im.ui.view.ChatShareRoomView
import android.view.View
import log.Logger

/**
 * Desc: 自定义信息，房间分享消息(我的, 别人的)
 */
class ChatShareRoomItemView :
    AbstractTipItem<MessageChat<CustomMessageShareRoomMsg>>() {

    override fun getLayoutId(): Int {
        return R.layout.im_chat_share_room_item
    }

    override fun getItemType(): Int {
        return 11
    }

    override fun bindView(
        holder: BaseViewHolder,
        shareMsg: MessageChat<CustomMessageShareRoomMsg>,
        position: Int
    ) {
        val meAvatarView = holder.getView<ImComposeAvatarView>(R.id.Z0)
        val textContentMe = holder.getView<ImChatMeUserInfoView>(R.id.x0)
        val roomShareMe = holder.getView<ChatShareRoomView>(R.id.X1)

        val otherAvatarView = holder.getView<ImComposeAvatarView>(R.id.U0)
        val textContentOther = holder.getView<ImChatOtherUserInfoView>(R.id.v0)
        val roomShareOther = holder.getView<ChatShareRoomView>(R.id.i2)

        // Hiding everything first matters because holders are recycled: a row last bound for the
        // other side would otherwise keep its views visible alongside the new ones.
        meAvatarView.visibility = View.GONE
        roomShareMe.visibility = View.GONE
        otherAvatarView.visibility = View.GONE
        roomShareOther.visibility = View.GONE

        textContentMe.visibility = View.GONE
        textContentOther.visibility = View.GONE
        val shareRoom = shareMsg.customData
        if (shareRoom != null) {
            Logger.d(TAG, "onBindView isSelf:${shareMsg.isMeChat}, msg:$shareRoom", 36, "_ChatShareRoomItemView.kt")
            if (shareMsg.isMeChat) {
                meAvatarView.visibility = View.VISIBLE
                meAvatarView.loadAvatar(shareRoom.sharerIcon)
                roomShareMe.visibility = View.VISIBLE
                roomShareMe.setRoom(shareRoom)
                textContentMe.visibility = View.VISIBLE
                textContentMe.setContent(shareMsg)
                // The view array holds the room card's inner R.id.v2 child, or is null when the
                // card has no such child; the avatar is passed separately.
                MessageBindHelper(
                    shareMsg,
                    roomShareMe.findViewById<View>(R.id.v2)?.let { arrayOf(it) },
                    meAvatarView,
                )
            } else {
                otherAvatarView.visibility = View.VISIBLE
                otherAvatarView.loadAvatar(shareRoom.sharerIcon)
                roomShareOther.visibility = View.VISIBLE
                roomShareOther.setRoom(shareRoom)
                textContentOther.visibility = View.VISIBLE
                textContentOther.setContent(shareMsg)
                MessageBindHelper(
                    shareMsg,
                    roomShareOther.findViewById<View>(R.id.v2)?.let { arrayOf(it) },
                    otherAvatarView,
                )
            }
        } else {
            // Reached when customData is null, so the row shows nothing from either set and only
            // the error entry records the bind.
            Logger.e(TAG, "onBindView isSelf:${shareMsg.isMeChat}, error", 67, "_ChatShareRoomItemView.kt")
        }
    }

    companion object {
        private const val TAG = "ChatShareRoomItemView"
    }
}
