/*
 * A vertical, horizontally centred strip that inflates its snap layout into itself and switches
 * between two looks. expand() and collapse() each set padding, background and arrow rotation
 * together, so calling either one fully replaces the state the other left. Nothing here records
 * which mode is current, so the caller decides which to apply.
 */
package com.talmero.pcgo.game.ui.toolbar.snap

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameEnergyControlSnapViewBinding
import com.dalvenix.core.app.BaseApp

class GameEnergyControlSnapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    private val binding = GameEnergyControlSnapViewBinding.inflate(LayoutInflater.from(context), this)
    fun expand() {
        // Each inset is dp turned into px with rounding. At density 3, 5dp gives (15 +
        // 0.5).toInt() = 15px and 8dp gives 24px.
        setPadding(
            (BaseApp.gContext.resources.displayMetrics.density * 5f + 0.5f).toInt(),
            (BaseApp.gContext.resources.displayMetrics.density * 8f + 0.5f).toInt(),
            (5f * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
            (8f * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        )
        setBackgroundResource(R.drawable.game_energy_control_snap_expand_bg)
        binding.controlLayout.ivArrow.rotation = 180f
    }

    fun collapse() {
        // The collapsed look has no right padding and a wider 10dp left inset. The arrow goes back
        // to 0 degrees, where expand turns it by 180.
        setPadding(
            (10f * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
            (BaseApp.gContext.resources.displayMetrics.density * 8f + 0.5f).toInt(),
            0,
            (8f * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        )
        setBackgroundResource(R.drawable.game_energy_control_snap_collapse_bg)
        binding.controlLayout.ivArrow.rotation = 0f
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }
}
