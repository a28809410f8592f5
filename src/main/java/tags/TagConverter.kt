package tags

import com.talmero.pcgo.im.api.bean.ChatSayHiTagBean

/** Turns say-hi tags into the label texts a TagsView shows, in the same order. */
object TagConverter {
    @JvmStatic
    fun convert(tagList: List<ChatSayHiTagBean>): List<String> = tagList.map { it.tagName ?: "" }
}
