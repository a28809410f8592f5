package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Text sizes and row/divider measures shared by the Compose screens. */
object ThemeSizes {
    fun bodyTextSize(): TextUnit = 14.sp

    fun smallTextSize(): TextUnit = 12.sp

    fun nameSize(): TextUnit = 15.sp

    fun rowHeight(): Dp = 48.dp

    fun dividerThickness(): Dp = 0.5.dp
}
