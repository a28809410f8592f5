package obbenia

import com.dalvenix.core.app.BaseApp
import display.DensityUtil

internal object GamepadSize {
    /**
     * Converted once, on first access, using the application context's density (22dp in px).
     */
    val iconSize =
        DensityUtil.dp2px(BaseApp.getContext(), 22f)

    // The run-lock helper and layout code read it in call form.
    @JvmName("iconSizeOf")
    fun getIconSize(): Int = iconSize
}
