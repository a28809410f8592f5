package com.talmero.pcgo.common.game

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The game's video frame of the exit-game dialog (a plain frame: nothing fills it yet). */
class CommonBraroRiaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
