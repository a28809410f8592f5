/*
 * A checkbox whose toggle is overridden to do nothing, so clicks leave the checked state alone and
 * only code changes it.
 */
package com.talmero.room.livegame.view.follow

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * 用于仅通过代码触发变更状态来避免通过点击变更状态的 CheckBox
 */
class CantToggleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatCheckBox(context, attrs, defStyleAttr) {
    override fun toggle() {

    }
}
