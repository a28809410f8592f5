/*
 * Counts the values of a Compose PreviewParameterProvider by passing its values sequence to
 * ValueCounter; both functions return the same count, since the second delegates to the first.
 */
package preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import counting.ValueCounter
import java.io.IOException

/**
 * PreviewValues 工具类
 *
 * 统一 PreviewParameterProvider 值的计数方式
 */
object PreviewValues {

    /**
     * 计算 PreviewParameterProvider 中的值数量。
     */
    @JvmStatic
    @Throws(IOException::class)
    fun countPreviewValues(provider: PreviewParameterProvider<*>): Int {
        return ValueCounter.count(provider.values)
    }

    /**
     * 计算值数量，与 countPreviewValues 语义相同。
     */
    @JvmStatic
    @Throws(IOException::class)
    fun countPreviewParams(provider: PreviewParameterProvider<*>): Int {
        return countPreviewValues(provider)
    }
}
