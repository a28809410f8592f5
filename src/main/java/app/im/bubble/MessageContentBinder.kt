/*
 * Applies theme-driven text size, color and bubble background to a message view. It reads the
 * styled attribute set and then either loads the bubble's nine-patch URL or falls back to a theme
 * drawable. Unlike the self-chat style, its missing-attribute defaults are a color resource and a
 * fixed size.
 */
package app.im.bubble

import android.content.Context
import android.util.TypedValue
import app.image.ImageLoader
import app.util2.ResourceUtil
import com.talmero.pcgo.common.R
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.ui.msgGroup.emojicon.EmojiconTextView
import com.talmero.pcgo.modules_api.R.color

class MessageContentBinder(context: Context, messageChat: MessageChat<*>) : ChatMessageRenderer(context, messageChat) {


    override fun applyMessageStyle(msgContentView: EmojiconTextView) {
        val ta = context.theme.obtainStyledAttributes(null, R.styleable.R, R.attr.a, R.style.g)
        // A missing attribute falls back to a color resource rather than 0.
        val textColor = ta.getColor(R.styleable.W, ResourceUtil.getColor2(color.P))
        // The 14F fallback is a pixel value, because it is passed with the PX unit below. That
        // makes it 14 px, not 14 sp.
        val textSize = ta.getDimension(R.styleable.X, 14F)
        msgContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        msgContentView.setTextColor(textColor)

        val url = messageChat.bubble?.image
        // Both null and "" take the theme drawable branch.
        if (!url.isNullOrEmpty()) {
            ImageLoader.loadNinePatchImage(context, url, msgContentView)
        } else {
            msgContentView.background = ta.getDrawable(R.styleable.V)
        }

        ta.recycle()
    }
}
