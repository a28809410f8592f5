/*
 * Binds a shared-activity message to one of two halves of the layout, one built from the "me"
 * views and one from the "other" views. bindView first hides all six views. When the custom
 * payload exists, it shows only the half chosen by isMeChat and fills its avatar, activity card
 * and user info, then builds a MessageBindHelper over them. Without a payload, everything stays
 * hidden and a warning is logged.
 */
package chat.item

import android.view.View
import app.im.bubble.MessageBindHelper
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.custom.share.CustomMessageShareActivityMsg
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.ui.msgGroup.chatitemview.base.ImChatMeUserInfoView
import com.talmero.pcgo.im.ui.msgGroup.chatitemview.base.ImChatOtherUserInfoView
import com.talmero.pcgo.im.ui.msgGroup.widget.avatar.ImComposeAvatarView
import com.talmero.pcgo.im.ui.view.ChatShareActivityView
import log.Logger

class ShareActivityChatItem : AbstractTipItem<MessageChat<CustomMessageShareActivityMsg?>>() {

    companion object ShareActivityCompanion

    override fun getLayoutId(): Int {
        return R.layout.D
    }

    override fun getItemType(): Int {
        return 19
    }

    override fun bindView(
        holder: BaseViewHolder,
        shareMsg: MessageChat<CustomMessageShareActivityMsg?>,
        position: Int
    ) {
        val me_avatar_view = holder.getView<ImComposeAvatarView>(R.id.Z0)
        val imChatMeUserInfoView = holder.getView<ImChatMeUserInfoView>(R.id.x0)
        val me_activity_view = holder.getView<ChatShareActivityView>(R.id.X1)
        val other_avatar_view = holder.getView<ImComposeAvatarView>(R.id.U0)
        val imChatOtherUserInfoView = holder.getView<ImChatOtherUserInfoView>(R.id.v0)
        val other_activity_view = holder.getView<ChatShareActivityView>(R.id.i2)

        // Hiding everything up front means a recycled holder never shows the half left over from a
        // previous message.
        me_avatar_view.visibility = View.GONE
        me_activity_view.visibility = View.GONE
        other_avatar_view.visibility = View.GONE
        other_activity_view.visibility = View.GONE
        imChatMeUserInfoView.setVisibility(View.GONE)
        imChatOtherUserInfoView.setVisibility(View.GONE)
        val msg = shareMsg.customData
        if (msg != null) {
            Logger.debug(
                "ChatShareActivityItemView",
                "onBindView isSelf:${shareMsg.isMeChat}, msg:$msg",
                40,
                "_ChatShareActivityItemView.kt"
            )
            // For example, isMeChat true shows only the avatar, card and user info from the "me"
            // set, and the "other" set stays GONE from the reset above.
            if (shareMsg.isMeChat) {
                me_avatar_view.visibility = View.VISIBLE
                me_avatar_view.loadAvatar(msg.userIcon)
                me_activity_view.visibility = View.VISIBLE
                me_activity_view.setActivityDatas(msg)
                imChatMeUserInfoView.setVisibility(View.VISIBLE)
                imChatMeUserInfoView.setContent(shareMsg)
                // The container array holds a child found inside the activity card; if that child
                // is not found, null is passed in place of an array. The avatar view is the last
                // argument here, with no image or content views.
                MessageBindHelper(
                    shareMsg,
                    me_activity_view.findViewById<View>(R.id.v2)?.let { arrayOf(it) },
                    me_avatar_view
                )
            } else {
                other_avatar_view.visibility = View.VISIBLE
                other_avatar_view.loadAvatar(msg.userIcon)
                other_activity_view.visibility = View.VISIBLE
                other_activity_view.setActivityDatas(msg)
                imChatOtherUserInfoView.setVisibility(View.VISIBLE)
                imChatOtherUserInfoView.setContent(shareMsg)
                MessageBindHelper(
                    shareMsg,
                    other_activity_view.findViewById<View>(R.id.v2)?.let { arrayOf(it) },
                    other_avatar_view
                )
            }
        } else {
            // Only logged, so no view is shown for this message.
            Logger.warn(
                "ChatShareActivityItemView",
                "onBindView isSelf:${shareMsg.isMeChat}, error",
                71,
                "_ChatShareActivityItemView.kt"
            )
        }
    }
}
