/*
 * Renders a chat row whose content is an SVGA custom emoji, shown on the sender's side or the
 * other side according to isMeChat. bindView sets the visibility of the two mirrored sets of
 * avatar, emoji and user-info views, loads the avatar, and hands the chosen emoji view to
 * loadEmoji. onViewAttachedToWindow calls loadEmoji again whenever the row reattaches. loadEmoji
 * stores the bound URL in the view's tag under key -9999 and compares against it, so repeated
 * binds or attaches of the same message do not restart an animation that is already running.
 */
package chat.item

import android.view.View
import delegate.AttachedItemViewDelegate
import app.im4.CustomEmojiService
import log.Logger
import app.svga.SvgaAnimProxy
import app.view.avatar.AvatarContainerHolder
import app.im.bubble.MessageBindHelper
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.common.ui.widget.ReUseSvgaImageView
import com.talmero.pcgo.common.view.recyclerview.BaseViewHolder
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.custom.CustomEmojiSend
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.ui.msgGroup.chatitemview.base.ImChatMeUserInfoView
import com.talmero.pcgo.im.ui.msgGroup.chatitemview.base.ImChatOtherUserInfoView
import com.talmero.pcgo.im.ui.msgGroup.widget.avatar.ImComposeAvatarView
import com.dalvenix.core.service.ServiceManager
import java.io.File

class ChatCustomEmojiItemView2 : AbstractTipItem<MessageChat<CustomEmojiSend?>>(),
    AttachedItemViewDelegate<MessageChat<CustomEmojiSend?>> {
    override fun getLayoutId(): Int {
        return R.layout.im_chat_custom_svga_emoji_item
    }

    override fun getItemType(): Int {
        return 14
    }

    override fun onViewAttachedToWindow(
        holder: BaseViewHolder,
        item: MessageChat<CustomEmojiSend?>,
        position: Int,
    ) {
        // Reattaching re-enters loadEmoji. If the tag already holds this URL and the view is still
        // animating, nothing reloads; otherwise playback starts again.
        val meIv = holder.getView<ReUseSvgaImageView>(R.id.my_emoji_svga)
        val otherIv = holder.getView<ReUseSvgaImageView>(R.id.other_emoji_svga)
        val iv = if (item.isMeChat) meIv else otherIv
        loadEmoji(iv, item.customData)
    }

    override fun bindView(
        holder: BaseViewHolder,
        item: MessageChat<CustomEmojiSend?>,
        position: Int,
    ) {
        val meAvatar = holder.getView<ImComposeAvatarView>(R.id.my_compose_avatar)
        val meIv = holder.getView<ReUseSvgaImageView>(R.id.my_emoji_svga)
        val otherAvatar = holder.getView<ImComposeAvatarView>(R.id.other_compose_avatar)
        val otherIv = holder.getView<ReUseSvgaImageView>(R.id.other_emoji_svga)
        val meInfo = holder.getView<ImChatMeUserInfoView>(R.id.me_user_info)
        val otherInfo = holder.getView<ImChatOtherUserInfoView>(R.id.other_user_info)
        val isSelf = item.isMeChat

        // Both sides are set on every bind because the holder is reused for either sender. The
        // info views stay hidden unless customData is present.
        meIv?.setVisibility(if (isSelf) View.VISIBLE else View.GONE)
        meAvatar?.setVisibility(if (isSelf) View.VISIBLE else View.GONE)
        meInfo?.setVisibility(View.GONE)

        otherAvatar?.setVisibility(if (!isSelf) View.VISIBLE else View.GONE)
        otherIv?.setVisibility(if (!isSelf) View.VISIBLE else View.GONE)
        otherInfo?.setVisibility(View.GONE)

        val customEmojiSend = item.customData
        if (customEmojiSend != null) {
            Logger.debug(
                TAG,
                "onBindView isSelf:" + isSelf + ", msg:" + customEmojiSend,
                45,
                "_ChatCustomSVGAEmojiItemView.kt"
            )
            var iv: ReUseSvgaImageView
            var avatarView: ImComposeAvatarView
            if (isSelf) {
                meInfo.setContent(item)
                meInfo.setVisibility(View.VISIBLE)
                iv = meIv
                avatarView = meAvatar
            } else {
                otherInfo.setContent(item)
                otherInfo.setVisibility(View.VISIBLE)
                iv = otherIv
                avatarView = otherAvatar
            }

            // The !! makes binding throw if the compose avatar has no AvatarContainerHolder
            // widget. The inner AvatarView it yields is what MessageBindHelper receives alongside
            // the emoji view, and the helper instance is not kept here.
            var vh: AvatarContainerHolder =
                avatarView.findWidget<AvatarContainerHolder>(AvatarContainerHolder::class.java)!!
            val avatarIv: AvatarView = vh.getAvatarView()
            avatarView.loadAvatar(
                item.faceUrl ?: "",
                item.avatarFrame?.image
            )
            loadEmoji(iv, customEmojiSend)
            MessageBindHelper(item, arrayOf<View>(iv), avatarIv)
        } else {
            Logger.error(TAG, "onBindView isSelf:" + isSelf + ", error", 67, "_ChatCustomSVGAEmojiItemView.kt")
        }
    }

    /**
     * A null payload returns at once, leaving the view's tag and visibility unchanged.
     */
    fun loadEmoji(emojiSvga: ReUseSvgaImageView, item: CustomEmojiSend?) {
        if (item == null) return

        var customEmojiService: CustomEmojiService =
            ServiceManager.getService(CustomEmojiService::class.java)
        // The id and cid are converted to strings for the lookup. An empty result falls back to
        // the payload's own url, while a null result throws at the !! below.
        val url =
            customEmojiService.customEmojiCtrl.getEmojiUrl(
                java.lang.String.valueOf(item.id),
                java.lang.String.valueOf(item.cid)
            )

        val smallEmojiUrlEmpty = url!!.length == 0
        val emojiUrl = if (smallEmojiUrlEmpty) item.url else url

        if (emojiUrl != null && emojiUrl.isNotEmpty()) {
            // tag key -9999 holds the url currently bound to this view
            val sameUrl: Boolean = emojiUrl.equals(emojiSvga.getTag(-9999))
            // Three outcomes follow. A new URL updates the tag, stops any running animation and
            // loads. The same URL reloads only when nothing is playing. The same URL while
            // animating is left alone. For example, binding A and then attaching with A
            // mid-playback skips the load, but binding B stops A and starts B.
            val needSkipLoadImg = emojiSvga.isAnimating
            if (!emojiSvga.isShown()) {
                emojiSvga.setVisibility(View.VISIBLE)
            }
            val loaderFun = Runnable {
                if (emojiUrl!!.startsWith("http://") || emojiUrl.startsWith("https://")) {
                    SvgaAnimProxy().startAnim(emojiSvga, emojiUrl, -1)
                } else {
                    val file: File = File(emojiUrl)
                    if (file.isFile() && file.exists()) {
                        SvgaAnimProxy().startAnim(
                            emojiSvga,
                            "file:" + file.getAbsolutePath(),
                            -1
                        )
                    }
                }
            }
            if (!sameUrl) {
                emojiSvga.setTag(-9999, emojiUrl)
                if (needSkipLoadImg) {
                    emojiSvga.stopAnimation(true)
                }
                Logger.debug(TAG, "onBindView emoji url=" + emojiUrl, 110, "_ChatCustomSVGAEmojiItemView.kt")
                loaderFun.run()
            } else if (!needSkipLoadImg) {
                loaderFun.run()
            }
        } else {
            // Clearing the tag means a later bind with any usable URL counts as new.
            emojiSvga.setTag(-9999, null)
            emojiSvga.setVisibility(View.GONE)
        }
    }

    companion object {
        private const val TAG: String = "ChatCustomSVGAEmojiItemView"
    }
}
