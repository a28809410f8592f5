/*
 * Draws the parts of a round, multi-sector virtual key onto a Canvas: the centre disk, the outer
 * ring, the dividing lines, the highlighted sector and the child key labels, plus label and
 * picture drawing for the key itself. Every sector method computes `divide = 360f / keySize` and
 * measures angles clockwise from straight up, then adds the caller's `deviationAngle`. Because of
 * this, line `i`, sector `i` and the label of child `i` stay aligned. The caller passes in the
 * Paint and RectF objects. Each method sets the style and color it needs, and canvas save/restore
 * brackets its work without resetting the Paint.
 */
package app.eltania.painter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import app.gamekey3.GameKeySupport
import app.keyconfig.util.KeySizeUtils
import app.keyconfig.util.KeyTextStyle
import app.util2.ResourceUtil
import com.talmero.pcgo.eltania.R
import com.dalvenix.core.app.BaseApp
import log.Logger
import text.TextWidth
import pelbevio.nano.Gameconfig.KeyData
import pelbevio.nano.Gameconfig.KeyModel
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * 虚拟按键画布相关的函数集合
 */
object GroupPainterHelper {

    private const val TAG = "GroupPainterHelper"

    /**
     * These colors are resolved once, when the object is first used, so resources must be loaded
     * by then. The getters at the end return these same values.
     */
    private val colorDefault = ResourceUtil.getColor(R.color.game_key_default)
    private val lineColor = ResourceUtil.getColor(R.color.game_key_line)
    private val activeLineColor = ResourceUtil.getColor(R.color.game_key_line_active)
    private val selectedArcColor = ResourceUtil.getColor(R.color.game_key_arc_selected)
    private val textColor = ResourceUtil.getColor(R.color.game_key_text)
    private val selectedTextColor = ResourceUtil.getColor(R.color.game_key_text_selected)
    /**
     * This RectF is reused by every drawKeyGraphics call, so its values only hold during a call.
     */
    private val sharedRectF = RectF()

    /**
     * Gives the ratio of width to the scaled size for 9 that KeySizeUtils returns. drawKeyGraphics
     * uses it as the bitmap scale.
     */
    fun widthToScale(width: Int) =
            width.toFloat() / KeySizeUtils.getScaledKeySize(9)

    /**
     * 在裁剪圆中挖空中心区域
     */
    fun clipCenterCircle(path: Path, dx: Int, dy: Int, radius: Int, canvas: Canvas) {
        // The centre hole has radius * 0.45, the same ratio as the centre disk. With DIFFERENCE,
        // every later drawing on this canvas leaves that disk untouched until the caller restores
        // the clip.
        path.reset()
        path.addCircle(dx.toFloat(), dy.toFloat(), radius * 0.45f, Path.Direction.CW)
        canvas.clipPath(path, Region.Op.DIFFERENCE)
    }

    /**
     * 画中心圆背景
     */
    fun drawCenterTouchBallBackground(
        dx: Int, dy: Int,
        radius: Int,
        canvas: Canvas,
        paint: Paint, lineColor: Int
    ) {
        Logger.debug(TAG, "drawCenterTouchBallBackground", 313, "_GroupPainterHelper.kt")
        // The fill and the outline use the same radius, truncated to an int first; for example,
        // radius 101 gives 45.45, which becomes 45. On return the paint is left as STROKE with
        // lineColor.
        canvas.save()
        paint.style = Paint.Style.FILL
        paint.color = ResourceUtil.getColor(R.color.game_key_center_bg)
        canvas.drawCircle(dx.toFloat(), dy.toFloat(), (radius * 0.45f).toInt().toFloat(), paint)

        paint.style = Paint.Style.STROKE
        paint.color = lineColor
        canvas.drawCircle(dx.toFloat(), dy.toFloat(), (radius * 0.45f).toInt().toFloat(), paint)
        canvas.restore()
    }

    /**
     * 画中心圆背景图
     */
    fun drawCenterTouchBallBitmap(
        dx: Int, dy: Int,
        radius: Int,
        canvas: Canvas,
        bitmapBg: Bitmap,
        rectF: RectF
    ) {
        Logger.debug(TAG, "drawCenterTouchBallBmp", 55, "_GroupPainterHelper.kt")
        canvas.save()
        // The square has side 2 * (radius / 2) and integer division applies; for example, radius
        // 101 gives a 100-pixel square centred on (dx, dy).
        val halfRadius = radius / 2  //半径的一半
        rectF.set(
            (dx - halfRadius).toFloat(),
            (dy - halfRadius).toFloat(),
            (dx + halfRadius).toFloat(),
            (dy + halfRadius).toFloat()
        )
        // A recycled bitmap is skipped silently, so nothing is drawn in the centre.
        if (!bitmapBg.isRecycled) {
            canvas.drawBitmap(bitmapBg, null, rectF, null)
        }
        canvas.restore()
    }

    /**
     * 画每个子按键名
     */
    fun drawChildrenKeyDetails(
        dx: Int, dy: Int,
        radius: Int,
        canvas: Canvas,
        keyModel: KeyModel,
        deviationAngle: Float,
        paint: Paint,
        isEdit: Boolean,
        currentPos: Int,
        keySize: Int,
        graphicsProvider: KeyBitmapProvider?
    ) {
        Logger.debug(TAG, "drawChildrenKeyDetails curPos=$currentPos", 250, "_GroupPainterHelper.kt")
        canvas.save()

        // This is the radius of the centre disk. Labels go in the ring between it and radius.
        val childRadius = (radius * 0.45f).toInt()

        //绘制平分角度
        val divide = 360f / keySize
        // Adding half a sector puts each label in the middle of its sector, between line i and
        // line i + 1 drawn by drawLines.
        val deviationAngleChild = divide / 2

        paint.style = Paint.Style.FILL

        for (i in 0 until keySize) {

            val childKeyData = keyModel.childKeymodel[i]
            // A null child is skipped, and its sector stays empty.
            if (childKeyData == null) {
                Logger.warn(
                    TAG,
                    "drawChildKeyName continue, cause keyModel.childKeymodel[i] == null",
                    260,
                    "_GroupPainterHelper.kt"
                )
                continue
            }
            val keyData = childKeyData.keyData
            var showDesc = false
            // The description is allowed only when keyData exists and offOnDesc is false.
            if (keyData != null && !keyData.offOnDesc) {
                showDesc = true
            }

            val graphicsSizeBmp = graphicsProvider?.getKeyBitmap(childKeyData)
            val hasBitmap = (graphicsSizeBmp != null)
            /**
             * 将角度转弧度
             */
            val radians = Math.toRadians(
                (i * divide + deviationAngleChild + deviationAngle).toDouble()
            ).toFloat()

            // The label centre is the midpoint of the ring along that ray. For example, radius 100
            // gives childRadius 45, so the centre sits 72.5 px out; at 90° that is (dx + 72.5,
            // dy).
            val centerX = (dx + (sin(radians.toDouble()) * radius + sin(radians.toDouble()) * childRadius) / 2).toFloat()
            val centerY = (dy - (cos(radians.toDouble()) * radius + cos(radians.toDouble()) * childRadius) / 2).toFloat()

            // A child without keyData gets an empty label, but its picture, if any, is still
            // drawn.
            val text = if (keyData != null) getDisplayText(showDesc, keyData) else ""
            val childKeySize = if (isEdit) 14 else 17
            // The maximum size is 14 sp in edit mode and 17 sp otherwise, converted to px and
            // rounded. For example, scaledDensity 2 and 14 sp give 28. The width limit is the ring
            // thickness, or 70% of it when a picture is drawn.
            val scaleTextBigSize = (childKeySize * BaseApp.getContext().resources.displayMetrics.scaledDensity + 0.5f).toInt()
            //适配文字大小
            KeyTextStyle.fitTextSize(
                paint, text, scaleTextBigSize,
                if (hasBitmap) ((radius - childRadius) * 0.7f) else (radius - childRadius).toFloat()
            )
            val width = paint.measureText(text)
            // Ascent is negative and descent positive, so a baseline at centerY + d puts the
            // text's vertical middle on centerY.
            val d = Math.abs(paint.ascent() + paint.descent()) / 2
            //画出子按键名
            paint.color = if (i == currentPos) selectedTextColor else textColor
            // With a picture, the picture is centred on the label point and the outlined text is
            // moved down by a quarter of the scaled graphics size.
            if (graphicsSizeBmp != null) {
                val drawScale = widthToScale(radius)
                drawKeyGraphics(centerX.toInt(), centerY.toInt(), drawScale, canvas, graphicsSizeBmp)
                KeyTextStyle.drawOutlinedText(
                    canvas, text,
                    centerX - width / 2,
                    centerY + d + GroupGraphicsEngine.getGraphicsSize() * drawScale / 4,
                    paint
                )
            } else {
                canvas.drawText(text, centerX - width / 2, centerY + d, paint)
            }
        }
        canvas.restore()
    }

    /**
     * 按键有可用集锦图时绘制, 并自动保持按键绘制区域比例
     */
    fun drawKeyGraphics(
        dx: Int,
        dy: Int,
        scale: Float,
        canvas: Canvas,
        bitmapGraphics: Bitmap
    ) {
        Logger.debug(TAG, "drawKeyGraphics scale=$scale", 67, "_GroupPainterHelper.kt")
        canvas.save()
        // The bitmap is centred on (dx, dy) at the given scale. For example, a 40×20 bitmap at
        // scale 1.5 fills 60×30, from (dx − 30, dy − 15).
        sharedRectF.also {
            val scaledWidth = bitmapGraphics.width * scale
            val scaledHeight = bitmapGraphics.height * scale
            it.left = (dx - scaledWidth * 0.5f)
            it.top = (dy - scaledHeight * 0.5f)
            it.right = it.left + scaledWidth
            it.bottom = it.top + scaledHeight
            canvas.drawBitmap(bitmapGraphics, null, it, null)
        }
        canvas.restore()
    }

    private fun drawCenteredText(dx: Int, dy: Int, width: Int, height: Int, canvas: Canvas, text: String, paint: Paint) {
        // The text is fitted to 0.71578 of width and centred horizontally on dx. Its baseline is
        // dy / 2 + height * 0.6055 + height / 8 (integer division); for example, dy 100 and height
        // 100 give 122.55.
        canvas.save()
        paint.style = Paint.Style.FILL
        paint.color = textColor
        KeyTextStyle.fitTextSize(
            paint, text,
            KeyTextStyle.scaleSmallTextSize(width),
            width * 0.71578f
        )
        val keyNameW = paint.measureText(text)
        val baseLineY = ((dy shr 1) + height * 0.6055f + height / 8).toFloat()
        KeyTextStyle.drawOutlinedText(canvas, text, dx - keyNameW / 2, baseLineY, paint)
        canvas.restore()
    }

    /**
     * 绘制普通按键文字(有按键图片时)
     */
    fun drawKeyText(
        dx: Int,
        dy: Int,
        width: Int,
        height: Int,
        canvas: Canvas,
        keyModel: KeyModel,
        paint: Paint,
        index: Int
    ) {
        Logger.debug(TAG, "drawKeyTextWithoutGraphics", 91, "_GroupPainterHelper.kt")
        // A non-positive size draws nothing.
        if (width <= 0 || height <= 0) {
            return
        }

        val keyData = keyModel.keyData
        val buttonDesc = keyData?.buttonDesc ?: ""
        val name = keyData?.name ?: ""
        // A non-empty buttonDesc wins over name, and both require isKeyDataEnabled(index). When
        // neither applies, nothing is drawn.
        if (GameKeySupport.isKeyDataEnabled(index) && buttonDesc.isNotEmpty()) {
            drawCenteredText(dx, dy, width, height, canvas, buttonDesc, paint)
        } else if (GameKeySupport.isKeyDataEnabled(index) && name.isNotEmpty()) {
            drawCenteredText(dx, dy, width, height, canvas, name, paint)
        }
    }

    /**
     * 绘制普通按键文字(无按键图片时的备选方案)
     */
    fun drawKeyLayoutText(width: Int, canvas: Canvas, keyModel: KeyModel, paint: TextPaint, view: View, index: Int) {
        Logger.debug(TAG, "drawKeyTextWithoutGraphics", 129, "_GroupPainterHelper.kt")
        val keyData = keyModel.keyData
        val buttonDesc = keyData?.buttonDesc ?: ""
        val name = keyData?.name ?: ""
        // Here name is used even when isKeyDataEnabled(index) is false. If both strings are empty,
        // the method returns before touching the canvas.
        var displayLabel = if (GameKeySupport.isKeyDataEnabled(index) && buttonDesc.isNotEmpty()) {
            buttonDesc
        } else if (name.isNotEmpty()) {
            name
        } else {
            return
        }

        // 根据按键宽度自动缩小字号以适配按键区域
        val truncatedName = if (displayLabel.length == 4) displayLabel.substring(0, 2) else displayLabel
        KeyTextStyle.fitTextSize(paint, truncatedName, KeyTextStyle.scaleLargeTextSize(width), width * 0.6f)

        // 四个字符且宽度为4的键名拆成两行，每行两个字符
        var line1 = ""
        var line2 = ""
        // The split happens only when TextWidth.measureWidth reports exactly 4.0f. Otherwise the
        // label stays on one line at the size chosen above.
        if (displayLabel.length == 4 && TextWidth.measureWidth(displayLabel) == 4.0f) {
            line1 = displayLabel.substring(0, 2)
            line2 = displayLabel.substring(2)
            displayLabel = "${line1}\n${line2}"
        }

        // The layout width is the wider of the two lines, or the full label, rounded after adding
        // 0.5. For example, 31.2 becomes 32.
        val textWidth = if (line1.isNotEmpty()) {
            (paint.measureText(line1).coerceAtLeast(paint.measureText(line2)) + 0.5f).roundToInt()
        } else {
            (paint.measureText(displayLabel) + 0.5f).roundToInt()
        }

        canvas.save()
        var staticLayout: StaticLayout? = null
        // The layout is cached on the view under R.id.key_text_layout. It is reused while its text
        // and width match.
        val cachedTag = view.getTag(R.id.key_text_layout)
        if (cachedTag is StaticLayout) {
            staticLayout = cachedTag
        }
        // Only the text and width are compared, so a change in paint size alone reuses the old
        // layout.
        val createNew = staticLayout == null || staticLayout.text != displayLabel || staticLayout.width != textWidth
        if (createNew) {
            staticLayout = StaticLayout.Builder.obtain(displayLabel, 0, displayLabel.length, paint, textWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build()
        }
        // The tag is written on every call, including when the cached layout was reused.
        view.setTag(R.id.key_text_layout, staticLayout)
        val textWidth2 = staticLayout!!.width
        val height = staticLayout.height
        // These offsets centre the layout in the whole view, not at a passed centre point.
        val startX = (view.width - textWidth2) * 0.5f
        val startY = (view.height - height) * 0.5f

        // StaticLayout draws from the canvas origin, so the canvas is translated first, and
        // restore undoes the translation.
        canvas.translate(startX, startY)

        staticLayout.draw(canvas)
        canvas.restore()
    }

    /**
     * 画等分线
     */
    fun drawLines(
        dx: Int,
        dy: Int,
        radius: Int,
        canvas: Canvas,
        keySize: Int,
        deviationAngle: Float,
        paint: Paint,
        currentPos: Int
    ) {
        Logger.debug(TAG, "drawLine curPos=$currentPos", 212, "_GroupPainterHelper.kt")

        canvas.save()

        //等分角
        val divide = 360f / keySize

        //绘制线条
        for (i in 0 until keySize) {

            // The selected sector i lies between lines i and i + 1, and both lines are
            // highlighted; -1 means no selection.
            var higLight = currentPos != -1 && (i == currentPos || i == currentPos + 1)
            // 选中最后一个时，其后的边界线是第一条
            if (currentPos == keySize - 1) {
                higLight = i == currentPos || i == 0
            }
            paint.color = if (higLight) activeLineColor else lineColor

            /**
             * 将角度转弧度
             */
            val d = i * divide
            // This uses the same angle rule as the child labels but without the half-sector
            // offset. For example, keySize 4 with deviationAngle 45 gives lines at 45°, 135°, 225°
            // and 315°.
            val radians = Math.toRadians((d + deviationAngle).toDouble()).toFloat()
            // This is the end point of the spoke on the outer circle. The line always starts at
            // the centre.
            val startX = (sin(radians.toDouble()) * radius + dx).toFloat()
            val stopY = (dy - cos(radians.toDouble()) * radius).toFloat()

            canvas.drawLine(dx.toFloat(), dy.toFloat(), startX, stopY, paint)

            Logger.debug(TAG, "drawLine(position=$i,divide=$divide,angle=$d)", 229, "_GroupPainterHelper.kt")
        }

        canvas.restore()
    }

    /**
     * 画外圈背景颜色
     */
    fun drawOuterCircleFill(
        dx: Int,
        dy: Int,
        radius: Int,
        canvas: Canvas,
        paint: Paint, bgColor: Int
    ) {
        Logger.debug(TAG, "drawOuterCircleFill", 148, "_GroupPainterHelper.kt")
        canvas.save()
        // The whole outer disk is filled. Only the clip set by clipCenterCircle keeps the centre
        // free.
        paint.style = Paint.Style.FILL
        paint.color = bgColor
        canvas.drawCircle(dx.toFloat(), dy.toFloat(), radius.toFloat(), paint)
        canvas.restore()
    }

    /**
     * 画外圈圆线条
     */
    fun drawOuterCircleLine(
        dx: Int,
        dy: Int,
        radius: Int,
        canvas: Canvas,
        paint: Paint
    ) {
        Logger.debug(TAG, "drawOuterCircleLine", 160, "_GroupPainterHelper.kt")
        canvas.save()
        paint.style = Paint.Style.STROKE
        paint.color = lineColor
        canvas.drawCircle(dx.toFloat(), dy.toFloat(), radius.toFloat(), paint)
        canvas.restore()
    }

    /**
     * 画选中时扇形区域
     */
    fun drawSelectedArc(
        dx: Int,
        dy: Int,
        radius: Int,
        canvas: Canvas,
        keySize: Int,
        deviationAngle: Float,
        rectF: RectF,
        paint: Paint,
        currentPos: Int
    ) {
        Logger.debug(TAG, "drawSelectedArc curPos=$currentPos", 182, "_GroupPainterHelper.kt")
        // With no selection, the canvas and paint are left untouched.
        if (currentPos == -1) {
            return
        }

        canvas.save()
        paint.style = Paint.Style.FILL
        paint.color = selectedArcColor
        //绘制平分角度
        val divide = 360f / keySize
        rectF.set(
            (dx - radius).toFloat(),
            (dy - radius).toFloat(),
            (dx + radius).toFloat(),
            (dy + radius).toFloat()
        )
        val startAngle = 270 + currentPos * divide + deviationAngle
        // First comes a filled wedge through the centre, then the outer arc only, without the
        // radii, in the active line color.
        canvas.drawArc(rectF, startAngle, divide, true, paint)
        paint.style = Paint.Style.STROKE
        paint.color = activeLineColor
        canvas.drawArc(rectF, startAngle, divide, false, paint)
        canvas.restore()
    }

    /**
     * 获取按键显示文字
     */
    fun getDisplayText(isDescOpened: Boolean, keyData: KeyData): String {
        // buttonDesc is used only when isDescOpened is set and it is non-empty. Otherwise name is
        // used, even if empty.
        var name = if (isDescOpened && !TextUtils.isEmpty(keyData.buttonDesc)) {
            keyData.buttonDesc
        } else {
            keyData.name
        }
        // When the chosen text is empty, viewType codes 201, 202, 204, 205 and 206 each select a
        // fixed string resource. Any other code returns the empty string.
        if (name.isEmpty()) {
            when (keyData.viewType) {
                201 -> {
                    name = ResourceUtil.getString(R.string.game_key_mouse_left)
                }
                202 -> {
                    name = ResourceUtil.getString(R.string.game_key_mouse_right)
                }
                204 -> {
                    name = ResourceUtil.getString(R.string.game_key_mouse_wheel_up)
                }
                205 -> {
                    name = ResourceUtil.getString(R.string.game_key_mouse_wheel_down)
                }
                206 -> {
                    name = ResourceUtil.getString(R.string.game_key_mouse_midder)
                }
            }
        }
        return name
    }

    fun getColorDefault(): Int {
        return colorDefault
    }

    fun getActiveLineColor(): Int {
        return activeLineColor
    }

    fun getSelectedTextColor(): Int {
        return selectedTextColor
    }

    fun getLineColor(): Int {
        return lineColor
    }

    fun getTextColor(): Int {
        return textColor
    }
}
