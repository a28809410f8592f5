/*
 * Turns a view's styling attributes into a slanted background that changes with the view's state.
 * decorate reads three values from the view's attributes and theme: a direction, a
 * horizontal-alignment flag and a recipe number. It hands them to applyStateBackground, which
 * builds a StateListDrawable from ItalicDrawableFactory drawables and sets it as the view's
 * background. For views that implement PaddingScaleListener it also reports left and right padding
 * scales computed by computeItalicOffset. Nothing is kept between calls, so decorating the same
 * view again simply replaces its background.
 */
package app.decor

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import com.talmero.pcgo.dywidgets.R
import log.Logger

/**
 * Holds no fields, so each method depends only on its arguments and the resources it loads.
 */
object ItalicDecorator {

    // Padding scale of a slanted edge: 1 / (2 * tan(angle)), reduced when aligned horizontally.
    fun computeItalicOffset(angle: Double, isAlignHorizontal: Boolean): Double {
        // Zero is checked first because tan(0) is 0, and either formula below would then divide by
        // zero and give infinity; an upright edge gets no extra padding.
        if (angle == 0.0) {
            return 0.0
        }

        // The angle is in degrees. Worked numbers: at 45 degrees tan is 1, giving 1 / 2 = 0.5, or
        // 0.88974357 / 2 ≈ 0.445 with horizontal alignment. At 60 degrees tan ≈ 1.732, giving
        // about 0.289. Smaller angles give larger scales, and a negative angle gives a negative
        // scale.
        return if (isAlignHorizontal) {
            0.88974357f / (2 * Math.tan(Math.toRadians(angle)))
        } else {
            1 / (2 * Math.tan(Math.toRadians(angle)))
        }
    }

    /**
     * Takes the same arguments as a view constructor. When context is null it returns without
     * touching the view. Otherwise the background is always replaced, even when none of the
     * attributes are set, because each one has a default: direction LEFT, alignment false and
     * recipe 1.
     */
    fun decorate(view: View, context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        Logger.d(
            "DyItalicDecorator",
            "decoreate view:$view context:$context attrs:$attrs defStyleAttr:$defStyleAttr"
        )
        // Without a context there is no theme to resolve attributes against, so the view keeps
        // whatever background it already had.
        if (context == null) {
            Logger.d("DyItalicDecorator", "context == null, return")
            return
        }

        // Values come from attrs, the default style attribute and the theme, because the default
        // style resource passed here is 0.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DyItalicDecorator, defStyleAttr,
            0
        )

        // The try/finally recycles the TypedArray even if parsing or drawable creation throws; the
        // array must not be read after recycle.
        try {
            val directionStr = typedArray.getString(R.styleable.DyItalicDecorator_italicDirection)

            // When italicDirection is unset, this falls back to the string form of LEFT, so
            // valueOf below never receives null.
            val safeStr = directionStr ?: ItalicDrawableFactory.Direction.LEFT.toString()
            // valueOf matches enum constant names exactly, including case. An unknown name throws
            // IllegalArgumentException, which is logged and replaced by LEFT, so a bad attribute
            // value cannot stop the view from being built.
            val direction = try {
                ItalicDrawableFactory.Direction.valueOf(safeStr)

            } catch (e: IllegalArgumentException) {
                Logger.e(
                    "DyItalicDecorator",
                    "ItalicDirection.valueOf($safeStr) error!", e
                )
                ItalicDrawableFactory.Direction.LEFT
            }

            // Defaults to false. The same flag goes to every drawable and to computeItalicOffset,
            // which keeps the shape and the padding scales consistent.
            val isAlignHorizontal =
                typedArray.getBoolean(R.styleable.DyItalicDecorator_italicAlignHorizontal, false)

            // Selects a branch in applyStateBackground; an unset attribute gives 1, the filled
            // style with four state entries.
            val recipe = typedArray.getInt(R.styleable.DyItalicDecorator_italicStyle, 1)

            // Only plain values are passed on, so nothing downstream depends on the TypedArray
            // after it is recycled.
            applyStateBackground(view, recipe, direction, isAlignHorizontal)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Can also be called directly to restyle a view without attributes. A StateListDrawable shows
     * the first entry, in the order added, whose state list matches the view's current states; a
     * negative attribute means that state must be absent. An unknown recipe such as 0 or 5 matches
     * no branch and leaves the drawable empty. That empty drawable is still set as the background,
     * and padding scales are still reported.
     */
    fun applyStateBackground(
        view: View,
        recipe: Int,
        direction: ItalicDrawableFactory.Direction,
        isAlignHorizontal: Boolean
    ) {
        // A fresh drawable on every call, so views decorated separately never share one
        // StateListDrawable through this method.
        val background = StateListDrawable()

        // Branches 1, 2, 3 and 101 add four entries (normal, pressed, disabled, selected).
        // Branches 4, 6 and 102 to 106 add three and have no selected entry, so an enabled,
        // selected view matches none of their entries.
        when (recipe) {
            1 -> {
                val normal = ItalicDrawableFactory.createDrawable(
                    direction,
                    R.color.dy_italic_primary_normal,
                    Paint.Style.FILL,
                    isAlignHorizontal
                )
                // Trace for recipe 1 on a view that is enabled, pressed and selected. This entry
                // fails on pressed, the pressed entry fails on selected and the disabled entry
                // fails on enabled. The selected entry then matches, so selection takes precedence
                // over a press.
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled,
                        -android.R.attr.state_pressed,
                        -android.R.attr.state_selected,
                    ), normal
                )
                //按下
                val pressed = ItalicDrawableFactory.createDrawable(
                    direction,
                    R.color.dy_italic_accent_pressed,
                    Paint.Style.FILL,
                    isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled,
                        android.R.attr.state_pressed,
                        -android.R.attr.state_selected,
                    ), pressed
                )

                //disable
                val disable = ItalicDrawableFactory.createDrawable(
                    direction,
                    R.color.dy_italic_fill_disabled,
                    Paint.Style.FILL,
                    isAlignHorizontal
                )
                // Its only condition is that state_enabled is absent, so it matches every disabled
                // view, pressed or selected, and the disabled look overrides all other states.
                background.addState(
                    intArrayOf(
                        -android.R.attr.state_enabled,
                    ), disable
                )
                //selected
                val selected = ItalicDrawableFactory.createDrawable(
                    direction,
                    R.color.dy_italic_secondary_normal,
                    Paint.Style.FILL,
                    isAlignHorizontal
                )
                // Pressed is not listed, so this entry covers enabled, selected views both at rest
                // and while pressed.
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled,
                        android.R.attr.state_selected,
                    ), selected
                )
            }
            // Same four-state layout as recipe 1, but every drawable is drawn with STROKE as an
            // outline instead of filled.
            2 -> {
                val normal = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_primary_normal, Paint.Style.STROKE, isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled, -android.R.attr.state_pressed,
                        -android.R.attr.state_selected
                    ), normal
                )
                //按下
                val pressed = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_primary_pressed, Paint.Style.STROKE, isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled,
                        android.R.attr.state_pressed,
                        -android.R.attr.state_selected,
                    ), pressed
                )
                //disable
                val disable = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_light_disabled, Paint.Style.STROKE, isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        -android.R.attr.state_enabled,
                    ), disable
                )
                //selected
                val selected = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_light_pressed, Paint.Style.STROKE, isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled,
                        android.R.attr.state_selected,
                    ), selected
                )
            }
            // Outline variant in which the selected entry uses the primary normal colour, the
            // colour recipes 1 and 2 use for their unselected normal state.
            3 -> {
                val normal = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_secondary_pressed, Paint.Style.STROKE, isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled, -android.R.attr.state_pressed,
                        -android.R.attr.state_selected
                    ), normal
                )
                //按下
                val pressed = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_accent_pressed, Paint.Style.STROKE, isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled,
                        android.R.attr.state_pressed,
                        -android.R.attr.state_selected,
                    ), pressed
                )

                //disable
                val disable = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_stroke_disabled, Paint.Style.STROKE, isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        -android.R.attr.state_enabled,
                    ), disable
                )
                //selected
                val selected = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_primary_normal, Paint.Style.STROKE, isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled,
                        android.R.attr.state_selected,
                    ), selected
                )
            }
            // Filled variant with three entries. The disabled entry uses the same colour as the
            // normal one, so a disabled view looks like an enabled one at rest.
            4 -> {
                val normal = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_secondary_normal, Paint.Style.FILL, isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled, -android.R.attr.state_pressed,
                        -android.R.attr.state_selected
                    ), normal
                )
                //按下
                val pressed = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_secondary_pressed, Paint.Style.FILL, isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled,
                        android.R.attr.state_pressed,
                        -android.R.attr.state_selected,
                    ), pressed
                )

                val disable = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_secondary_normal, Paint.Style.FILL, isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        -android.R.attr.state_enabled,
                    ), disable
                )
            }
            // Filled light variant with three entries; the disabled entry uses the light pressed
            // colour.
            6 -> {
                val normal = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_light_normal, Paint.Style.FILL, isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled, -android.R.attr.state_pressed,
                        -android.R.attr.state_selected
                    ), normal
                )
                //按下
                val pressed = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_light_fill_pressed, Paint.Style.FILL, isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled,
                        android.R.attr.state_pressed,
                        -android.R.attr.state_selected,
                    ), pressed
                )

                val disable = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_light_pressed, Paint.Style.FILL, isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        -android.R.attr.state_enabled,
                    ), disable
                )
            }
            // The only branch that mixes styles: the normal, pressed and disabled entries are
            // filled, while the selected entry is an outline in the primary normal colour.
            101 -> {
                val normal = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_primary_normal, Paint.Style.FILL, isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled, -android.R.attr.state_pressed,
                        -android.R.attr.state_selected
                    ), normal
                )
                //按下
                val pressed = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_primary_pressed, Paint.Style.FILL, isAlignHorizontal
                )
                // This pressed entry ignores state_selected, and it is added before the selected
                // entry. So it wins over the selected drawable while a selected view is pressed.
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled,
                        android.R.attr.state_pressed,
                    ), pressed
                )

                // Uses the same colour as the pressed entry, so in this recipe a disabled view and
                // a pressed view look alike.
                val disable = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_primary_pressed, Paint.Style.FILL, isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        -android.R.attr.state_enabled,
                    ), disable
                )

                val selected = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_primary_normal, Paint.Style.STROKE, isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled,
                        android.R.attr.state_selected,
                    ), selected
                )
            }
            // Outline variant using primary colours, with three entries.
            102 -> {
                val normal = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_primary_normal, Paint.Style.STROKE, isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled, -android.R.attr.state_pressed,
                        -android.R.attr.state_selected
                    ), normal
                )
                //按下
                val pressed = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_primary_pressed, Paint.Style.STROKE, isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled,
                        android.R.attr.state_pressed,
                        -android.R.attr.state_selected,
                    ), pressed
                )
                //disable
                val disable = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_primary_disabled, Paint.Style.STROKE, isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        -android.R.attr.state_enabled,
                    ), disable
                )
            }
            // Outline variant using light colours, with three entries.
            103 -> {
                val normal = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_light_normal, Paint.Style.STROKE, isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled, -android.R.attr.state_pressed,
                        -android.R.attr.state_selected
                    ), normal
                )
                //按下
                val pressed = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_light_pressed, Paint.Style.STROKE, isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled,
                        android.R.attr.state_pressed,
                        -android.R.attr.state_selected,
                    ), pressed
                )

                val disable = ItalicDrawableFactory.createDrawable(
                    direction, R.color.dy_italic_light_disabled, Paint.Style.STROKE, isAlignHorizontal
                )
                background.addState(
                    intArrayOf(
                        -android.R.attr.state_enabled,
                    ), disable
                )
            }
            // Gradient recipes start here. createGradientDrawable takes a start colour and an end
            // colour instead of one. Recipe 104 is filled, and 105 draws the same colour pairs as
            // outlines.
            104 -> {
                val normal = ItalicDrawableFactory.createGradientDrawable(
                    direction,
                    R.color.dy_italic_gradient_normal_start,
                    R.color.dy_italic_gradient_normal_end,
                    Paint.Style.FILL,
                    isAlignHorizontal)
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled, -android.R.attr.state_pressed,
                        -android.R.attr.state_selected
                    ), normal
                )
                //按下
                val pressed = ItalicDrawableFactory.createGradientDrawable(
                    direction,
                    R.color.dy_italic_gradient_pressed_start,
                    R.color.dy_italic_gradient_pressed_end,
                    Paint.Style.FILL,
                    isAlignHorizontal)
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled,
                        android.R.attr.state_pressed,
                        -android.R.attr.state_selected,
                    ), pressed
                )

                //disable
                val disable = ItalicDrawableFactory.createGradientDrawable(
                    direction,
                    R.color.dy_italic_gradient_disabled_start,
                    R.color.dy_italic_gradient_disabled_end,
                    Paint.Style.FILL,
                    isAlignHorizontal)
                background.addState(
                    intArrayOf(
                        -android.R.attr.state_enabled,
                    ), disable
                )
            }
            // Same three gradient colour pairs as recipe 104, drawn with STROKE.
            105 -> {
                val normal = ItalicDrawableFactory.createGradientDrawable(
                    direction,
                    R.color.dy_italic_gradient_normal_start,
                    R.color.dy_italic_gradient_normal_end,
                    Paint.Style.STROKE,
                    isAlignHorizontal)
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled, -android.R.attr.state_pressed,
                        -android.R.attr.state_selected
                    ), normal
                )
                //按下
                val pressed = ItalicDrawableFactory.createGradientDrawable(
                    direction,
                    R.color.dy_italic_gradient_pressed_start,
                    R.color.dy_italic_gradient_pressed_end,
                    Paint.Style.STROKE,
                    isAlignHorizontal)
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled,
                        android.R.attr.state_pressed,
                        -android.R.attr.state_selected,
                    ), pressed
                )

                //disable
                val disable = ItalicDrawableFactory.createGradientDrawable(
                    direction,
                    R.color.dy_italic_gradient_disabled_start,
                    R.color.dy_italic_gradient_disabled_end,
                    Paint.Style.STROKE,
                    isAlignHorizontal)
                background.addState(
                    intArrayOf(
                        -android.R.attr.state_enabled,
                    ), disable
                )
            }
            // All three entries use the same gradient pair, so pressing or disabling the view does
            // not change its look.
            106 -> {
                val normal = ItalicDrawableFactory.createGradientDrawable(
                    direction,
                    R.color.dy_italic_secondary_gradient_start,
                    R.color.dy_italic_secondary_gradient_end,
                    Paint.Style.FILL,
                    isAlignHorizontal)
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled, -android.R.attr.state_pressed,
                        -android.R.attr.state_selected
                    ), normal
                )
                //按下
                val pressed = ItalicDrawableFactory.createGradientDrawable(
                    direction,
                    R.color.dy_italic_secondary_gradient_start,
                    R.color.dy_italic_secondary_gradient_end,
                    Paint.Style.FILL,
                    isAlignHorizontal)
                background.addState(
                    intArrayOf(
                        android.R.attr.state_enabled,
                        android.R.attr.state_pressed,
                        -android.R.attr.state_selected,
                    ), pressed
                )

                //disable
                val disable = ItalicDrawableFactory.createGradientDrawable(
                    direction,
                    R.color.dy_italic_secondary_gradient_start,
                    R.color.dy_italic_secondary_gradient_end,
                    Paint.Style.FILL,
                    isAlignHorizontal)
                background.addState(
                    intArrayOf(
                        -android.R.attr.state_enabled,
                    ), disable
                )
            }
        }

        // Set before the padding callback, so a listener that reacts to the new scales already
        // sees the new background.
        view.background = background

        // Views that do not implement PaddingScaleListener get only the background; their padding
        // is left unchanged.
        if (view is PaddingScaleListener) {
            // Each edge's scale comes from that edge's own angle on the direction, so an edge
            // whose angle is 0 gets a scale of 0.
            val paddingLeftScale = computeItalicOffset(direction.leftAngle, isAlignHorizontal)
            val paddingRightScale =
                computeItalicOffset(direction.rightAngle, isAlignHorizontal)
            // Passes the raw factors from computeItalicOffset; turning them into padding is up to
            // the view.
            view.onPaddingScaleChanged(paddingLeftScale, paddingRightScale)
            Logger.d(
                "DyItalicDecorator",
                "decorate direction:$direction paddingLeftScale:$paddingLeftScale paddingRightScale:$paddingRightScale"
            )
        }
    }
}
