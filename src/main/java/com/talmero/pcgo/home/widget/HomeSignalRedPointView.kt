package com.talmero.pcgo.home.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import pelbevio.nano.WebExt
import storage.KeyValueStore

/**
 * The red dot over a navigation tab: shown while the item's tag time window is open and until the
 * user has opened the tab in that window (used when the tag has no label to show).
 */
class HomeSignalRedPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(0xFFFF3B30.toInt())
        }
    }

    fun canShow(item: WebExt.NavigationBarItem?): Boolean {
        item ?: return false
        val now = System.currentTimeMillis() / 1000
        if (item.redPointStartTime == 0L || item.redPointStartTime > now || item.redPointEndTime < now) return false
        val shownStart = KeyValueStore.getInstance(context).getLong(cacheKey(item), 0)
        return shownStart != item.redPointStartTime
    }

    fun markShown(item: WebExt.NavigationBarItem?) {
        item ?: return
        val now = System.currentTimeMillis() / 1000
        if (item.redPointStartTime == 0L || item.redPointStartTime > now) return
        KeyValueStore.getInstance(context).putLong(cacheKey(item), item.redPointStartTime)
    }

    private fun cacheKey(item: WebExt.NavigationBarItem) = "home_nav_red_point_show-${item.id}"
}
