/*
 * Draws one group key as a circular custom View and decides which touches it accepts. init stores
 * the index, fills the key model's children and sets visibility. When all graphics are ready, init
 * also creates a graphics engine whose callback redraws the view. Each onDraw looks the key model
 * up by index and picks one of four lazily built painters from the child count and the session
 * mode, passing the pressed state, the selected sector and two bitmaps. A GroupButtonTouchProxy
 * set through setOnTouchListener calls onPressed, onReleased and onPositionChanged. Touch
 * filtering goes through shouldSkip, which builds the circular regions on first use.
 */
package com.talmero.pcgo.eltania.key.view.group

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.config3.AppLogger
import com.talmero.pcgo.eltania.R
import im.events.KeyEditEvent
import im.events.KeyModeChangedEvent
import app.gamekey.GameKeyInternalService
import app.keyconfig.util.GamePadUtils
import log.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import game.keysubline.CanvasOverlay
import app.eltania.painter.BaseGroupPainter
import app.eltania.painter.EmptyGroupPainter
import app.eltania.painter.GroupGraphicsEngine
import app.eltania.painter.MultipleGroupEditPainter
import app.eltania.painter.MultipleGroupNormalPainter
import app.eltania.painter.SingleGroupPainter
import app.gamekey.touch.AbsKeyTouchProxy
import app.gamekey.touch.GroupButtonTouchProxy
import app.gamekey3.GameKeySupport
import app.keyconfig.util.KeyTextStyle
import pelbevio.nano.Gameconfig.KeyModel

@StabilityInferred(parameters = 0)
class GroupButtonView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle), AbsKeyTouchProxy.TouchFilter, GroupButtonTouchProxy.OnKeyDrawListener, CanvasOverlay {

    /**
     * Full circular hit area. It is null until updateTouchRegions runs, and containsPoint outside
     * normal mode needs it built first.
     */
    private var touchRegion: Region? = null

    /**
     * Center in view coordinates at half width and half height. It is null until updateCenterPoint
     * runs.
     */
    var centerPoint: Point? = null
        private set

    /**
     * Stays null when graphics were not ready at init. The painters then receive null, and
     * refreshPainter returns null.
     */
    private var graphicsEngine: GroupGraphicsEngine? = null

    private var isHighlighted = false
    private var index = 0
    /**
     * Sector chosen through the touch proxy. -1 means none, and onReleased restores it.
     */
    private var position = -1

    companion object {
        private const val TAG = "GroupButtonView"
    }

    /**
     * Decoded at construction, recycled on every detach and decoded again in onAttachedToWindow.
     */
    private var normalBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.o)
    private var selectBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.p)

    override val physicalRegionPaint: Paint by lazy { KeyTextStyle.createFillPaint() }

    /**
     * setLayoutParams keeps this at 0,0 to the layout width and height.
     */
    override val physicalRect: RectF by lazy { RectF() }

    /**
     * 将按钮触摸区域，进行一次细分，以便区别触摸摇杆或方向键中心小球时，按键的显示效果
     */
    private val touchBallRegion: Region by lazy { Region() }

    /**
     * 按键没有绑定时的绘围器
     */
    private val emptyPainter: EmptyGroupPainter by lazy {
        // A lazy painter keeps the index, and for the other three painters the engine, seen on
        // first access. Values that init sets later do not reach a painter that is already built.
        EmptyGroupPainter(index)
    }

    /**
     * 按键绑定了单个键位时的绘围器
     */
    private val singlePainter: SingleGroupPainter by lazy {
        SingleGroupPainter(index, graphicsEngine)
    }

    /**
     * 编辑模式的组合键绘围器
     */
    private val multipleEditPainter: MultipleGroupEditPainter by lazy {
        MultipleGroupEditPainter(index, graphicsEngine)
    }

    /**
     * 普通模式下的组合键绘围器
     */
    private val multipleNormalPainter: MultipleGroupNormalPainter by lazy {
        MultipleGroupNormalPainter(index, graphicsEngine)
    }

    fun getHalfHeight(): Int {
        // Needs layoutParams to be set. shr 1 halves the value, so a height of 201 gives 100.
        return layoutParams.height shr 1
    }

    fun getHalfWidth(): Int {
        return layoutParams.width shr 1
    }

    fun init(index: Int, keyModel: KeyModel) {
        this.index = index
        GameKeySupport.fillChildKeyModels(keyModel)

        val isAllGraphicsReady = GameKeyInternalService.getKeyMapper().isAllGraphicsReady()
        Logger.debug(
            TAG,
            "init index:$index graphicsId:${keyModel.keyData.graphicsId} isAllGraphicsReady:$isAllGraphicsReady",
            79,
            "_GroupButtonView.kt"
        )

        updateVisibility()

        // The engine is created only here. postInvalidate in the callback lets redraw requests
        // come from any thread.
        if (isAllGraphicsReady) {
            graphicsEngine = GroupGraphicsEngine(context, index)
            graphicsEngine?.let { engine ->
                engine.loadGraphics()
                engine.setCallback { postInvalidate() }
            }
        }
    }

    /**
     * 默认组件在创建时，并未在操作界面上，所以需要单独测量
     */
    fun ensureRegions() {
        // Each part is built only once here. Later size changes must go through updateTouchRegions
        // and updateCenterPoint directly, as the event handlers do.
        if (touchRegion == null) {
            updateTouchRegions()
        }

        if (centerPoint == null) {
            updateCenterPoint()
        }
    }

    fun containsPoint(x: Float, y: Float): Boolean {
        // In normal mode only the inner ball counts as a hit. In other modes the whole circle
        // does.
        return if (GameKeyInternalService.getSessionStore().isNormalMode()) {
            isInTouchBall(x, y)
        } else {
            touchRegion!!.contains(x.toInt(), y.toInt())
        }
    }

    fun isInTouchBall(x: Float, y: Float): Boolean {
        return touchBallRegion.contains(x.toInt(), y.toInt())
    }

    override fun onAttachedToWindow() {
        Logger.debug("GroupButtonView", "onAttachedToWindow", 111, "_GroupButtonView.kt")
        super.onAttachedToWindow()
        AppLogger.registerSafely(this)
        // Resources released by an earlier detach are restored here.
        if (normalBitmap.isRecycled || selectBitmap.isRecycled) {
            normalBitmap = BitmapFactory.decodeResource(resources, R.drawable.o)
            selectBitmap = BitmapFactory.decodeResource(resources, R.drawable.p)
            graphicsEngine?.let { engine ->
                engine.loadGraphics()
                engine.setCallback { postInvalidate() }
            }
        }
    }

    override fun onDetachedFromWindow() {
        AppLogger.unregisterSafely(this)
        super.onDetachedFromWindow()

        Logger.debug("GroupButtonView", "onDetachedFromWindow", 119, "_GroupButtonView.kt")
        normalBitmap.recycle()
        selectBitmap.recycle()

        // Released graphics are loaded again by onAttachedToWindow if the view returns.
        graphicsEngine?.release()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The model is fetched fresh for each frame, so drawing follows the session data. A
        // missing model draws nothing.
        val keyModel = GameKeyInternalService.getSessionData().getKeyModel(index)
        if (keyModel == null) {
            return
        }

        var painter: BaseGroupPainter? = null
        val childCount = keyModel.childKeymodel?.size ?: 0

        // Zero children draw the empty painter only in neaten mode. One child uses the single
        // painter in any mode. Two or more children use the normal painter in normal mode and the
        // edit painter otherwise.
        if (childCount == 0) {
            if (GameKeyInternalService.getSessionStore().isNeatenMode()) {
                // 按键整理模式
                painter = emptyPainter
            } else {
                // 按键编辑，或普通模式
                return
            }
        } else if (childCount == 1) {
            // 单键绘围器
            painter = singlePainter
        } else {
            if (GameKeyInternalService.getSessionStore().isNormalMode()) {
                painter = multipleNormalPainter
            } else {
                painter = multipleEditPainter
            }
        }

        // The region overlay is drawn first so the painter's output lies on top of it.
        if (shouldDrawRegion(this)) {
            drawPhysicalRegion(canvas)
        }

        painter.draw(this, canvas, childCount, keyModel, position, normalBitmap, selectBitmap, isHighlighted)
    }

    /*-------------- dispatch event -----------*/
    override fun onPressed() {
        isHighlighted = true
        invalidate()
    }

    override fun onReleased() {
        isHighlighted = false
        // Clearing the sector together with the highlight means the next press starts with no
        // sector selected.
        position = -1
        invalidate()
    }

    // The group edit listener selects a sector under this name.
    fun setSelectedPosition(position: Int) = onPositionChanged(position)

    override fun onPositionChanged(position: Int) {
        this.position = position
        invalidate()
    }

    /**
     * Regions are ensured first because this view may not have been measured on the operating
     * screen. Only an ACTION_DOWN outside the region is rejected. Moves and ups of an accepted
     * gesture pass even outside it.
     */
    override fun shouldSkip(event: MotionEvent): Boolean {
        ensureRegions()
        if (!containsPoint(event.x, event.y) && event.action == MotionEvent.ACTION_DOWN) {
            Logger.info("GroupButtonView", "onTouch regin is invalid!", 130, "_GroupButtonView.kt")
            return true
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Raises this view above its siblings in the parent, so a pressed, overlapping group
            // key draws and sits on top.
            bringToFront()
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyEditEvent(event: KeyEditEvent) {
        // Ignores events whose adding flag differs from this view's adding state.
        if (GameKeySupport.isKeyModelAdding(this) != event.isAdding) {
            return
        }

        val keyModel = GameKeyInternalService.getSessionData().getKeyModel(index)
        // Only the view with the matching index and a model carrying key data rebuilds its regions
        // and reloads graphics.
        if (keyModel?.keyData != null && event.index == index) {
            updateTouchRegions()
            updateCenterPoint()
            refreshPainter()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyModeChangedAction(action: KeyModeChangedEvent) {
        Logger.info("GroupButtonView", "onKeyModeChangedAction mode=${action.mode}", 268, "_GroupButtonView.kt")
        updateVisibility()

        if (graphicsEngine != null) {
            graphicsEngine!!.loadGraphics()
        }
        // Regions are rebuilt, but the center point is not recalculated here.
        updateTouchRegions()
    }

    fun refreshPainter(): Unit? {
        // Returns null when there is no engine. Otherwise it returns what loadGraphics returns.
        return graphicsEngine?.loadGraphics()
    }

    fun updateCenterPoint() {
        centerPoint = Point(getHalfWidth(), getHalfHeight())
    }

    fun updateTouchRegions() {
        // Example for a 200 by 200 view: w and h are 100, the circle has radius 100 at (100,100),
        // and the clip square is (0,0,200,200). The radius is always half the width, even when the
        // height differs.
        val w = getHalfWidth()
        val h = getHalfHeight()
        val point = Point(w, h)
        val path1 = Path()
        path1.addCircle(
            point.x.toFloat(),
            point.y.toFloat(),
            w.toFloat(),
            Path.Direction.CW
        )
        val rect = Region(
            point.x - w,
            point.y - w,
            point.x + w,
            point.y + w
        )
        // setPath clips the circle to the square region. touchRegion gets a new Region on each
        // call, while touchBallRegion is reused and overwritten.
        touchRegion = Region()
        touchRegion!!.setPath(path1, rect)

        // 将按钮触摸区域，进行一次细分，以便区别触摸摇杆或方向键中心小球时，按键的显示效果
        val circleSize = (w * 0.35f).toInt()

        val switchRegion = Path()
        switchRegion.addCircle(
            point.x.toFloat(),
            point.y.toFloat(),
            circleSize.toFloat(),
            Path.Direction.CW
        )
        val switchRect = Region(
            point.x - circleSize,
            point.y - circleSize,
            point.x + circleSize,
            point.y + circleSize
        )
        touchBallRegion.setPath(switchRegion, switchRect)
    }

    fun updateVisibility() {
        val isNeatenMode = GameKeyInternalService.getSessionStore().isNeatenMode()
        // 这个按键正在编辑中，完全可见
        val editingIndex = GameKeyInternalService.getInputHandler().getEditingIndex()
        Logger.info(
            "GroupButtonView",
            "updateVisible neatenMode=$isNeatenMode, mIndex=$index, editingIndex=$editingIndex",
            94,
            "_GroupButtonView.kt"
        )

        // In neaten mode every group key except the one being edited hides. INVISIBLE keeps the
        // view's layout space.
        visibility = if (isNeatenMode && index != editingIndex) {
            INVISIBLE
        } else {
            VISIBLE
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        physicalRect.set(0f, 0f, params.width.toFloat(), params.height.toFloat())
    }

    override fun setOnTouchListener(l: OnTouchListener) {
        // Draw callbacks reach this view only when the listener is a GroupButtonTouchProxy. Any
        // other listener is only set.
        super.setOnTouchListener(l)
        (l as? GroupButtonTouchProxy)?.setOnKeyDrawListener(this)
    }
}
