package spans

import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.widget.TextView

/**
 * An image piece of a DYSpanTextView (appendImage). imageResource is a drawable resource id, a
 * Drawable, a Bitmap or anything Glide loads (a URL). width/height are pixels (0: from the image,
 * keeping its aspect ratio); radius rounds the corners (pixels); verticalAlignment is the
 * ImageSpan alignment (0 bottom, 1 baseline, 2 center); bitmapModifyBlock may change a loaded
 * bitmap before it is shown. ImageSpanLoader writes it into the text.
 */
class BaseViewProvider(
    view: TextView,
    spannable: SpannableStringBuilder,
    val imageResource: Any?,
    val width: Int = 0,
    val height: Int = 0,
    val radius: Int = 0,
    val verticalAlignment: Int = 0,
    clickBlock: (() -> Unit)? = null,
    val bitmapModifyBlock: ((Bitmap) -> Bitmap)? = null
) : SpanItem(view, spannable, clickBlock)
