/*
 * Shows either a remote icon or a text title inside a FrameLayout tab cell. The title sits at the
 * bottom with a fixed height, and the icon fills the cell, centered. The icon is added last, so it
 * draws over the title. setTabData decides which view is visible, while applySelectedStyle and
 * setUnselected switch the title between a bold 18sp look and a regular 16sp look.
 */
package com.talmero.pcgo.common.view.tab

import tab.TabItem

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import app.image.ImageLoader
import app.ui.DimensionUtils
import app.util2.ResourceUtil

import com.talmero.pcgo.common.R
import com.talmero.pcgo.modules_api.R as ModulesApiR
import com.dalvenix.core.app.BaseApp

@StabilityInferred(parameters = 0)
class CommonBaseTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), TabItem {

    private val titleView: TextView
    private val iconView: ImageView

    init {
        titleView = TextView(context)
        // The height in pixels is scale times 46 dp, rounded by adding 0.5 before truncating.
        // Example: scale 1 and density 3 give 138.5, so 138.
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            (DimensionUtils.getScale() * 46 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        )
        layoutParams.gravity = Gravity.BOTTOM

        // Titles start in the unselected look before any selection call.
        applyUnselectedStyle()

        addView(titleView, layoutParams)

        iconView = ImageView(context)
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER
        iconView.scaleType = ImageView.ScaleType.FIT_CENTER
        iconView.adjustViewBounds = true
        addView(iconView, params)
    }

    override fun setTabData(title: String, iconUrl: String) {
        // A non-empty icon URL takes priority and hides the title. With neither a URL nor a title,
        // both views are gone.
        if (iconUrl.isNotEmpty()) {
            iconView.visibility = View.VISIBLE
            titleView.visibility = View.GONE
            ImageLoader.loadWithTransformations(
                context,
                iconUrl,
                iconView,
                R.drawable.A1,
                R.drawable.A1
            )
        } else {
            iconView.visibility = View.GONE
            if (title.isNotEmpty()) {
                titleView.visibility = View.VISIBLE
                titleView.text = title
            } else {
                titleView.visibility = View.GONE
            }
        }
    }

    override fun applySelectedStyle() {
        titleView.typeface = Typeface.DEFAULT_BOLD
        titleView.textSize = 18f
        titleView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        titleView.setTextColor(ResourceUtil.getColor(ModulesApiR.color.P))
    }

    override fun setUnselected() {
        applyUnselectedStyle()
    }

    private fun applyUnselectedStyle() {
        titleView.setTextColor(ResourceUtil.getColor(ModulesApiR.color.U))
        titleView.typeface = Typeface.DEFAULT
        titleView.textSize = 16f
        titleView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
    }

    override fun getTitle(): String {
        // Returns the text last put in the title view, even while that view is hidden, or an empty
        // string when the text is null.
        return titleView.text?.toString() ?: ""
    }

    override fun getView(): View {
        return this
    }
}
