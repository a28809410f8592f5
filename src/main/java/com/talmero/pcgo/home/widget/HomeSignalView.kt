package com.talmero.pcgo.home.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.util2.HomepageTagHelper
import pelbevio.nano.WebExt
import storage.KeyValueStore

/**
 * The small label over a navigation tab ("sale", "new", "restock", "event"): shown while the
 * item's tag time window is open and until the user has seen that window's tag.
 */
class HomeSignalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
        gravity = Gravity.CENTER
        val pad = (3 * resources.displayMetrics.density).toInt()
        setPadding(pad, 0, pad, 0)
        background = GradientDrawable().apply {
            setColor(0xFFFF3B30.toInt())
            cornerRadius = 6 * resources.displayMetrics.density
        }
    }

    fun setSignalTips(tag: Int?) {
        text = HomepageTagHelper.getSignalText(tag)
    }

    fun canShow(item: WebExt.NavigationBarItem?): Boolean {
        item ?: return false
        return HomepageTagHelper.shouldShowCached(item.tag, item.tagStartTime, item.tagEndTime, cacheKey(item))
    }

    /**
     * Remembers that this window's tag was seen, so it stays hidden until a new window starts.
     */
    fun markShown(item: WebExt.NavigationBarItem?) {
        item ?: return
        if (item.tagStartTime == 0L || item.tagStartTime > System.currentTimeMillis() / 1000) return
        KeyValueStore.getInstance(context).putLong(cacheKey(item), item.tagStartTime)
    }

    private fun cacheKey(item: WebExt.NavigationBarItem) = "home_nav_signal_show-${item.id}"
}
