package com.talmero.pcgo.common.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.talmero.pcgo.common.R

/**
 * A row of a game's tags over its picture (GameTagView): the "new" and "priority" marks first when
 * set, then one label per tag.
 */
class CommonTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    fun setTags(tags: List<String>?, isNewGameTag: Boolean, isPriorityGameTag: Boolean) {
        removeAllViews()
        if (isNewGameTag) addTag(context.getString(R.string.common_tag_new_game))
        if (isPriorityGameTag) addTag(context.getString(R.string.common_tag_priority_game))
        tags?.forEach { addTag(it) }
    }

    private fun addTag(text: String) {
        addView(TextView(context).apply {
            this.text = text
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundColor(0x99000000.toInt())
            setPadding(8, 2, 8, 2)
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginEnd = 4 })
    }
}
