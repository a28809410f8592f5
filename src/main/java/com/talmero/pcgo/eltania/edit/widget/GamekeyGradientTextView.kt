/*
 * Draws a text view whose text uses a two-colour linear gradient while selected and the default
 * colour otherwise. Colours come from resources and the direction from gradientAngle. Each draw
 * turns the angle into endpoints within the current size and sets the shader on the text paint
 * before the superclass draws the text. Callers switch the look only by toggling isSelected.
 */
package com.talmero.pcgo.eltania.edit.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.util2.ResourceUtil
import com.talmero.pcgo.eltania.R

internal class GamekeyGradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val defaultTextColor = ResourceUtil.getColor2(R.color.gamekey_text_default)

    /**
     * Empty when both resource colours are 0; an empty array disables the gradient unless a caller
     * assigns new colours.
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

    private var gradientCoords = FloatArray(0)

    /**
     * Gives LinearGradient start and end points from the view size. For example, 45 on a 100×40
     * view yields (0, 40) to (100, 0), bottom-left to top-right. 360 and unlisted angles use the
     * horizontal left-to-right line.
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
        // The gradient needs both non-empty colours and the selected state; otherwise the text
        // falls back to defaultTextColor.
        val shader = if (gradientColors.isNotEmpty() && isSelected) {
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
        // Always assigned, so clearing the selection also removes a shader left from an earlier
        // draw.
        paint.shader = shader
        super.onDraw(canvas)
    }
}
