/*
 * Renders one chat message into its bubble views. bindContent picks which of the text, image or
 * SVGA emoji views is visible, fills that one, and then always binds the attitude bar. Text is
 * built into a single SpannableStringBuilder in a fixed order: an optional faded reply quote, then
 * the message text with clickable underlined links, then highlighted @mentions, then an optional
 * trailing image span. The renderer keeps only the context and the message it was created with, so
 * every method reads that same MessageChat and writes straight into the views it is given.
 * bindSendFailIcon is separate and toggles the failure icon from the message status.
 */
package app.im.bubble

import android.content.Context
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import app.im.message.AtUserHelper
import app.im.message.MessageDisplayHelper
import app.im.span.TailMakeupSpan
import app.im4.CustomEmojiService
import app.im4.MessagePatterns
import app.image.loadSvga as loadSvgaImpl
import app.navigation.RouterHelper
import com.talmero.pcgo.im.api.bean.EmojiConfigData
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.ui.msgGroup.emojicon.EmojiconTextView
import com.talmero.pcgo.im.ui.msgGroup.widget.view.ImChatDeclareView
import com.talmero.pcgo.im.ui.msgGroup.widget.view.ImChatImgView
import com.opensource.svgaplayer.SVGAImageView
import com.dalvenix.core.service.ServiceManager
import pelbevio.nano.ChatRoomExt.MessageAttitude

/**
 * @Description  : IM消息内容渲染器，负责将MessageChat的内容渲染到视图上（包括回复、文本、表情、图片、表态等）
 */
abstract class ChatMessageRenderer(val context: Context, val messageChat: MessageChat<*>) {

    /** Sets the text view's size, colour and bubble background for this kind of message. */
    abstract fun applyMessageStyle(msgContentView: EmojiconTextView)

    /**
     * @Description  : 追加回复内容
     */
    fun appendReply(msgContentView: TextView, spannableStringBuilder: SpannableStringBuilder) {
        // Nothing is appended when there is no reply or when its name or content is empty, so the
        // message text then starts at offset 0.
        val reply = messageChat.reply
        if (reply != null) {
            if (reply.name.isEmpty() || reply.content.isEmpty()) {
                return
            }
            // The fade span covers offsets 0 to start.length, which assumes the builder is empty
            // on entry, as it is when bindTextContent calls this. Only the quoted "name: content"
            // line is faded, not the "@name " prefix after the newline.
            val start = reply.name + ": " + reply.content
            spannableStringBuilder.append(start)
                .append('\n')
                .append("@" + reply.name + " ")
            // The new alpha is the text colour's top byte scaled by 0.6, so an opaque 0xFF colour
            // gives 255 * 0.6 = 153.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(ColorUtils.setAlphaComponent(
                    msgContentView.currentTextColor,
                    (msgContentView.currentTextColor.toLong() and 0xFF000000L shr 24).let { (it * 0.6f).toInt() }
                )),
                0,
                start.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * @Description  : 构建表情路径
     */
    fun buildEmojiPath(bean: EmojiConfigData.EmojiBean?): String {
        // A bean with path "smile" gives "emoji/smile.svga"; bindStandardEmoji calls this only
        // after checking that the path is non-empty.
        return "emoji/" + bean?.path + ".svga"
    }

    /**
     * @Description  : 绑定标准表情
     */
    fun bindStandardEmoji(svgChatEmojiView: SVGAImageView?) {
        val faceElem = messageChat.message.faceElem
        if (faceElem != null) {
            // The face element's index is looked up in the standard emoji table, and nothing loads
            // when the lookup misses, the path is empty or the view is absent.
            val bean = ServiceManager.getService(CustomEmojiService::class.java).standardEmojiCtrl.getEmojiBean(faceElem.index)
            if (bean != null && !bean.path.isNullOrEmpty() && svgChatEmojiView != null) {
                svgChatEmojiView.loadSvgaImpl(buildEmojiPath(bean))
            }
        }
    }

    /**
     * @Description  : 绑定文本内容
     */
    fun bindTextContent(msgContentView: TextView) {
        val messageContent = MessageDisplayHelper.getTextContent(messageChat.message)

        // 追加回复内容
        val spannableStringBuilder = SpannableStringBuilder()
        appendReply(msgContentView, spannableStringBuilder)
        // Link matches run against messageContent alone, so this offset is added to every match.
        // Example: a reply with name "Bob" and content "hi" adds "Bob: hi\n@Bob " (13 chars), so a
        // link matched at 0..4 is spanned over 13 to 18.
        val indexStart = spannableStringBuilder.length
        spannableStringBuilder.append(messageContent)

        // 高亮链接
        for (matchResult in MessagePatterns.LINK_REGEX.findAll(messageContent)) {
            // IntRange.last is inclusive, hence the +1 to get the exclusive span end.
            spannableStringBuilder.setSpan(
                LinkClickSpan(matchResult),
                matchResult.range.first + indexStart,
                matchResult.range.last + 1 + indexStart,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            // 加下划线
            spannableStringBuilder.setSpan(
                android.text.style.UnderlineSpan(),
                matchResult.range.first + indexStart,
                matchResult.range.last + 1 + indexStart,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        // 高亮@用户
        AtUserHelper.highlightAtUsers(spannableStringBuilder, messageChat.atInfo?.atList)

        val taillight = messageChat.taillight
        if (taillight != null) {
            // A single space carries the tail image span, so the image is drawn after the text and
            // the mention highlights.
            spannableStringBuilder.append(" ", TailMakeupSpan(context, msgContentView, taillight.image, 1.25f), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        msgContentView.text = spannableStringBuilder
    }

    /**
     * @Description  : 链接点击Span
     */
    class LinkClickSpan(val result: MatchResult) : ClickableSpan() {
        override fun onClick(widget: View) {
            // The matched link text itself is parsed as the URI to route.
            RouterHelper.routeUri(Uri.parse(result.value), widget.context, null)
        }
    }

    /**
     * @Description  : 绑定表态
     */
    fun bindAttitudes(attitudeList: List<MessageAttitude>?, declareView: ImChatDeclareView?) {
        // The view is hidden first so that one which showed attitudes for another message does not
        // keep them when this list is null or empty.
        declareView?.visibility = View.GONE
        // 显示表态
        if (attitudeList?.isNotEmpty() == true) {
            declareView?.setVisibility(View.VISIBLE)
            declareView?.setAttitudeData(attitudeList)
        }
    }

    /**
     * @Description  : 绑定内容
     */
    fun bindContent(position: Int, msgContentView: TextView, chatImgView: ImChatImgView, svgChatEmojiView: SVGAImageView?, declareView: ImChatDeclareView?) {
        // Image is tested before emoji, and exactly one of the three content views ends up
        // visible; the emoji view may be null and is then skipped.
        if (messageChat.isImageChat()) {
            msgContentView.setVisibility(View.GONE)
            svgChatEmojiView?.visibility = View.GONE
            chatImgView.setVisibility(View.VISIBLE)
            chatImgView.bind(messageChat, position)
        } else if (messageChat.isEmojiChat()) {
            msgContentView.visibility = View.GONE
            svgChatEmojiView?.visibility = View.VISIBLE
            chatImgView.visibility = View.GONE
            bindStandardEmoji(svgChatEmojiView)
        } else {
            msgContentView.setVisibility(View.VISIBLE)
            svgChatEmojiView?.visibility = View.GONE
            chatImgView.setVisibility(View.GONE)
            bindTextContent(msgContentView)
        }
        bindAttitudes(messageChat.mMessageAttitudeList, declareView)
    }

    /** bindTextContent under the names the text rows call. */
    fun bindContent(msgContentView: TextView) = bindTextContent(msgContentView)

    fun bindContentView(msgContentView: TextView) = bindTextContent(msgContentView)

    /** bindSendFailIcon under the names the text rows call. */
    fun bindSendFail(imgSendFail: ImageView) = bindSendFailIcon(imgSendFail)

    fun bindSendFailView(imgSendFail: ImageView) = bindSendFailIcon(imgSendFail)

    /**
     * @Description  : 绑定发送失败图标
     */
    fun bindSendFailIcon(imgSendFail: ImageView) {
        val isImageChat = messageChat.isImageChat()
        val status = messageChat.status
        val peerStatus = messageChat.message.status
        // Image messages with this local custom value never show the icon, whatever their status.
        val isHighAuth = isImageChat && messageChat.message.localCustomInt == 10016
        // 状态3：发送失败
        if ((status == 3 || peerStatus == 3) && !isHighAuth) {
            imgSendFail.visibility = View.VISIBLE
        } else {
            imgSendFail.visibility = View.GONE
        }
    }
}
