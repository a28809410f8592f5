package app.util2

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

/**
 * Compose form of SpanUtils2.joinWithSeparators: the names joined into one text with an inline
 * separator (the given content, e.g. a small vertical line) between each two of them.
 */
object VerticalLineTextUtils {
    private const val SEPARATOR_ID = "vertical_line"

    fun buildInlineTextContent(
        names: List<String>,
        separator: InlineTextContent
    ): Pair<AnnotatedString, Map<String, InlineTextContent>> {
        val text = buildAnnotatedString {
            names.forEachIndexed { index, name ->
                if (index > 0) {
                    append("  ")
                    appendInlineContent(SEPARATOR_ID, "|")
                    append("  ")
                }
                append(name)
            }
        }
        return text to mapOf(SEPARATOR_ID to separator)
    }
}
