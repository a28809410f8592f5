/*
 * Puts a window into immersive full-screen mode with a transparent navigation bar.
 */
package app.keyconfig.util

import android.graphics.Color
import android.view.View
import android.view.Window


/**
 * With IMMERSIVE rather than the sticky flag, an edge swipe shows the bars and clears these flags
 * until this runs again.
 */
fun Window.hideSystemBars() {
    // 沉浸式隐藏导航栏，并将导航栏设为透明
    decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_IMMERSIVE)
    navigationBarColor = Color.TRANSPARENT
}

/** hideSystemBars of window, called as `hideSystemBars(window)`. */
@JvmName("hideSystemBarsOf")
fun hideSystemBars(window: Window) = window.hideSystemBars()
