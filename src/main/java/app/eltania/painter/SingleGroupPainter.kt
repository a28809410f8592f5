/*
 * Draws a two-slot key group: a centre anchor carrying the key's graphic or text, then a ring
 * drawn for a fixed count of 2 slots at angle 270, then a label for each slot. draw() paints the
 * centre before calling clipCenterCircle, then draws the arc, lines, band fill and outline, and
 * ends with drawChildrenKeyName, which changes the shared paint's style and colour.
 */
package app.eltania.painter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import app.gamekey3.GameKeySupport
import app.keyconfig.util.KeyTextStyle
import log.Logger
import app.math.IntBounds
import app.util2.ResourceUtil
import com.talmero.pcgo.eltania.R
import com.dalvenix.core.app.BaseApp
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import pelbevio.nano.Gameconfig

class SingleGroupPainter(
    index: Int,
    private val graphicsProvider: KeyBitmapProvider?,
) : BaseGroupPainter(index) {
    companion object {}

    private val rectF by lazy { RectF() }

    private val bandColor = GroupPainterHelper.getColorDefault()
    /**
     * Colour for empty-slot labels; inside drawChildrenKeyName a local named color shadows it, so
     * it is read there as this.color.
     */
    private val color = ResourceUtil.getColor(R.color.t)

    private val paint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 2f
    }

    private val textPaint by lazy { KeyTextStyle.createTextPaint() }

    private val path by lazy { Path() }

    override fun draw(
        view: View,
        canvas: Canvas,
        keySize: Int,
        keyModel: Gameconfig.KeyModel,
        curFingerPos: Int,
        bmpTouchBallNormal: Bitmap,
        bmpTouchBallSelect: Bitmap,
        isDrawActive: Boolean
    ) {
        Logger.log(tag, "onDraw << Single >>", 71, "_SingleGroupPainter.kt")
        val halfWidth = getHalfWidth(view)
        val halfHeight = getHalfHeight(view)
        val cx = getHalfWidth(view)
        val cy = getHalfHeight(view)
        val radius = IntBounds.atMost(halfWidth, halfHeight)
        // 绘制单点锚点背景
        GroupPainterHelper.drawCenterTouchBallBackground(
            cx,
            cy,
            radius,
            canvas,
            paint,
            GroupPainterHelper.getLineColor()
        )
        val bitmap = graphicsProvider?.getKeyBitmap(keyModel)
        if (null != bitmap) {
            GroupPainterHelper.drawKeyGraphics(
                cx,
                cy,
                GroupPainterHelper.widthToScale(keyModel.keyLook.width),
                canvas,
                bitmap
            )
            GroupPainterHelper.drawKeyText(
                cx,
                cy,
                halfWidth,
                halfHeight,
                canvas,
                keyModel,
                paint,
                index
            )
        } else {
            GroupPainterHelper.drawKeyLayoutText(
                halfWidth,
                canvas,
                keyModel,
                textPaint,
                view,
                index
            )
        }

        // The centre content above is drawn before this call, so whatever clip the helper sets on
        // the canvas affects only the ring and labels drawn afterwards.
        GroupPainterHelper.clipCenterCircle(path, cx, cy, radius, canvas)
        // Used with a slot count of 2, whatever keySize was passed in.
        val angle = 270f
        // 绘制外部选中区域
        GroupPainterHelper.drawSelectedArc(
            cx,
            cy,
            radius,
            canvas,
            2,
            angle,
            rectF,
            paint,
            curFingerPos
        )
        GroupPainterHelper.drawLines(cx, cy, radius, canvas, 2, angle, paint, curFingerPos)
        // 绘制外部圆盘
        GroupPainterHelper.drawOuterCircleFill(cx, cy, radius, canvas, paint, bandColor)

        GroupPainterHelper.drawOuterCircleLine(cx, cy, radius, canvas, paint)
        drawChildrenKeyName(cx, cy, radius, canvas, keyModel, paint, index, curFingerPos)
    }

    fun drawChildrenKeyName(
        dx: Int,
        dy: Int,
        radius: Int,
        canvas: Canvas,
        keyModel: Gameconfig.KeyModel,
        paint: Paint,
        index: Int,
        currentPos: Int
    ) {
        Logger.log(tag, "drawChildrenKeyName curPos=$currentPos", 107, "_SingleGroupPainter.kt")
        // Save and restore bracket the label loop, so any canvas state set inside it is undone at
        // the end.
        canvas.save()
        // Inner distance for label placement; with radius 100 it is 45.
        val blockP = (0.45f * radius).toInt()
        val perAngel = 2f
        val blockAngel = 180f / perAngel
        paint.style = Paint.Style.FILL
        val keyDataEnabled = GameKeySupport.isKeyDataEnabled(index)
        for (i in 0 until 2) {
            // 第二个位置始终按空位处理
            val isEmpty = (i == 1 || keyModel.childKeymodel[i] == null)
            // The second slot is always treated as empty, so only childKeymodel[0] can show a real
            // name, and a missing keyData gives an empty label.
            val keyName = if (isEmpty) {
                ResourceUtil.getString(R.string.u)
            } else {
                val keyDataIndex = keyModel.childKeymodel[i].keyData
                if (keyDataIndex != null) GroupPainterHelper.getDisplayText(keyDataEnabled, keyDataIndex) else ""
            }

            //角度
            val p = 270 + blockAngel + i * 180f
            //x,y轴坐标
            val angle = Math.toRadians(p.toDouble()).toFloat().toDouble()

            //       -y
            //  -x        +x
            //       +y    90
            val x = (dx + (radius * sin(angle) + blockP * sin(angle)) / 2).toFloat()
            // Each label sits halfway between blockP and radius from the centre: with radius 100,
            // i = 0 gives p = 360, so x = dx and y = dy - (100 + 45) / 2 = dy - 72.5, and i = 1
            // gives p = 540, which places it the same distance below.
            val y = (dy - (radius * cos(angle) + blockP * cos(angle)) / 2).toFloat()
            val keyGfx = if (isEmpty) {
                null
            } else {
                graphicsProvider?.getKeyBitmap(keyModel.childKeymodel[i])
            }
            // The size bound is 14sp in pixels, rounded by adding 0.5 before truncating
            // (scaledDensity 3 gives 42); the width bound is the full radius for text alone and
            // half the radius beside a graphic.
            KeyTextStyle.fitTextSize(
                paint,
                keyName,
                (14 * BaseApp.getContext().resources.displayMetrics.scaledDensity + 0.5f).toInt(),
                if (null == keyGfx) radius * 1f else radius * 0.5f
            )
            val width = paint.measureText(keyName)
            // ascent is negative, so this is half the glyphs' net height, and a baseline at y +
            // height centres the text vertically on y.
            val height = abs(paint.ascent() + paint.descent()) / 2
            //空位使用提示色，选中项使用选中色，其余使用普通文字色
            val color = if (isEmpty) {
                this.color
            } else {
                when (i) {
                    // A filled slot takes the selected colour only when its index equals
                    // currentPos.
                    currentPos -> GroupPainterHelper.getSelectedTextColor()
                    else -> GroupPainterHelper.getTextColor()
                }
            }
            paint.color = color
            if (null != keyGfx) {
                // The graphic is centred on the label point, and its text is pushed down by a
                // quarter of the scaled base size so it sits below the graphic.
                val scale = GroupPainterHelper.widthToScale(radius)
                GroupPainterHelper.drawKeyGraphics(x.toInt(), y.toInt(), scale, canvas, keyGfx)
                KeyTextStyle.drawOutlinedText(
                    canvas,
                    keyName,
                    x - (width / 2),
                    y + height + GroupGraphicsEngine.baseSize() * scale / 4,
                    paint
                )
            } else {
                canvas.drawText(
                    keyName,
                    x - (width / 2),
                    y + height,
                    paint
                )
            }
        }
        canvas.restore()
    }
}
