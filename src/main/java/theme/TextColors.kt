package theme

import androidx.compose.ui.graphics.Color

/** The main text color of the theme (see ThemeColors.primaryText). */
val primaryTextColor: Color
    get() = ThemeColors.primaryText()
