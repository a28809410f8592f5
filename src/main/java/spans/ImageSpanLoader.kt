package spans

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Writes an image piece into its view's spannable: a one-character placeholder is appended at
 * once (so later pieces keep their order), and the ImageSpan is set over it when the image is
 * ready: at once for a resource, Drawable or Bitmap, after Glide's load for anything else. The
 * view's text is refreshed then, unless a later rebuild has already replaced the text and its placeholder.
 */
class ImageSpanLoader(private val item: BaseViewProvider) {
    private val start = item.spannable.length
    private var end = start
    /** Marks this piece's placeholder; a rebuild's clear() drops it with the old text. */
    private val placeholder = Any()

    fun load() {
        val spannable = item.spannable
        spannable.append(" ")
        end = spannable.length
        spannable.setSpan(placeholder, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        item.clickSpan()?.let { spannable.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        when (val res = item.imageResource) {
            null -> Unit
            is Int -> ContextCompat.getDrawable(item.view.context, res)?.let { show(it) }
            is Drawable -> show(res)
            is Bitmap -> show(toDrawable(res))
            else -> Glide.with(item.view.context).asBitmap().load(res).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (item.spannable.getSpanStart(placeholder) != start) return
                    show(toDrawable(resource))
                    item.view.text = item.spannable
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
    }

    private fun toDrawable(bitmap: Bitmap): Drawable {
        val shown = item.bitmapModifyBlock?.invoke(bitmap) ?: bitmap
        val resources = item.view.resources
        if (item.radius > 0) {
            return RoundedBitmapDrawableFactory.create(resources, shown).apply { cornerRadius = item.radius.toFloat() }
        }
        return BitmapDrawable(resources, shown)
    }

    private fun show(drawable: Drawable) {
        val spannable = item.spannable
        // A rebuild since load() cleared the text: this placeholder is gone.
        if (spannable.length < end) return
        val iw = drawable.intrinsicWidth
        val ih = drawable.intrinsicHeight
        val w = when {
            item.width > 0 -> item.width
            item.height > 0 && iw > 0 && ih > 0 -> iw * item.height / ih
            else -> iw.coerceAtLeast(0)
        }
        val h = when {
            item.height > 0 -> item.height
            item.width > 0 && iw > 0 && ih > 0 -> ih * item.width / iw
            else -> ih.coerceAtLeast(0)
        }
        drawable.setBounds(0, 0, w, h)
        spannable.setSpan(ImageSpan(drawable, item.verticalAlignment), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
