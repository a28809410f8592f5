/*
 * Switches a tab root's top margin between zero and defaultTopMargin, then requests layout; views
 * without MarginLayoutParams keep their margin but are still relaid out.
 */
package ui.margin

import android.view.View
import android.view.ViewGroup
import app.util2.ResourceUtil
import com.talmero.pcgo.common.R

object TopMarginHelper {
    /**
     * Read from resources once, when the object is first used.
     */
    val defaultTopMargin: Int =
        ResourceUtil.getDimension(R.dimen.top_bar_height).toInt() +
            ResourceUtil.getDimension(com.talmero.pcgo.home.R.dimen.home_tab_top_margin).toInt()

    /**
     * 设置tab root 的topMargin
     */
    fun resetTopMargin(root: View) {
        (root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
        root.requestLayout()
    }

    /**
     * 设置tab root 的topMargin
     */
    fun applyTopMargin(root: View) {
        (root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = defaultTopMargin
        root.requestLayout()
    }
}
