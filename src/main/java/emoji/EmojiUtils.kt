/*
 * Emoji text helper of the chat views: emojis are the system's (Unicode) emoji characters; in a
 * text each emoji is drawn at the emoji size the view asks for (its own text size otherwise), and
 * the picker's standard emojis come from the emoji table in the assets (emoji/config).
 */
package emoji

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.widget.EditText
import app.emoji.EmojiData
import com.talmero.pcgo.im.api.data.custom.Emojicon

object EmojiUtils {

    /** Type of the standard emojis (the picker's first page). */
    private const val TYPE_STANDARD = 1

    private var localEmojis: List<Emojicon>? = null

    /** The span this helper puts on each emoji, so a later pass can tell its own spans apart. */
    private class EmojiSizeSpan(size: Int) : AbsoluteSizeSpan(size)

    /**
     * Draws each emoji of text[start, start + length) (length -1: to the end) at emojiSize pixels
     * when that differs from textSize; with useSystemDefault the text is left as the system draws it.
     * alignment is the vertical alignment of emoji images; the characters stay on the text baseline.
     */
    @JvmStatic
    fun addEmojis(context: Context?, text: Spannable, emojiSize: Int, alignment: Int, textSize: Int,
                  start: Int, length: Int, useSystemDefault: Boolean) {
        val from = start.coerceIn(0, text.length)
        val to = if (length < 0) text.length else (from + length).coerceAtMost(text.length)
        for (old in text.getSpans(from, to, EmojiSizeSpan::class.java)) {
            text.removeSpan(old)
        }
        if (useSystemDefault || emojiSize <= 0 || emojiSize == textSize) {
            return
        }
        var i = from
        while (i < to) {
            val cp = Character.codePointAt(text, i)
            var end = i + Character.charCount(cp)
            if (isEmoji(cp)) {
                // A variation selector, skin tone or joined emoji belongs to the same glyph.
                while (end < to) {
                    val next = Character.codePointAt(text, end)
                    if (next == 0xFE0F || next in 0x1F3FB..0x1F3FF || next == 0x20E3) {
                        end += Character.charCount(next)
                    } else if (next == 0x200D && end + 1 < to) {
                        end += 1
                        end += Character.charCount(Character.codePointAt(text, end))
                    } else {
                        break
                    }
                }
                text.setSpan(EmojiSizeSpan(emojiSize), i, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            i = end
        }
    }

    /** addEmojis over the whole of an editable (an edit box's text). */
    @JvmStatic
    fun addEmojisToEditable(context: Context?, text: Editable?, emojiSize: Int, alignment: Int, textSize: Int,
                            useSystemDefault: Boolean) {
        if (text == null) return
        addEmojis(context, text, emojiSize, alignment, textSize, 0, -1, useSystemDefault)
    }

    /** addEmojis under the name of the emoji provider. */
    @JvmStatic
    fun buildEmojiText(context: Context?, text: Spannable, emojiSize: Int, alignment: Int, textSize: Int,
                       start: Int, length: Int, useSystemDefault: Boolean) {
        addEmojis(context, text, emojiSize, alignment, textSize, start, length, useSystemDefault)
    }

    /** Puts the emoji at the edit box's cursor, in place of any selected text. */
    @JvmStatic
    fun inputEmojicon(editText: EditText?, emojicon: Emojicon?) {
        if (editText == null || emojicon == null) return
        val emoji = emojicon.emoji ?: return
        val text = editText.text ?: return
        val start = editText.selectionStart
        val end = editText.selectionEnd
        if (start < 0) {
            text.append(emoji)
        } else {
            text.replace(minOf(start, end), maxOf(start, end), emoji, 0, emoji.length)
        }
    }

    /** The standard emojis, one per entry of the emoji table, read once. */
    @JvmStatic
    @Synchronized
    fun getLocalEmojis(): List<Emojicon> {
        localEmojis?.let { return it }
        val beans = EmojiData.getInstance().getEmojiBeans()
        val list = beans.mapNotNull { bean -> bean.emoji?.let { Emojicon(TYPE_STANDARD, it, "") } }
        if (list.isNotEmpty()) {
            localEmojis = list
        }
        return list
    }

    /** Forgets the standard emojis read so far; the next getLocalEmojis reads them again. */
    @JvmStatic
    @Synchronized
    fun clearCache() {
        localEmojis = null
    }

    private fun isEmoji(cp: Int): Boolean =
        cp in 0x1F000..0x1FAFF || cp in 0x2600..0x27BF || cp in 0x2B00..0x2BFF || cp in 0x2190..0x21FF ||
            cp == 0x00A9 || cp == 0x00AE || cp == 0x203C || cp == 0x2049 || cp == 0x2122 || cp in 0x2300..0x23FF
}
