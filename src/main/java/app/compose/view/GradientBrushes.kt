package app.compose.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The tab rows' backgrounds: fills the tab row's area with a gradient. */
object GradientBrushes {
    /** A light-to-darker gray, top to bottom. */
    @Composable
    fun GrayGradientBrush2() {
        Box(
            Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(listOf(Color(0xFFF2F2F2), Color(0xFFBDBDBD))))
        )
    }
}
