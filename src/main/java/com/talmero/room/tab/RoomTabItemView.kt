/*
 * A tab view built in code. init lays out the icon and title in a centered row and starts
 * unselected. bindData sets the content, and the selection methods only restyle the title, so the
 * owner calls them whenever the selection changes.
 */
package com.talmero.room.tab

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.image.ImageLoader
import display.DensityUtil

/** One tab of the room body: an optional icon and the tab name, bold and white when selected. */
class RoomTabItemView(context: Context) : LinearLayout(context) {

    private val iconView = ImageView(context)
    private val titleView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // The icon is a 16dp square, converted to pixels for the screen's density.
        val size = DensityUtil.dp2px(context, 16f)
        addView(iconView, LayoutParams(size, size))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        showUnselected()
    }

    fun bindData(name: String?, iconUrl: String?) {
        titleView.text = name
        // A null or empty url hides the icon and skips the load, so the title stands alone.
        iconView.isVisible = !iconUrl.isNullOrEmpty()
        if (!iconUrl.isNullOrEmpty()) {
            ImageLoader.load(context, iconUrl, iconView)
        }
    }

    fun getTitle(): CharSequence? = titleView.text

    fun showSelected() {
        titleView.setTextColor(Color.WHITE)
        titleView.setTypeface(null, Typeface.BOLD)
    }

    fun showUnselected() {
        // Unselected titles are white with 0x99 alpha, about 60% opacity.
        titleView.setTextColor(Color.argb(0x99, 0xFF, 0xFF, 0xFF))
        titleView.setTypeface(null, Typeface.NORMAL)
    }
}
