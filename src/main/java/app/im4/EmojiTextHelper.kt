/*
 * Declares emoji text support: a String becomes a SpannableStringBuilder with emoji drawables,
 * plus tag, per-type list and bean lookups.
 */
package app.im4

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import com.talmero.pcgo.im.api.bean.EmojiConfigData
import com.talmero.pcgo.im.api.data.custom.Emojicon

interface EmojiTextHelper {

    /**
     * Callers may omit the last four arguments, which default to baseline alignment, start 0,
     * length -1 and useSystemDefault false.
     */
    fun buildEmojiText(context: Context, text: String, textSize: Int, emojiSize: Int,
                     alignment: Int = DynamicDrawableSpan.ALIGN_BASELINE, start: Int = 0, length: Int = -1,
                     useSystemDefault: Boolean = false): SpannableStringBuilder

    fun getEmojiPath(icon: String): String

    fun getEmojis(type: Int): List<Emojicon>

    fun getEmojiBean(emojiId: Int): EmojiConfigData.EmojiBean?
}
