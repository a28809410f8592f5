package label.style

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** How a TagsView draws each label: padding (px), background, text colour and size (sp). */
data class LabelStyle(
    val paddingLR: Int = 0,
    val paddingTB: Int = 0,
    @DrawableRes val labelBackground: Int = 0,
    @ColorRes val labelTextColor: Int = 0,
    val labelTextSize: Float = 12f
)
