/*
 * Builds text joined by small drawn divider images. The default divider is a vertical-line
 * ImageSpan sized in density pixels, and the joiner pads list items with spaces and lays a divider
 * image over the space before each later item.
 */
package app.util2

import app.util2.ResourceUtil

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import com.talmero.pcgo.common.R
import com.dalvenix.core.app.BaseApp

object SpanUtils2 {

    fun createVerticalLineSpan(): ImageSpan {
        return ResourceUtil.getDrawable(R.drawable.vertical_line).run {
            val imageWidth = 1
            val imageHeight = 6
            // The drawable is 1 by 6 dp, rounded to the nearest pixel by adding 0.5 before
            // truncating, e.g. 3 by 18 px at density 3.
            setBounds(
                0,
                0,
                (imageWidth * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                (imageHeight * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            )
            // 创建ImageSpan对象
            ImageSpan(this, ImageSpan.ALIGN_CENTER)
        }
    }

    /**
     * 以分隔号(|)为分隔符，拼接列表元素
     */
    fun joinWithSeparators(data: List<String>?, separator: ImageSpan? = null): CharSequence {
        val builder = SpannableStringBuilder()
        data?.takeIf { it.isNotEmpty() }?.let { list ->
            list.forEachIndexed { index, value ->
                // 分割线
                if (index > 0 && builder.isNotEmpty()) {
                    val imageSpan = if (separator == null) {
                        createVerticalLineSpan()
                    } else ImageSpan(separator.drawable, ImageSpan.ALIGN_CENTER)
                    val end = builder.length
                    // The span covers the last character appended, the previous item's trailing
                    // space, so the image is drawn in place of that space.
                    builder.setSpan(imageSpan, end - 1, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                if (list.size == 1) {
                    builder.append(value)
                } else if (index == 0) {
                    builder.append("$value   ")
                } else if (index == list.size - 1) {
                    builder.append("  $value")
                } else {
                    builder.append("  $value   ")
                }
            }
        }
        return builder
    }
}
