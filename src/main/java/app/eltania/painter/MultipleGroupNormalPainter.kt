/*
 * Draws a multi-slot key group on a view's canvas in one of two modes, chosen by isDrawActive.
 * When inactive it draws only the centre: the normal touch ball, then either the key's bitmap with
 * its text or, without a bitmap, the layout text. When active it first paints the ring (outer
 * fill, the arc for curFingerPos, divider lines and the child key details), then repeats the
 * centre drawing with the selected touch ball on top.
 */
package app.eltania.painter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import app.keyconfig.util.KeyTextStyle
import log.Logger
import app.math.IntBounds
import app.util2.ResourceUtil
import com.talmero.pcgo.eltania.R
import pelbevio.nano.Gameconfig

class MultipleGroupNormalPainter(
    index: Int,
    private val graphicsProvider: KeyBitmapProvider?,
) : BaseGroupPainter(index) {
    /**
     * The same Paint is handed to the ring helpers and to drawKeyText, so any change one helper
     * makes to it is seen by the helpers called after it.
     */
    private val paint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 2f
    }
    /**
     * Built on first use and then reused by every later draw call.
     */
    private val rectF by lazy { RectF() }
    /**
     * Read once at construction and used only as the outer circle's fill in active mode.
     */
    private val color = ResourceUtil.getColor(R.color.d)
    private val textPaint by lazy { KeyTextStyle.createTextPaint() }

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
        Logger.log(
            tag,
            "onDraw << MultipleNormal >> keySize=$keySize, startDraw=$isDrawActive, position=$curFingerPos",
            52,
            "_MultipleGroupNormalPainter.kt"
        )
        val halfWidth = getHalfWidth(view)
        val halfHeight = getHalfHeight(view)
        // The centre equals the half sizes, so the group is drawn around the middle of the view.
        val cx = getHalfWidth(view)
        val cy = getHalfHeight(view)
        val radius = IntBounds.atMost(halfWidth, halfHeight)
        // Null when no provider was given or the provider returns none, and that null selects the
        // layout-text branch below.
        val bitmap = graphicsProvider?.getKeyBitmap(keyModel)
        if (!isDrawActive) {
            // 绘制焦点
            GroupPainterHelper.drawCenterTouchBallBitmap(
                cx,
                cy,
                radius,
                canvas,
                bmpTouchBallNormal,
                rectF
            )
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
            // Returning here keeps the ring from being drawn while the group is inactive.
            return
        }
        // Half of one slot's angular span: with keySize 4 it is 360 / 4 / 2 = 45 degrees, and with
        // two or fewer slots it stays 0.
        val angle = if (keySize > 2) 360f / keySize / 2 else 0f
        GroupPainterHelper.drawOuterCircleFill(cx, cy, radius, canvas, paint, color)
        GroupPainterHelper.drawSelectedArc(
            cx,
            cy,
            radius,
            canvas,
            keySize,
            angle,
            rectF,
            paint,
            curFingerPos
        )
        GroupPainterHelper.drawLines(cx, cy, radius, canvas, keySize, angle, paint, curFingerPos)
        // The centre ball and key content come after this call, so on the canvas they cover the
        // middle of the ring.
        GroupPainterHelper.drawChildrenKeyDetails(
            cx,
            cy,
            radius,
            canvas,
            keyModel,
            angle,
            paint,
            false,
            curFingerPos,
            keySize,
            graphicsProvider
        )

        // 绘制焦点
        GroupPainterHelper.drawCenterTouchBallBitmap(
            cx,
            cy,
            radius,
            canvas,
            bmpTouchBallSelect,
            rectF
        )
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
    }
}
