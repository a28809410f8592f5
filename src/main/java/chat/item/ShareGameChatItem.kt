/*
 * Binds a shared-game message the same way as the activity share item, but with plain AvatarView
 * icons set by URL, ChatShareGameView cards and no user-info rows. All four views are hidden
 * first, then only the pair matching isMeChat is shown and filled from the payload. A
 * MessageBindHelper is then built over that card's child and avatar. A null payload leaves all
 * four views hidden and logs a warning.
 */
package chat.item

import android.view.View
import app.im.bubble.MessageBindHelper
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.custom.share.CustomMessageShareGameMsg
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.ui.view.ChatShareGameView
import log.Logger

class ShareGameChatItem : AbstractTipItem<MessageChat<CustomMessageShareGameMsg?>>() {

    companion object ShareGameCompanion

    override fun getLayoutId(): Int {
        return R.layout.E
    }

    override fun getItemType(): Int {
        return 10
    }

    override fun bindView(
        holder: BaseViewHolder,
        shareMsg: MessageChat<CustomMessageShareGameMsg?>,
        position: Int
    ) {
        val avatar_view_me = holder.getView<AvatarView>(R.id.T1)
        val game_share_view_me = holder.getView<ChatShareGameView>(R.id.X1)
        val avatar_view_other = holder.getView<AvatarView>(R.id.e2)
        val game_share_view_other = holder.getView<ChatShareGameView>(R.id.i2)
        // Resetting all four views on each bind keeps a recycled holder from showing the side of
        // an earlier message.
        avatar_view_me.setVisibility(View.GONE)
        game_share_view_me.setVisibility(View.GONE)
        avatar_view_other.setVisibility(View.GONE)
        game_share_view_other.setVisibility(View.GONE)
        val msg = shareMsg.customData
        if (msg != null) {
            Logger.debug(
                "ChatShareGameItemView",
                "onBindView isSelf:${shareMsg.isMeChat}, msg:$msg",
                29,
                "_ChatShareGameItemView.kt"
            )
            if (shareMsg.isMeChat) {
                avatar_view_me.setVisibility(View.VISIBLE)
                avatar_view_me.setImageUrl(msg.sharerIcon)
                game_share_view_me.setVisibility(View.VISIBLE)
                game_share_view_me.setGame(msg)
                // findViewById may return null here, in which case the helper receives null rather
                // than an array.
                MessageBindHelper(
                    shareMsg,
                    game_share_view_me.findViewById<View>(R.id.v2)?.let { arrayOf(it) },
                    avatar_view_me
                )
            } else {
                avatar_view_other.setVisibility(View.VISIBLE)
                avatar_view_other.setImageUrl(msg.sharerIcon)
                game_share_view_other.setVisibility(View.VISIBLE)
                game_share_view_other.setGame(msg)
                MessageBindHelper(
                    shareMsg,
                    game_share_view_other.findViewById<View>(R.id.v2)?.let { arrayOf(it) },
                    avatar_view_other
                )
            }
        } else {
            // Nothing becomes visible on this path.
            Logger.warn(
                "ChatShareGameItemView",
                "onBindView isSelf:${shareMsg.isMeChat}, error",
                58,
                "_ChatShareGameItemView.kt"
            )
        }
    }
}
