/*
 * Draws a multi-sector key in edit mode inside a view, centred on the point given by getHalfWidth
 * and getHalfHeight. The drawing order matters. The centre disk and the key picture or label come
 * first, then clipCenterCircle removes the centre from later drawing. After that the ring is
 * filled, outlined and given its selected wedge, spokes and child labels. If the clip came
 * earlier, the centre content would be lost; if the ring fill came before the clip, it would cover
 * the centre.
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
import pelbevio.nano.Gameconfig.KeyModel

/**
 * 编辑模式的虚拟按键画布相关的视图
 */
class MultipleGroupEditPainter(index: Int, private val graphicsProvider: KeyBitmapProvider?) : BaseGroupPainter(index) {

    /**
     * This single Paint is shared by all helper calls. Each call sets its own style and color,
     * while the stroke width 2 holds for every outline and spoke.
     */
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 2f
    }

    /**
     * These objects are created on the first draw and reused by every later frame.
     */
    private val rectF by lazy {
        RectF()
    }

    private val defaultColor = GroupPainterHelper.getColorDefault()

    private val textPaint by lazy {
        KeyTextStyle.createTextPaint()
    }

    private val path by lazy {
        Path()
    }

    override fun draw(
            view: View, canvas: Canvas, keySize: Int, keyModel: KeyModel, curFingerPos: Int,
            bmpTouchBallNormal: Bitmap, bmpTouchBallSelect: Bitmap, isDrawActive: Boolean
    ) {
        Logger.debug(
                tag,
                "onDraw << MultipleEdit >> keySize=$keySize, position=$curFingerPos",
                59,
                "_MultipleGroupEditPainter.kt"
        )

        val w1 = getHalfWidth(view)
        val h1 = getHalfHeight(view)
        val w2 = getHalfWidth(view)
        val h2 = getHalfHeight(view)
        // Taking the smaller half-size keeps the circle inside the view. With more than two keys,
        // the spokes are offset by half a sector; for example, 4 keys give 45°. With 1 or 2 keys
        // they start straight up.
        val radius = w1.coerceAtMost(h1)
        //初始的角度
        val deviationAngle = if (keySize > 2) 360f / keySize / 2 else 0f
        //中心圆线条颜色
        val lineColor = if (curFingerPos == -1 && GameKeySupport.isKeyModelAdding(
                        view
                )
        ) {
            // The centre outline uses the active color only when no finger position is set and
            // GameKeySupport reports the model as being added.
            GroupPainterHelper.getActiveLineColor()
        } else {
            GroupPainterHelper.getLineColor()
        }

        GroupPainterHelper.drawCenterTouchBallBackground(w2, h2, radius, canvas, paint, lineColor)


        // 有按键绘制图时画图，否则用文字描述
        val graphicsSizeBitmap = graphicsProvider?.getKeyBitmap(keyModel)
        // A picture from the provider replaces the view-centred layout text with the picture plus
        // label text drawn through drawKeyText.
        if (graphicsSizeBitmap != null) {
            // 按键有图时自动保持按键绘制区域比例，并控制按键按键文本
            val drawScale = GroupPainterHelper.widthToScale(keyModel.keyLook.width)
            // The scale comes from the key's configured look width, not from the view size.
            GroupPainterHelper.drawKeyGraphics(w2, h2, drawScale, canvas, graphicsSizeBitmap)
            GroupPainterHelper.drawKeyText(w2, h2, w1, h1, canvas, keyModel, paint, keyIndex)
        } else {
            //单键作为动态布局文字显示
            GroupPainterHelper.drawKeyLayoutText(w1, canvas, keyModel, textPaint, view, keyIndex)
        }

        //挖空中心区域
        GroupPainterHelper.clipCenterCircle(path, w2, h2, radius, canvas)

        //画布外圈背景
        GroupPainterHelper.drawOuterCircleFill(w2, h2, radius, canvas, paint, defaultColor)

        //画外圈圆线条
        GroupPainterHelper.drawOuterCircleLine(w2, h2, radius, canvas, paint)

        //画选中中时扇形区域
        GroupPainterHelper.drawSelectedArc(w2, h2, radius, canvas, keySize, deviationAngle, rectF, paint, curFingerPos)

        //虚拟按键的多等分的线条
        GroupPainterHelper.drawLines(w2, h2, radius, canvas, keySize, deviationAngle, paint, curFingerPos)

        //画子按键的键名
        GroupPainterHelper.drawChildrenKeyDetails(
                w2,
                h2,
                radius,
                canvas,
                keyModel,
                deviationAngle,
                paint,
                true,
                curFingerPos,
                keySize,
                graphicsProvider
        )
    }
}
