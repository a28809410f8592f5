/*
 * Declares emoji and catalog lookups: URLs by String ids, a nullable Emoji by Long ids,
 * per-catalog CustomEmoji lists, all catalogs, an observable Int catalog state, and cache
 * clearing.
 */
package app.im4

import androidx.lifecycle.MutableLiveData
import com.talmero.pcgo.im.api.data.custom.CustomEmoji
import pelbevio.nano.ChatRoomExt.Emoji
import pelbevio.nano.ChatRoomExt.EmojiCatalog

interface CustomEmojiCtrl {

    fun getEmojiUrl(emojiId: String, catalogId: String): String

    fun getEmoji(emojiId: Long, catalogId: Long): Emoji?

    fun getCustomEmojis(catalogId: String): ArrayList<CustomEmoji>

    fun getEmojiCatalogs(): ArrayList<EmojiCatalog>

    fun getEmojiCatalogState(): MutableLiveData<Int>

    fun clearEmojiCache()

    /** Loads the catalogs: the cached ones first, then the server's. */
    fun loadEmojiData()

    fun release()

    /** Asks the server for the catalogs and downloads the changed ones. */
    suspend fun checkEmojiUpdate()

    /** loadEmojiData under the name the chat screens call. */
    fun refresh() = loadEmojiData()
}
