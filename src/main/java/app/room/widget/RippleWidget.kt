/*
 * Speaking ripple around a chair's avatar: an expanding, fading ring while the seated user talks,
 * blue for male (sex 1), pink otherwise.
 */
package app.room.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import smartwidget.SmartWidget

class RippleWidget : SmartWidget<View>() {
    private var animator: AnimatorSet? = null
    /**
     * Holds the last value passed to setRippleActive. Repeated calls with the same value return
     * early, so they neither restart nor stack the infinite animation.
     */
    private var active = false
    /**
     * The chosen color is kept so that createView draws the ring in a color picked before the view
     * existed.
     */
    private var color = FEMALE_COLOR

    override fun createView(): View {
        val size = getSize()
        val view = View(getContext())
        view.layoutParams = FrameLayout.LayoutParams(size.width.toInt(), size.height.toInt(), Gravity.CENTER)
        view.background = ring(color)
        view.visibility = View.INVISIBLE
        return view
    }

    fun setRippleColorBySex(sex: Int) {
        // Only sex 1 gives the male color. A value of 0, 2 or anything else gives the female
        // color.
        color = if (sex == 1) MALE_COLOR else FEMALE_COLOR
        runCatching { getView() }.getOrNull()?.background = ring(color)
    }

    fun setRippleActive(isActive: Boolean) {
        if (active == isActive) return
        active = isActive
        // active is already updated here. If the view is missing, nothing animates, and a later
        // call with the same value returns at the early check.
        val view = runCatching { getView() }.getOrNull() ?: return
        if (isActive) {
            view.visibility = View.VISIBLE
            val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.8f, 1.1f)
            val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.8f, 1.1f)
            val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
            // Each child animator repeats forever. The 1000 ms set on the AnimatorSet applies to
            // each child, so every second the ring grows from 0.8 to 1.1 while fading from 1 to 0.
            listOf(scaleX, scaleY, alpha).forEach { it.repeatCount = ValueAnimator.INFINITE }
            animator = AnimatorSet().apply {
                duration = 1000
                playTogether(scaleX, scaleY, alpha)
                start()
            }
        } else {
            animator?.cancel()
            animator = null
            view.visibility = View.INVISIBLE
        }
    }

    override fun detach() {
        animator?.cancel()
        animator = null
        // Resetting active lets setRippleActive(true) start the ripple again after the widget is
        // attached anew, instead of returning at the early check.
        active = false
        super.detach()
    }

    private fun ring(color: Int) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        // The stroke is 4 raw pixels and is not scaled by display density.
        setStroke(4, color)
    }

    companion object {
        private const val MALE_COLOR = 0xFF4BA8FF.toInt()
        private const val FEMALE_COLOR = 0xFFFF6FA5.toInt()
    }
}
