/*
 * Styles a chat message's text view from theme attributes. Text size and color come from the
 * styled attribute set. The background is a nine-patch image loaded from the message's bubble URL
 * when one exists; otherwise it is a drawable from the same attributes.
 */
package app.im.bubble

import android.content.Context
import android.util.TypedValue
import app.image.ImageLoader
import com.talmero.pcgo.common.R
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.ui.msgGroup.emojicon.EmojiconTextView

class SelfChatTextStyle(context: Context, messageChat: MessageChat<*>) : ChatMessageRenderer(context, messageChat) {

    override fun applyMessageStyle(msgContentView: EmojiconTextView) {
        // The TypedArray stays open until the background branch has read from it, and is recycled
        // only at the end.
        val ta = context.theme.obtainStyledAttributes(null, R.styleable.R, R.attr.a, R.style.g)
        val textColor = ta.getColor(R.styleable.T, 0)
        val textSize = ta.getDimension(R.styleable.U, 0F)
        // getDimension already returns pixels, so using the PX unit avoids scaling the size a
        // second time.
        msgContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        msgContentView.setTextColor(textColor)

        val url = messageChat.bubble?.image
        if (!url.isNullOrEmpty()) {
            ImageLoader.loadNinePatchImage(context, url, msgContentView)
        } else {
            msgContentView.background = ta.getDrawable(R.styleable.S)
        }

        ta.recycle()
    }
}
