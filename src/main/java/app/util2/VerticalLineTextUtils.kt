package app.util2

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

/**
 * 拼接文本列表，从第二段起在每段文本前插入一个内联内容占位。
 */
@Composable
fun buildInlineTextContent(
    list: List<String>?,
    inlineTextContent: InlineTextContent
): Pair<AnnotatedString, HashMap<String, InlineTextContent>> {
    val map = HashMap<String, InlineTextContent>()
    var index = 0
    val pair = buildAnnotatedString {
        // A null or empty list gives an empty string and an empty map.
        list?.forEach {
            val alertText = "${index}-alertText"
            // The first item gets no placeholder, so three items give two placeholders, keyed "1"
            // and "2".
            if (index > 0) {
                // The map key must equal the id passed to appendInlineContent, or the placeholder
                // has no content to show.
                map[index.toString()] = inlineTextContent
                appendInlineContent(index.toString(), alertText)
            }
            append(it)
            index++
        }
    }
    return Pair(pair, map)
}
