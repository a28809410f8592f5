/*
 * Draws an on-screen joystick key as a base disc, a direction overlay turned to the current angle,
 * and a knob that follows the finger within a circle and glides back to center on release, with an
 * optional image or text label on the knob. Touches reach it through a BaseJoystickTouchProxy set
 * as its touch listener, which calls back into onJoystickChanged. Geometry comes from
 * layoutParams.width in initData, bitmaps from initResources and hit regions from updateRegions;
 * updateLayout runs these in that order. Key data is looked up in
 * GameKeyInternalService.sessionData by mIndex, and event-bus handlers keep layout, visibility,
 * half-control and run-lock state in step with it. An optional JoystickRunLockHelper draws over
 * the key, can claim touches and sends its own input through the proxy.
 */
package com.talmero.pcgo.eltania.key.view

import log.Logger
import com.bumptech.glide.request.target.SimpleTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition
import androidx.annotation.DrawableRes
import org.greenrobot.eventbus.Subscribe
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import app.config3.AppLogger
import app.gamekey.GameKeyInternalService
import app.gamekey.touch.AbsKeyTouchProxy
import app.gamekey.touch.BaseJoystickTouchProxy
import app.gamekey3.GameKeySupport
import app.keyconfig.util.GamePadUtils
import app.keyconfig.util.KeyLayoutParamsUtils
import app.keyconfig.util.KeyTextStyle
import app.util2.ResourceUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.talmero.pcgo.eltania.R
import game.joystick.JoystickRunLockHelper
import game.keysubline.CanvasOverlay
import obbenia.GamepadSize
import org.greenrobot.eventbus.ThreadMode
import im.events.KeyEditEvent
import im.events.KeyModeChangedEvent
import im.events.LeftHalfJoystickAttachEvent
import im.events.RightHalfJoystickAttachEvent
import im.events.RockerStateEvent
import text.TextWidth
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Serves as both the proxy's JoystickListener, receiving stick movement, and its TouchFilter,
 * deciding which raw events are dropped or claimed before they reach the proxy.
 */
open class BaseJoystickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), BaseJoystickTouchProxy.JoystickListener, AbsKeyTouchProxy.TouchFilter,
    CanvasOverlay {
    companion object {
        private const val TAG = "JoystickView"
    }

    /**
     * Half of layoutParams.width; it is the radius of the base and direction bitmaps and of the
     * valid input circle. Width 300 gives 150.
     */
    private var edgeRadius = 0
    /**
     * edgeRadius divided by getTouchCircleScale(), so edgeRadius 150 gives 100. It sets the knob
     * bitmap size (200 px), the key image size and the label text sizes.
     */
    private var touchRadius = 0f // 有效触摸半径
    /**
     * Farthest the knob center may sit from centerPoint. For size 300: 150 - (0.2028 * 300 /
     * 2).toInt() = 150 - 30 = 120.
     */
    private var ballRadius = 0
    /**
     * Knob center in view coordinates. It equals centerPoint at rest, and onDraw hides the
     * direction overlay only in that state.
     */
    private var stickX = 0f
    private var stickY = 0f
    /**
     * Last angle reported by the proxy, in degrees as used by drawRotatedBitmap; initData resets
     * it to -1.0.
     */
    private var angle: Double = 0.0 // 控制角度
    /**
     * Index of this key's model in sessionData. onAttachedToWindow already reads it, so setIndex
     * must run before attachment for the attach-time lookups to use the intended model.
     */
    var mIndex = 0
        private set
    /**
     * Kept so run-lock forwarding and touchFromHalfControl can reach the proxy directly.
     */
    private var touchListener: OnTouchListener? = null
    private var stickDrawableRes = 0

    private var runLockController: JoystickRunLockHelper? = null
    /**
     * Set when the run-lock helper claims an ACTION_DOWN. It makes shouldIntercept claim every
     * event of that gesture until ACTION_UP or ACTION_CANCEL.
     */
    private var touchConsumed = false

    /**
     * Only passed on to the run-lock helper when it draws; it does not move the joystick itself.
     */
    private var scrollDiffY = 0f

    /**
     * Key image loaded by Glide and scaled to fit the knob. While it is set, the knob uses the
     * blank drawable and the image is drawn on top of it.
     */
    private var graphicsBitmap: Bitmap? = null
    private var baseBitmap: Bitmap? = null
    private var stickBitmap: Bitmap? = null
    private var directionBitmap: Bitmap? = null
    private var xAnimator: ValueAnimator? = null
    private var yAnimator: ValueAnimator? = null
    /**
     * Circle of radius edgeRadius around centerPoint; shouldSkip drops an ACTION_DOWN that falls
     * outside it.
     */
    private val mInputValidRegion by lazy { Region() }
    /**
     * Circle of radius ballRadius - 20, clipped to the ballRadius square. Touches inside move the
     * knob exactly; touches outside are projected onto the ballRadius circle by updateStickPos.
     */
    private val mBallRegion by lazy { Region() }
    private val mDirectMatrix by lazy { Matrix() }
    override val physicalRegionPaint: Paint by lazy { KeyTextStyle.createPhysicalRegionPaint() }
    /**
     * Set in updateLayout to the square the base occupies at the bottom of the view.
     */
    override val physicalRect by lazy { RectF() }

    private val mDescPaint by lazy {
        Paint().apply {
            color = ResourceUtil.getColor(R.color.joystick_desc_text)
            isAntiAlias = true
        }
    }

    private val mCenterTextPaint by lazy {
        KeyTextStyle.createTextPaint()
    }

    /**
     * False if any of the three bitmaps is null or recycled. After onDetachedFromWindow recycles
     * them they are not null, so onDraw's rebuild check skips them and nothing is drawn until
     * initResources runs again, as it does through updateLayout on the next attach.
     */
    private fun hasValidBitmaps(): Boolean {
        return baseBitmap?.isRecycled == false &&
                stickBitmap?.isRecycled == false &&
                directionBitmap?.isRecycled == false
    }

    /**
     * Recycles only the three generated bitmaps; graphicsBitmap is left alone and the references
     * stay set.
     */
    private fun recycleBitmaps() {
        baseBitmap?.takeIf { !it.isRecycled }?.recycle()
        stickBitmap?.takeIf { !it.isRecycled }?.recycle()
        directionBitmap?.takeIf { !it.isRecycled }?.recycle()
    }


    /**
     * Needs centerPoint from initData, since every coordinate is read through !!. Region.setPath
     * keeps only the part of each circle inside the square passed with it. With ballRadius 120,
     * the knob follows the finger exactly up to 100 px from center; a touch at 110 px is snapped
     * out to 120.
     */
    private fun updateRegions() {
        // 初始化摇杆球活动区域
        mBallRegion.setPath(
            Path().apply {
                addCircle(
                    centerPoint!!.x.toFloat(),
                    centerPoint!!.y.toFloat(),
                    (ballRadius - 20).toFloat(),
                    Path.Direction.CW
                )
            },
            Region(
                centerPoint!!.x - ballRadius, centerPoint!!.y - ballRadius,
                centerPoint!!.x + ballRadius,
                centerPoint!!.y + ballRadius
            )
        )

        // 初始化有效输入区域
        mInputValidRegion.setPath(
            Path().apply {
                addCircle(
                    centerPoint!!.x.toFloat(),
                    centerPoint!!.y.toFloat(),
                    edgeRadius.toFloat(),
                    Path.Direction.CW
                )
            },
            Region(
                centerPoint!!.x - edgeRadius, centerPoint!!.y - edgeRadius,
                centerPoint!!.x + edgeRadius,
                centerPoint!!.y + edgeRadius
            )
        )
    }

    /**
     * Center of the bottom-aligned square of side layoutParams.width, so extra height stays above
     * the joystick. Width 300 and height 400 give (150, 250).
     */
    var centerPoint: Point? = null
        private set

    // The touch proxies read it in call form.
    @JvmName("centerPointOf")
    fun getCenterPoint(): Point? = centerPoint

    @DrawableRes
    open fun getBaseDrawableRes(): Int = R.drawable.joystick_base

    /**
     * Returns whatever initResources last chose; it is 0 until initResources has run.
     */
    @DrawableRes
    open fun getStickDrawableRes(): Int {
        return stickDrawableRes
    }

    /**
     * Divisor that turns edgeRadius into touchRadius. An override changes the knob size and every
     * text size derived from touchRadius.
     */
    open fun getTouchCircleScale(): Float {
        return 1.5f
    }

    @DrawableRes
    private fun getDirectionDrawableRes(): Int {
        return R.drawable.joystick_direction
    }


    /**
     * Only affects what the run-lock helper draws; it redraws at once.
     */
    fun setScrollDiffY(diffY: Float) {
        scrollDiffY = diffY
        invalidate()
    }

    /**
     * Registers for events first, then computes geometry and bitmaps before the asynchronous image
     * load begins. A rockerCtrl of 1 or 2 is announced as a sticky half-control event. The
     * matching handlers below then give the posting view that value in its model and set every
     * other eligible joystick to 0.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLogger.registerSafely(this)
        updateLayout()
        loadKeyImage()

        when (getRockerCtrl()) {
            1 -> {
                AppLogger.postSticky(LeftHalfJoystickAttachEvent(this))
            }

            2 -> {
                AppLogger.postSticky(RightHalfJoystickAttachEvent(this))
            }
        }

        val sessionStore = GameKeyInternalService.sessionStore
        // Hidden rather than gone while the session is in dart mode, so the layout still reserves
        // its space.
        this.visibility = if (sessionStore.inDartMode()) {
            INVISIBLE
        } else {
            VISIBLE
        }

        // The run-lock helper exists only when the key model is run-lockable.
        updateRunLockState(
            GamePadUtils.isRunLockable(GameKeyInternalService.sessionData.getKeyModel(mIndex))
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The bitmaps are recycled but not nulled; see hasValidBitmaps for how drawing resumes.
        recycleBitmaps()
        AppLogger.unregisterSafely(this)
        // The helper is cleared but kept, so it is still in place if the view is attached again.
        runLockController?.clear()
    }

    /**
     * When the listener is a BaseJoystickTouchProxy, this view also becomes its JoystickListener,
     * which is what makes onJoystickChanged receive input.
     */
    override fun setOnTouchListener(touchListener: OnTouchListener) {
        super.setOnTouchListener(touchListener)

        this.touchListener = touchListener
        (this.touchListener as? BaseJoystickTouchProxy)?.setListener(this)
    }

    /**
     * Paints from back to front: extras, base, direction overlay, knob, then the label or image,
     * with the run-lock layer last on top. If the bitmaps are missing, geometry and bitmaps are
     * built here first, which covers a draw that happens before any updateLayout.
     */
    override fun onDraw(canvas: Canvas) {
        // 预检查
        if (baseBitmap == null || stickBitmap == null || directionBitmap == null) {
            initData()
            initResources()
        }

        if (!hasValidBitmaps() ) return

        // 绘制扩展内容
        if (shouldDrawOverlay(this)) {
            drawExtras(canvas)
        }

        // 绘制基础图层
        canvas.drawBitmap(
            baseBitmap!!,
            0f,
            (layoutParams.height - baseBitmap!!.height).toFloat(),
            null
        )

        // 绘制方向指示器
        if (centerPoint!!.x.toFloat() != stickX || centerPoint!!.y.toFloat() != stickY) {
            drawRotatedBitmap(canvas, directionBitmap!!, angle)
        }

        // 绘制移动部件
        canvas.drawBitmap(
            stickBitmap!!, stickX - (stickBitmap!!.width shr 1), stickY - (stickBitmap!!.width shr 1),
            null
        )

        drawCenterLabel(canvas)

        runLockController?.draw(
            canvas,
            layoutParams.width,
            layoutParams.height,
            y,
            scrollDiffY,
            GameKeySupport.isKeyModelAdding(this)
        )
    }

    /**
     * Turns the bitmap about its own center by angle + 180 degrees, so angle 0 is drawn rotated
     * 180 degrees. It then shifts the bitmap down by height - width to match the bottom-aligned
     * base: height 400 and width 300 give 100 px.
     */
    private fun drawRotatedBitmap(canvas: Canvas, bitmap: Bitmap, angle: Double) {
        mDirectMatrix.apply {
            val cx = bitmap.width * 0.5f
            val cy = bitmap.height * 0.5f

            reset()
            postTranslate(-cx, -cy)
            postRotate((angle + 180).toFloat())
            postTranslate(cx, cy)
            postTranslate(0f, (height - width).toFloat())
        }
        canvas.drawBitmap(bitmap, mDirectMatrix, null)
    }

    /**
     * Draws nothing without a key model. With a key image it draws the image, then prefers
     * buttonDesc over name as an outlined caption, and only while the key data is enabled. Without
     * an image, only buttonDesc is drawn, as centered one- or two-line text.
     */
    private fun drawCenterLabel(canvas: Canvas) {
        val keyModel = GameKeyInternalService.sessionData.getKeyModel(mIndex) ?: return
        val desc = keyModel.keyData?.buttonDesc ?: ""
        val name = keyModel.keyData?.name ?: ""
        if (graphicsBitmap != null) {
            drawBitmapWithCenter(canvas)
            when {
                GameKeySupport.isKeyDataEnabled(
                    mIndex
                ) && desc.isNotEmpty() -> drawCenterTextWithOutline(canvas, desc.toString())

                GameKeySupport.isKeyDataEnabled(
                    mIndex
                ) && name.isNotEmpty() -> drawCenterTextWithOutline(canvas, name.toString())
            }
        } else when {
            GameKeySupport.isKeyDataEnabled(mIndex) && desc.isNotEmpty() -> {
                drawPreciseTwoLevelText(canvas, desc.toString())
            }
        }
    }

    /**
     * Fits the text size to a width of touchRadius * 2 * 0.773, which is 154.6 px for touchRadius
     * 100. A 4-character text for which TextWidth.measureWidth returns 4 is split into two lines
     * of two characters, so "ABCD" becomes "AB\nCD". Any other text stays on one line.
     */
    private fun BaseJoystickView.drawPreciseTwoLevelText(canvas: Canvas, text: String) {
        // 精确尺寸配置
        KeyTextStyle.fitTextSize(
            mCenterTextPaint,
            text,
            KeyTextStyle.scaleLargeTextSize((touchRadius * 2).toInt()),
            touchRadius * 2 * 0.773f
        )

        // 精确字符分析
        val (firstLine, secondLine) = if (text.length == 4 && TextWidth.measureWidth(text) == 4f) {
            text.substring(0, 2) to text.substring(2)
        } else {
            "" to ""
        }

        val finalText = if (firstLine.isNotEmpty()) {
            "${firstLine}\n${secondLine}" // 严格两行结构
        } else {
            text
        }

        // 精确宽度计算
        val textWidth = if (firstLine.isNotEmpty()) {
            (mCenterTextPaint.measureText(firstLine)
                .coerceAtLeast(mCenterTextPaint.measureText(secondLine)) + 0.5f).roundToInt()
        } else {
            (mCenterTextPaint.measureText(finalText) + 0.5f).roundToInt()
        }

        // 精确绘制控制
        canvas.run {
            save()

            // Fixed tag key under which the last built StaticLayout is kept on this view; getTag
            // and setTag both use it.
            val layoutKey = -232053130
            // The cached layout is reused only if both its text and its width match. Otherwise a
            // centered layout is built and stored under the same tag.
            val layout = (getTag(layoutKey) as? StaticLayout)?.takeIf {
                it.text == finalText && it.width == textWidth
            } ?: StaticLayout.Builder.obtain(
                finalText, 0, finalText.length,
                mCenterTextPaint, textWidth
            )
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build().also {
                    setTag(layoutKey, it)
                }

            // Moves the origin so the layout's center lands on the knob center.
            translate(
                stickX - layout.width * 0.5f,
                stickY - layout.height * 0.5f
            )

            layout.draw(this)
            restore()
        }
    }

    /**
     * Lays the caption out in a box w = touchRadius * 1.5 wide and 0.36 * w tall near the bottom
     * of the knob. For touchRadius 100: w = 150, h = 54, and top = stickY + 77.3 - 50.22. The text
     * size is fitted to w * 0.5 = 75 px.
     */
    private fun drawCenterTextWithOutline(canvas: Canvas, text: String) {
        KeyTextStyle.fitTextSize(
            mDescPaint,
            text,
            KeyTextStyle.scaleLargeTextSize((touchRadius * 1.5f).toInt()),
            touchRadius * 1.5f * 0.5f
        )
        val w = touchRadius * 1.5f
        val h = touchRadius * 1.5f * 0.36f
        val l = stickX
        val t = stickY + touchRadius * 0.773f - h * 0.93f
        // Adding half the box height and half of |ascent + descent| to the top centers the glyphs
        // vertically in the box.
        val descStringY: Float = h / 2 + abs(mDescPaint.ascent() + mDescPaint.descent()) / 2
        // The box's left edge is stickX - w/2, so this works out to stickX - textWidth/2, which
        // centers the text horizontally on the knob.
        val descStringX = l - w / 2 + (w - mDescPaint.measureText(text)) / 2
        KeyTextStyle.drawOutlinedText(
            canvas,
            text,
            descStringX,
            t + descStringY,
            mDescPaint
        )
    }

    /**
     * Callers must check graphicsBitmap first, because it is read through !!.
     */
    private fun drawBitmapWithCenter(canvas: Canvas) {
        val left = stickX - graphicsBitmap!!.width * 0.5f
        val top = stickY - graphicsBitmap!!.height * 0.5f
        canvas.drawBitmap(graphicsBitmap!!, left, top, null)
    }

    fun setRunLock(runLockEnable: Boolean) {
        updateRunLockState(runLockEnable)
    }

    /**
     * Creates the helper only once, with the width and the view's current y. Its listener is set
     * again on each enable, and it forwards the helper's synthetic input to the proxy with
     * sendEventOnly. Disabling clears the helper and drops it, which also turns shouldIntercept
     * off.
     */
    private fun updateRunLockState(runLockEnable: Boolean) {
        if (runLockEnable) {
            if (runLockController == null) {
                runLockController = JoystickRunLockHelper(layoutParams.width, y)
            }
            runLockController!!.setListener { dx, dy, action ->
                (touchListener as BaseJoystickTouchProxy).sendEventOnly(
                    this, action, dx, dy
                )
            }
        } else {
            runLockController?.apply {
                clear() // 清除控制器状态
                runLockController = null
            }
        }
    }

    /**
     * Starts two 200 ms animators from the current knob position back to centerPoint, and each
     * frame writes one axis and redraws. onJoystickChanged detaches their update listeners on
     * ACTION_MOVE so a new drag is not pulled back mid-move.
     */
    private fun animateStickToCenter() {
        xAnimator = ValueAnimator.ofFloat(stickX, centerPoint!!.x.toFloat()).setDuration(200L)
        xAnimator!!.start()
        xAnimator!!.addUpdateListener { animation ->
            stickX = animation.animatedValue as Float
            invalidate()
        }
        yAnimator = ValueAnimator.ofFloat(stickY, centerPoint!!.y.toFloat()).setDuration(200L)

        yAnimator!!.start()
        yAnimator!!.addUpdateListener { buttonAnimation ->
            stickY = buttonAnimation.animatedValue as Float
            invalidate()
        }
    }

    /**
     * Never claims anything without a run-lock helper. A DOWN accepted by checkTouchDown starts a
     * claimed gesture. That gesture's UP or CANCEL is still claimed and also ends the claim, so
     * the next DOWN is tested again.
     */
    override fun shouldIntercept(event: MotionEvent): Boolean {
        val controller = runLockController ?: return false

        return if (touchConsumed) {
            when (event.action) {
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> touchConsumed = false
            }
            true
        } else {
            if (event.action == MotionEvent.ACTION_DOWN &&
                controller.checkTouchDown(
                    event.x,
                    event.y,
                    layoutParams.width,
                    y
                )
            ) {
                touchConsumed = true
                return true
            }
            false
        }
    }

    /**
     * Drops only an ACTION_DOWN outside the input circle that does not come from a virtual source.
     * Later moves are not filtered, so a drag may leave the circle.
     */
    override fun shouldSkip(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        if (!mInputValidRegion.contains(x, y)
            && event.action == MotionEvent.ACTION_DOWN && !GameKeySupport.isVirtualSource(event)
        ) {
            Logger.warn("JoystickView", "onTouch regin is invalid!", 407, "_BaseJoystickView.kt")
            return true
        }
        return false
    }


    fun setIndex(index: Int) {
        this.mIndex = index
    }

    /**
     * 处理半控摇杆的事件，进行相对偏移
     *
     * @param event        事件
     * @param distanceLeft 相对屏幕左边距离多远
     */
    fun touchFromHalfControl(event: MotionEvent, distanceLeft: Int) {
        // Example with width 300, height 400, a DOWN at (500, 600) and distanceLeft 0: x becomes
        // 350 and y becomes 600 - 400 + 150 = 350. The event is then forwarded at (150, 250),
        // which is centerPoint.
        Logger.debug("JoystickView", "touchFromHalfControl event=$event", 515, "_BaseJoystickView.kt")
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN) {
            val w = width shr 1
            this.x = event.x - w + distanceLeft
            val v = event.y - height + w
            // y is floored at -height + width + 2 * GamepadSize.iconSize.
            this.y = max(v, -height + width + GamepadSize.iconSize * 2f)
        }
        val l = touchListener
        if (l is BaseJoystickTouchProxy) {
            // Reads this.x after any repositioning above, so the coordinates forwarded for a DOWN
            // are relative to the new position.
            l.executeInputEvent(this, action, event.x - x + distanceLeft, event.y - this.y)
        }
    }

    /**
     * Resets all geometry from layoutParams and puts the knob back at center. Width 300 and height
     * 400 give edgeRadius 150, touchRadius 100, ballRadius 120 and centerPoint (150, 250).
     */
    private fun initData() {
        val size = layoutParams.width
        Logger.info("JoystickView", "initialData size=$size", 231, "_BaseJoystickView.kt")
        edgeRadius = (size * 0.5).toInt()
        touchRadius = edgeRadius / getTouchCircleScale() //计算实际响应半径
        ballRadius = edgeRadius - (0.2028 * size / 2).toInt()
        val half = size shr 1
        centerPoint = Point(half, layoutParams.height - half)
        stickX = centerPoint!!.x.toFloat()
        stickY = centerPoint!!.y.toFloat()
        angle = -1.0
    }

    private fun loadKeyImage() {
        // 获取摇杆按键数据并检查有效性
        val keyModel =
            GameKeyInternalService.sessionData.getKeyModel(mIndex)
        // With no image the bitmap is cleared and resources are rebuilt, so the knob switches back
        // to a drawable that fits the text or icon state.
        if (!GameKeyInternalService.keyMapper.hasKeyImage(keyModel)) {
            // 无效资源处理
            graphicsBitmap = null
            initResources()
            invalidate()
            return
        }

        // 获取图片地址
        val rawImagePath =
            GameKeyInternalService.keyMapper.getKeyImagePath(
                keyModel
            )
        // 加载图片
        Glide.with(context)
            .load(
                rawImagePath
            ).into(
                object : ImageTarget<Drawable?>() {
                    // Runs later than loadKeyImage and reads touchRadius at that time. The longest
                    // side is scaled to touchRadius * 2 * 0.773. For a GIF only the first frame is
                    // kept. Any other drawable type returns early, so graphicsBitmap and the knob
                    // drawable stay unchanged.
                    override fun onResourceReady(drawable: Drawable, animation: Transition<in Drawable?>?) {
                        val size = (touchRadius * 2 * 0.773f).toInt()

                        graphicsBitmap = when (drawable) {
                            is BitmapDrawable -> scaleBitmap(
                                drawable.bitmap,
                                size
                            ) // 普通图片处理
                            is GifDrawable -> scaleBitmap(
                                drawable.firstFrame,
                                size
                            ) // GIF首帧处理
                            else -> return // 不支持的类型
                        }

                        Logger.debug(
                            "JoystickView",
                            "onLoad mBitmapGraphics:${graphicsBitmap}",
                            202,
                            "_BaseJoystickView.kt"
                        )

                        // Rebuilding the resources switches the knob to the blank drawable now
                        // that an image is present. postInvalidate is used because it may be
                        // called from any thread.
                        initResources()
                        postInvalidate()
                    }
                }
            )
    }

    /**
     * Keeps the aspect ratio and makes the longest side targetSize: 400x200 with target 154 gives
     * 154x77, and a square gives 154x154.
     */
    private fun scaleBitmap(source: Bitmap, targetSize: Int): Bitmap {
        val (dstWidth, dstHeight) = when {
            source.width > source.height -> {
                targetSize to (targetSize * source.height.toFloat() / source.width).toInt()
            }

            source.width < source.height -> {
                (targetSize * source.width.toFloat() / source.height).toInt() to targetSize
            }

            else -> targetSize to targetSize
        }
        return Bitmap.createScaledBitmap(source, dstWidth, dstHeight, true)
    }

    /**
     * initData must come first because initResources and updateRegions read its radii and center.
     * If initResources returned early, the rect uses edgeRadius * 2 as the base height. The rect
     * is a width-sided square whose top is layoutParams.height - base height.
     */
    fun updateLayout() {
        initData()
        initResources()
        updateRegions()
        val height = baseBitmap?.height ?: (edgeRadius * 2)
        physicalRect.set(
            0f,
            (layoutParams.height.toFloat() - height),
            layoutParams.width.toFloat(),
            layoutParams.width.toFloat() + (layoutParams.height.toFloat() - height)
        )
    }

    /**
     * 拖动响应,每次回调触发一次
     */
    override fun onJoystickChanged(x: Float, y: Float, angle: Double, action: Int) {
        // The angle is stored for every action. The run-lock helper sees the event first, and if
        // it handles an UP or CANCEL the knob is left where it was released instead of returning
        // to center.
        this.angle = angle
        var handled = false
        if (runLockController?.handleTouch(x, y, action, layoutParams.width, this.y) == true) {
            handled = true
        }

        when (action) {
            MotionEvent.ACTION_MOVE -> {
                xAnimator?.removeAllUpdateListeners()
                yAnimator?.removeAllUpdateListeners()
                updateStickPos(x, y)
            }

            MotionEvent.ACTION_DOWN -> {
                updateStickPos(x, y)
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (!handled) {
                    animateStickToCenter()
                }
            }
        }
    }

    /**
     * A point outside the ball region is projected onto the ballRadius circle. With center (150,
     * 250), ballRadius 120 and a touch at (450, 250): dx = 300 and dResult = 300, so stickX = 270
     * and stickY = 250.
     */
    private fun updateStickPos(x: Float, y: Float) {
        if (mBallRegion.contains(x.toInt(), y.toInt())) {
            stickX = x
            stickY = y
            Log.i("JoystickView", "updateStickPos_contains() stickX=$stickX, stickY=$stickY")
        } else {
            val dx = x - centerPoint!!.x
            val dy = y - centerPoint!!.y
            val dxSquare = dx.toDouble().pow(2.0)
            val dySquare = dy.toDouble().pow(2.0)
            val dResult = sqrt(dxSquare + dySquare).toFloat()
            stickX = centerPoint!!.x + ballRadius * dx / dResult
            stickY = centerPoint!!.y + ballRadius * dy / dResult
            Log.i(
                "JoystickView", "updateStickPos_else() stickX=" + ballRadius * dx / dResult +
                        ", stickY=" + ballRadius * dy / dResult
            )
        }
        invalidate()
    }

    /**
     * Skipped while the radii are not yet set, or when there is no key model; the bitmaps then
     * stay null and onDraw tries again on each frame. The knob is blank when an image or an
     * enabled description will be drawn over it. Otherwise operType 5 selects the alternative knob
     * drawable. Every call decodes and scales new bitmaps and replaces the fields.
     */
    private fun initResources() {
        if (edgeRadius <= 0 || touchRadius <= 0f) {
            Logger.warn("JoystickView", "initialRes mEdgeRadius is invalid, return", 254, "_BaseJoystickView.kt")
            return
        }
        val key = GameKeyInternalService.sessionData.getKeyModel(mIndex) ?: return
        stickDrawableRes = when {
            graphicsBitmap != null -> R.drawable.joystick_stick_blank
            GameKeySupport.isKeyDataEnabled(mIndex) -> {
                val desc = key.keyData.buttonDesc as CharSequence?
                if (desc != null && desc.isNotEmpty()) {
                    R.drawable.joystick_stick_blank
                } else {
                    if (key.keyData.operType == 5) {
                        R.drawable.joystick_stick_alt
                    } else {
                        R.drawable.joystick_stick
                    }
                }
            }

            else -> {
                if (key.keyData.operType == 5) {
                    R.drawable.joystick_stick_alt
                } else {
                    R.drawable.joystick_stick
                }
            }
        }
        // Base and direction bitmaps are 2 * edgeRadius squares, and the knob is 2 * touchRadius,
        // so 300 and 200 px for width 300.
        baseBitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(
                resources,
                getBaseDrawableRes()
            ),
            edgeRadius shl 1,
            edgeRadius shl 1,
            true
        )
        stickBitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(
                resources,
                getStickDrawableRes()
            ),
            (touchRadius * 2).toInt(),
            (touchRadius * 2).toInt(),
            true
        )
        directionBitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(
                resources,
                getDirectionDrawableRes()
            ), edgeRadius shl 1, edgeRadius shl 1, true
        )
    }

    /**
     * Returns 0 while the view is in the key-adding state or when there is no key model; otherwise
     * it returns the model's rockerCtrl.
     */
    private fun getRockerCtrl(): Int {
        var rockerCtrl = 0
        if (GameKeySupport.isKeyModelAdding(this)) {
            Logger.info(TAG, "getRockerCtrl in zoom dialog", 106, "_BaseJoystickView.kt")
            return rockerCtrl
        }
        val keyModel =
            GameKeyInternalService.sessionData.getKeyModel(mIndex)
        if (keyModel != null) {
            rockerCtrl = keyModel.rockerCtrl
        }
        Logger.info(TAG, "getRockerCtrl rockerCtrl=$rockerCtrl", 111, "_BaseJoystickView.kt")
        return rockerCtrl
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyEditEvent(event: KeyEditEvent) {
        // Reacts only to edits of its own index, and only when the event's adding flag matches
        // this view's adding state.
        if (event.index == mIndex &&
            GameKeySupport.isKeyModelAdding(this) == event.isAdding
        ) {
            updateLayout()
            loadKeyImage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyModeChangedAction(event: KeyModeChangedEvent) {
        // Mode 2 hides the joystick and keeps its space; every other mode shows it and redraws.
        when (event.mode) {
            2 -> {
                visibility = INVISIBLE
            }

            else -> {
                invalidate()
                visibility = VISIBLE
            }
        }
    }

    /**
     * Runs off the main thread and touches only the key model. Only keys that pass isLockableKey
     * are changed: the posting view gets rockerCtrl 1 and every other view gets 0, which is then
     * written back with updateKeyModel.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onLeftHalfJoystickAttachEvent(event: LeftHalfJoystickAttachEvent) {
        if (GameKeySupport.isKeyModelAdding(
                this
            )
        ) {
            Logger.info("JoystickView", "onLeftHalfJoystickAttachEvent in zoom dialog", 567, "_BaseJoystickView.kt")
            return
        }
        val sessionData = GameKeyInternalService.sessionData
        val keyModel =
            sessionData.getKeyModel(mIndex)
        if (GamePadUtils.isLockableKey(keyModel)) {
            keyModel!!.rockerCtrl = if (this@BaseJoystickView == event.view) {
                1
            } else {
                0
            }
            sessionData.updateKeyModel(mIndex, keyModel)
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onRightHalfJoystickAttachEvent(event: RightHalfJoystickAttachEvent) {
        if (GameKeySupport.isKeyModelAdding(
                this
            )
        ) {
            Logger.info("JoystickView", "onRightHalfJoystickAttachEvent in zoom dialog", 582, "_BaseJoystickView.kt")
            return
        }
        val sessionData = GameKeyInternalService.sessionData
        val keyModel = sessionData.getKeyModel(mIndex)
        if (GamePadUtils.isJoystickKey(keyModel)) {
            keyModel!!.rockerCtrl = if (this@BaseJoystickView == event.view) {
                2
            } else {
                0
            }
            sessionData.updateKeyModel(mIndex, keyModel)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRunLockStatusChangeEvent(event: RockerStateEvent) {
        if (GameKeySupport.isKeyModelAdding(
                this
            )
        ) {
            Logger.info("JoystickView", "onRunLockStatusChangeEvent in zoom dialog", 597, "_BaseJoystickView.kt")
            return
        }
        runLockController?.alignViewBottom(this)
        val gameKeyService = GameKeyInternalService
        val sessionData = gameKeyService.sessionData
        val keyModel = sessionData.getKeyModel(mIndex)

        keyModel!!.runLockDisable = this != event.view
        if (this != event.view) {
            layoutParams.height = layoutParams.width
        }

        updateRunLockState(GamePadUtils.isRunLockable(GameKeyInternalService.sessionData.getKeyModel(mIndex)))
        GamePadUtils.transformKeyPosition(this, keyModel)
        KeyLayoutParamsUtils.applyLayoutParams(this, keyModel)
        updateLayout()
    }
}
