/*
 * Shows a section header made of a leading icon, a title and a trailing "more" icon, inflated into
 * this layout and sized to full width. Setters fill it, and only a tap on the trailing icon fires
 * the optional callback, which may be replaced or cleared at any time.
 */
package com.talmero.pcgo.home.explore.discover.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.talmero.pcgo.home.R
import com.dalvenix.core.app.BaseApp
import app.util2.ResourceUtil

class HomeListSubTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var clickTitleListener: (() -> Unit)? = null
    private val iconView: ImageView
    private val titleView: TextView
    private val moreIcon: ImageView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.n0, this, true)
        moreIcon = view.findViewById(R.id.w1)
        titleView = view.findViewById(R.id.A1)
        iconView = view.findViewById(R.id.x0)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        moreIcon.setOnClickListener {
            clickTitleListener?.invoke()
        }
    }

    fun setClickTitleListener(listener: (() -> Unit)?) {
        clickTitleListener = listener
    }

    fun setMoreIconVisible(visible: Boolean) {
        moreIcon.isVisible = visible
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    /**
     * The default margin is 16dp in pixels, rounded: at density 2.75, 16 × 2.75 + 0.5 = 44.5,
     * which truncates to 44. If the params are not ConstraintLayout params, the margin is skipped
     * but the drawable is still set.
     */
    fun setIcon(icon: Int, marginLeft: Int = BaseApp.gContext.resources.displayMetrics.density.times(16).plus(0.5f).toInt()) {
        (iconView.layoutParams as? LayoutParams)?.setMarginStart(marginLeft)
        iconView.setImageDrawable(ResourceUtil.getDrawable(icon))
    }

}
