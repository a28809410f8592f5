/*
 * Shows a time string as a row of per-character TextViews, rebuilding the row only when the string
 * length changes and otherwise just swapping each child's text.
 */
package com.talmero.pcgo.game.ui.remaindertime

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.util2.ResourceUtil
import com.talmero.pcgo.game.R.layout
import com.talmero.pcgo.modules_api.R.color
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.ui.baseview.BaseLinearLayout

class RemainderTimeCountDownView : BaseLinearLayout {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs,
        defStyle
    )

    fun setTime(time: String) {
        // A string of the same length reuses the children, e.g. "12:30" then "12:29" only rewrites
        // texts, while "10:00" to "9:59" rebuilds; styling set at rebuild, such as the colon
        // colour, stays on the positions that held colons then.
        if (time.length != childCount) {
            rebuildChars(time)
        } else {
            for (i in time.indices) {
                val charSy = time[i]
                (getChildAt(i) as TextView).text = charSy.toString()
            }
        }
    }

    // One TextView per character of the time string
    private fun rebuildChars(time: String) {
        removeAllViews()
        for (i in time.indices) {
            val charSy = time[i]
            val charView = createCharView()
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // About 1dp rounded to pixels: density 2.0 gives (2.0 + 0.5).toInt() = 2px, density
            // 1.5 gives 2.0, so also 2px.
            params.marginStart = (1 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            params.marginEnd = (1 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()

            addView(charView, params)
            charView.text = charSy.toString()
            if (charSy == ':') {
                charView.setTextColor(ResourceUtil.getColor(color.count_down_colon))
                // Resource id 0 removes the background the inflated char view carries, leaving the
                // colon as plain coloured text.
                charView.setBackgroundResource(0)
            }
        }
    }

    private fun createCharView(): TextView {
        // Inflated without a parent, so root layout params from the XML are dropped and the params
        // built in rebuildChars apply instead.
        return LayoutInflater.from(context).inflate(layout.game_remainder_time_char_view, null, false) as TextView
    }
}
