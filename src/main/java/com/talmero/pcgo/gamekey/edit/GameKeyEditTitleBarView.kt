package com.talmero.pcgo.gamekey.edit

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.game.keyconfig.GameKeyEditParam

/**
 * The bar over the gamepad while its keys are edited: hidden in play mode (0), shown in the edit
 * modes with the name of the key config being edited.
 */
class GameKeyEditTitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)

    // The key session (1 play, 2 live) whose config the bar names.
    var sessionType = 1
        private set

    // Kept from the mode change that entered editing; later changes may carry none.
    var editParam: GameKeyEditParam? = null
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(titleView)
        visibility = GONE
    }

    fun setSessionType(type: Int) {
        sessionType = type
    }

    fun updateMode(mode: Int, data: GameKeyEditParam?) {
        if (mode == 0) {
            editParam = null
            visibility = GONE
            return
        }
        if (data != null) {
            editParam = data
        }
        titleView.text = editParam?.keyConfigEdit?.name ?: ""
        visibility = VISIBLE
    }
}
