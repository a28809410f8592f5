/*
 * Draws a radio button whose text uses a two-colour linear gradient while checked and a plain
 * default colour otherwise. It sits over a RoundRectBackground that follows the checked state.
 * Colours come from resources and the direction from gradientAngle. Each draw turns the angle into
 * start and end points within the current size and sets the resulting shader on the text paint
 * just before the superclass draws. Assigning gradientColors or gradientAngle therefore takes
 * effect on the next draw.
 */
package com.talmero.pcgo.eltania.edit.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import app.util2.ResourceUtil
import com.talmero.pcgo.eltania.R

internal class GamekeyGradientRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatRadioButton(context, attrs) {

    private val defaultTextColor =
        ResourceUtil.getColor2(R.color.gamekey_text_default)

    /**
     * Empty when both resource colours are 0; an empty array turns the gradient off and keeps the
     * default text colour.
     */
    var gradientColors: IntArray = run {
        val tmpGradientColor1 = ResourceUtil.getColor2(R.color.gamekey_gradient_start)
        val tmpGradientColor2 = ResourceUtil.getColor2(R.color.gamekey_gradient_end)
        if (tmpGradientColor1 == 0 && tmpGradientColor2 == 0) {
            IntArray(0)
        } else {
            intArrayOf(tmpGradientColor1, tmpGradientColor2)
        }
    }

    // 渐变角度，
    // 根据规则参考：android XML 渐变色所规定的 0, 45, 90, 135, 180, 225, 270, 315 角度渐变。
    var gradientAngle = 0f

    /**
     * Installed as the view background in init; its checked flag is kept in step by the listener
     * set there.
     */
    private val gradientBackground = RoundRectBackground()

    private var gradientCoords = FloatArray(0)

    init {
        background = gradientBackground
        // This is the button's only checked-change listener; setting another one later replaces
        // it, and then the background stops following the checked state.
        setOnCheckedChangeListener { _, isChecked ->
            gradientBackground.setChecked(isChecked)
        }
        gradientBackground.setChecked(isChecked)
    }

    /**
     * Returns x0, y0, x1, y1 for LinearGradient, with angles counted anticlockwise from
     * left-to-right. For example, 90 on a 100×40 view gives (50, 40) to (50, 0), from bottom to
     * top. 360 and any unlisted angle fall back to horizontal.
     */
    private fun computeGradientCoords(angle: Float): FloatArray {
        return when (angle) {
            0f -> {
                floatArrayOf(0f, height / 2f, width.toFloat(), height / 2f)
            }
            45f -> {
                floatArrayOf(0f, height.toFloat(), width.toFloat(), 0f)
            }
            90f -> {
                floatArrayOf(width / 2f, height.toFloat(), width / 2f, 0f)
            }
            135f -> {
                floatArrayOf(width.toFloat(), height.toFloat(), 0f, 0f)
            }
            180f -> {
                floatArrayOf(width.toFloat(), height / 2f, 0f, height / 2f)
            }
            225f -> {
                floatArrayOf(width.toFloat(), 0f, 0f, height.toFloat())
            }
            270f -> {
                floatArrayOf(width / 2f, 0f, width / 2f, height.toFloat())
            }
            315f -> {
                floatArrayOf(0f, 0f, width.toFloat(), height.toFloat())
            }
            360f -> {
                floatArrayOf(0f, height / 2f, width.toFloat(), height / 2f)
            }
            else -> {
                floatArrayOf(0f, height / 2f, width.toFloat(), height / 2f)
            }
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val paint = paint
        val shader = if (gradientColors.isNotEmpty() && isChecked) {
            // Recomputed on every draw so the endpoints follow the view's current width and
            // height.
            gradientCoords = computeGradientCoords(gradientAngle)

            setTextColor(gradientColors.first())
            LinearGradient(
                gradientCoords[0], gradientCoords[1],
                gradientCoords[2], gradientCoords[3],
                gradientColors, null, Shader.TileMode.CLAMP
            )
        } else {
            setTextColor(defaultTextColor)
            null
        }
        // Assigned on every draw, null included, so a gradient from the checked state does not
        // stay after the button is unchecked.
        paint.shader = shader
        super.onDraw(canvas)
    }
}
