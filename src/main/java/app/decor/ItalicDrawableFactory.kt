/*
 * Builds ItalicRectDrawable instances from a Direction preset or from explicit angles. Colour
 * resources are turned into colour ints through the application context from BaseApp. Passing the
 * same resource twice gives a solid colour, and two different ones give a gradient.
 */
package app.decor

import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import com.talmero.pcgo.dywidgets.R
import com.dalvenix.core.app.BaseApp

object ItalicDrawableFactory {

    /**
     * Read once, when the object is first used, so the application context must be ready by then.
     * It is the default stroke width.
     */
    private val dpUnit = BaseApp.getContext().resources.displayMetrics.density + 0.5f

    @JvmStatic
    fun createDrawable(direction: Direction, @ColorRes colorRes: Int, style: Paint.Style, isAlignHorizontal: Boolean): Drawable {
        // The same resource is passed for both colours, so no gradient is set up.
        return buildDrawable(direction, colorRes, colorRes, style, isAlignHorizontal)
    }

    /** A gradient from the first colour to the second (the gradient recipes of ItalicDecorator). */
    @JvmStatic
    fun createGradientDrawable(direction: Direction, @ColorRes startColorRes: Int, @ColorRes endColorRes: Int, style: Paint.Style, isAlignHorizontal: Boolean = false): Drawable {
        return buildDrawable(direction, startColorRes, endColorRes, style, isAlignHorizontal)
    }

    fun buildDrawable(direction: Direction, @ColorRes colorRes1: Int = R.color.default_color, @ColorRes colorRes2: Int = R.color.default_color, style: Paint.Style = Paint.Style.STROKE, isAlignHorizontal: Boolean = false): Drawable {
        return buildDrawable(direction.leftAngle, direction.rightAngle, colorRes1, colorRes2, style = style, isAlignHorizontal = isAlignHorizontal)
    }

    fun buildDrawable(leftAngle: Double = 0.0, rightAngle: Double = 0.0, @ColorRes colorRes1: Int = R.color.default_color, @ColorRes colorRes2: Int = R.color.default_color, stokeWidth: Float = dpUnit,
                      style: Paint.Style, isAlignHorizontal: Boolean = false): Drawable {
        // These setters only store settings; the outline itself is built when bounds are set on
        // the drawable.
        return ItalicRectDrawable().setAngles(leftAngle, rightAngle)
                .setColors(resolveColor(colorRes1), resolveColor(colorRes2))
                .setStyle(style)
                .setAlignHorizontal(isAlignHorizontal)
                .setStrokeWidth(stokeWidth)
    }

    fun resolveColor(@ColorRes colorRes: Int): Int {
        return BaseApp.getContext().resources.getColor(colorRes)
    }

    /**
     * Angles are in degrees. An angle of 0 keeps that side upright with plain rounded corners,
     * while 70 slants it.
     */
    enum class Direction(val leftAngle: Double, val rightAngle: Double) {
        LEFT_RIGHT(70.0, 70.0),
        RIGHT(0.0, 70.0),
        LEFT(70.0, 0.0),
        NORMAL(0.0, 0.0)
    }
}
