/*
 * The text styles of the app's Material themes (the user page menu): Material's defaults.
 */
package theme

import androidx.compose.material.Typography

object AppTypography {
    val typography: Typography = Typography()
}
