/*
 * Rebuilds a horizontal row of small rounded labels on each setTags call. The two optional marks
 * come first, each with its own fixed fill color, and every tag text follows with one shared fill.
 */
package com.talmero.pcgo.common.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.talmero.pcgo.common.R

/**
 * A game's tags in one row: a "new" mark and a "priority" mark first when the game has them, then
 * the tag texts in their order.
 */
class CommonTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    fun setTags(tags: List<String>?, isNewGame: Boolean, isPriorityGame: Boolean) {
        // Clears the previous labels so that repeated binds, as in recycled list rows, do not pile
        // up. A null tag list leaves only the marks.
        removeAllViews()
        if (isNewGame) addTag(context.getString(R.string.common_game_tag_new), 0xFF2E7D32.toInt())
        if (isPriorityGame) addTag(context.getString(R.string.common_game_tag_priority), 0xFFC62828.toInt())
        tags?.forEach { addTag(it, 0xFF424242.toInt()) }
    }

    private fun addTag(text: String, color: Int) {
        // dp sizes are converted and truncated: at density 2.75 the 6dp side padding becomes 16px
        // and the 2dp vertical padding 5px.
        val density = resources.displayMetrics.density
        val padH = (6 * density).toInt()
        val padV = (2 * density).toInt()
        addView(TextView(context).apply {
            this.text = text
            setSingleLine()
            setTextColor(0xFFFFFFFF.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            setPadding(padH, padV, padH, padV)
            background = GradientDrawable().apply {
                setColor(color)
                cornerRadius = 4 * density
            }
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            // The gap after each label; the last label keeps it too.
            marginEnd = (4 * density).toInt()
        })
    }
}
