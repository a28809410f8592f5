/*
 * Size callback that stores the measured pixel width minus 46 dp, rounded to pixels, in shared
 * state; at density 2, 300 becomes 208.
 */
package me.asset.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import com.dalvenix.core.app.BaseApp

class WidthState(private val width: MutableState<Int>) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        width.value = size.width - (46 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
    }
}
