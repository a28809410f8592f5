/*
 * Answers emoji requests by passing them on. EmojiData gives icon paths and emoji beans, while
 * EmojiUtils builds emoji spans, supplies the local emoji list and clears its own cache. The local
 * list is loaded once per instance, and only copies of it are handed out.
 */
package im.emoji.store

import android.content.Context
import android.text.SpannableStringBuilder
import app.config3.AppLogger
import app.emoji.EmojiData
import com.talmero.pcgo.im.api.bean.EmojiConfigData
import com.talmero.pcgo.im.api.data.custom.Emojicon
import emoji.EmojiUtils
import app.im4.EmojiTextHelper as EmojiProvider
import app.friendship.EmojiListEvent

class EmojiProviderImpl : EmojiProvider {

    private lateinit var localEmojis: ArrayList<Emojicon>
    override fun getEmojiPath(icon: String): String {
        return EmojiData.getInstance().getPath(icon)
    }

    override fun buildEmojiText(
        context: Context,
        text: String,
        textSize: Int,
        emojiSize: Int,
        alignment: Int,
        start: Int,
        length: Int,
        useSystemDefault: Boolean
    ): SpannableStringBuilder {
        // Spans are added to a new builder that wraps text, and start and length are passed
        // through unchanged.
        val sp = SpannableStringBuilder(text)
        EmojiUtils.buildEmojiText(
            context,
            sp,
            emojiSize,
            alignment,
            textSize,
            start,
            length,
            useSystemDefault
        )
        return sp
    }

    override fun getEmojis(type: Int): List<Emojicon> {
        // The subject is the constant 1 and type is the branch value, so only type 1 gets emojis
        // and posts an EmojiListEvent; any other type gets a new empty list.
        return when (1) {
            type -> {
                ArrayList(getLocalEmojis().also {
                    AppLogger.postCallback(EmojiListEvent(1, it))
                })
            }
            else -> {
                ArrayList<Emojicon>()
            }
        }
    }

    override fun getEmojiBean(emojiId: Int): EmojiConfigData.EmojiBean? {
        return EmojiData.getInstance().getEmojiBean(emojiId)
    }

    fun clearCache() {
        EmojiUtils.clearCache()
    }

    fun getLocalEmojis(): ArrayList<Emojicon> {
        // Loaded on the first call; clearCache does not reset this list.
        if (!this::localEmojis.isInitialized) {
            localEmojis = ArrayList<Emojicon>()
            localEmojis?.addAll(EmojiUtils.getLocalEmojis())
        }
        return localEmojis!!
    }
}
