/*
 * A fixed tab item that shows a single drawable centred in a FrameLayout. It reports the title
 * "Vip" and returns itself as its view.
 */
package com.talmero.pcgo.home.explore.tabitem

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.talmero.pcgo.home.R
import com.dalvenix.core.app.BaseApp
import ui.titlebar.TabItem

class HomeVipTabItemView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, set, defStyle), TabItem {

    init {
        // 30 dp is converted to pixels with rounding, using the app-wide context's density. For
        // example, density 3.0 gives 90.5, which truncates to 90 px.
        setLayoutParams(MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (BaseApp.gContext.resources.displayMetrics.density * 30.0f + 0.5f).toInt()))
        val imageView = ImageView(context).apply {
            setImageResource(R.drawable.w1)
        }
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            this.gravity = Gravity.CENTER
        }
        addView(imageView, layoutParams)
    }

    override val title: String?
        get() = "Vip"

    /**
     * Returning this lets the caller add this layout directly as the tab's content.
     */
    override val view: View
        get() = this
}
