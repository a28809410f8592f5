/*
 * Binds a custom-emoji message of item type 13 into a row that has separate own-side and
 * other-side avatar and image views. Visibility is set first from isMeChat, and both user-info
 * views start hidden. When custom data is present, the matching info view is filled. For incoming
 * messages, the local meAvatarView and meImageView are then pointed at the other side's views, so
 * the avatar load, emoji load and MessageBindHelper run as one code path for both sides. The emoji
 * URL is looked up in CustomEmojiService by id and cid, and the payload's own url is used when
 * that lookup comes back empty.
 */
package chat.item

import android.view.View
import android.widget.ImageView
import app.image.ImageLoader
import app.view.avatar.AvatarContainerHolder
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.ui.msgGroup.chatitemview.base.ImChatMeUserInfoView
import com.talmero.pcgo.im.ui.msgGroup.chatitemview.base.ImChatOtherUserInfoView
import com.talmero.pcgo.im.ui.msgGroup.widget.avatar.ImComposeAvatarView
import com.talmero.pcgo.im.api.data.custom.CustomEmojiSend
import com.dalvenix.core.service.ServiceManager
import log.Logger
import app.im.bubble.MessageBindHelper
import app.im4.CustomEmojiService

class ChatCustomEmojiItemView : AbstractTipItem<MessageChat<CustomEmojiSend>>() {
    override fun getItemType(): Int {
        return 13
    }

    override fun getLayoutId(): Int {
        return R.layout.O
    }

    override fun bindView(
        holder: BaseViewHolder,
        item: MessageChat<CustomEmojiSend>,
        position: Int,
    ) {
        // These two are var, unlike the other views, so the incoming-message branch below can
        // reassign them to the other side's views.
        var meAvatarView = holder.getView(R.id.U1) as ImComposeAvatarView?
        var meImageView = holder.getView(R.id.W1) as ImageView?
        val otherAvatarView = holder.getView(R.id.f2) as ImComposeAvatarView?
        val otherImageView = holder.getView(R.id.h2) as ImageView?
        val me = holder.getView(R.id.x0) as ImChatMeUserInfoView?
        val other = holder.getView(R.id.v0) as ImChatOtherUserInfoView?

        val isSelfMsg = item.isMeChat
        meAvatarView?.setVisibility(if (isSelfMsg) View.VISIBLE else View.GONE)
        meImageView?.setVisibility(if (isSelfMsg) View.VISIBLE else View.GONE)
        // Both info views stay hidden until content is set. Only the matching one is shown after
        // setContent, so a null payload leaves both hidden.
        me?.setVisibility(View.GONE)
        otherAvatarView?.setVisibility(if (isSelfMsg) View.GONE else View.VISIBLE)
        otherImageView?.setVisibility(if (isSelfMsg) View.GONE else View.VISIBLE)
        other?.setVisibility(View.GONE)

        item.customData?.let {
            Logger.i(TAG, "onBindView isSelf:${isSelfMsg}, msg:${it}", 42, "_ChatCustomImageEmojiItemView.kt")
            if (isSelfMsg) {
                me!!.setContent(item)
                me.setVisibility(View.VISIBLE)
            } else {
                other!!.setContent(item)
                other.setVisibility(View.VISIBLE)
                // After this reassignment, every later use of meAvatarView and meImageView refers
                // to the other-side views that were made visible above.
                meAvatarView = otherAvatarView
                meImageView = otherImageView
            }
            val avatarHolder =
                meAvatarView!!.findWidget<AvatarContainerHolder>(AvatarContainerHolder::class.java)!!
            // MessageBindHelper receives this inner avatar view from the AvatarContainerHolder
            // widget, not the compose avatar view itself.
            val widget = avatarHolder.getAvatarView()
            // A null faceUrl is passed on as an empty string. The frame image is null when there
            // is no avatarFrame.
            meAvatarView!!.loadAvatar(item.faceUrl ?: "", item.avatarFrame?.image)
            var url =
                ServiceManager.getService(CustomEmojiService::class.java).customEmojiCtrl
                    .getEmojiUrl(it.id.toString(), it.cid.toString())

            // If the service has no URL for this id and cid pair and returns an empty string, the
            // url carried in the message payload is loaded instead.
            if (url.isEmpty()) {
                url = it.url
            }

            Logger.i(TAG, "onBindView emoji url=$url", 63, "_ChatCustomImageEmojiItemView.kt")
            ImageLoader.loadUrl(
                holder.context,
                url,
                meImageView!!
            )

            MessageBindHelper(item, arrayOf(meImageView!!), widget)
        } ?: run {
            Logger.e(TAG, "onBindView isSelf:${isSelfMsg}, error", 67, "_ChatCustomImageEmojiItemView.kt")
        }
    }

    companion object {
        private const val TAG = "ChatCustomImageEmojiItemView"
    }
}
