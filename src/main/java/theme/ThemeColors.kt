package theme

import androidx.compose.ui.graphics.Color

/**
 * The app's dark Compose palette: page, card and dialog backgrounds, text levels, accent and the few
 * special colours (gold prices, VIP red, the purple gradient ends).
 */
object ThemeColors {
    fun background(): Color = Color(0xFF15161F)

    fun cardBackground(): Color = Color(0xFF1F2030)

    fun dialogBackground(): Color = Color(0xFF262738)

    fun tipBackground(): Color = Color(0xFF2E2F44)

    fun tagBackground(): Color = Color(0x1AFFFFFF)

    fun primaryText(): Color = Color(0xFFFFFFFF)

    fun textSecondary(): Color = Color(0x99FFFFFF)

    fun hintText(): Color = Color(0x66FFFFFF)

    fun whiteTextColor(): Color = Color(0xFFFFFFFF)

    fun accent(): Color = Color(0xFF7B5CFF)

    fun goldText(): Color = Color(0xFFFFC63A)

    fun vipRedColor(): Color = Color(0xFFFF4D5E)

    fun dividerColor(): Color = Color(0x1AFFFFFF)

    fun colorG1(): Color = Color(0xFF452699)

    fun colorG2(): Color = Color(0xFF7B5CFF)
}
