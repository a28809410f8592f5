/*
 * Hosts a renderer's view for one game media session and starts or pauses the session through
 * MediaController as the view is attached, detached, resumed or paused. On attach it registers for
 * events, sets up the game node and, only if that succeeds, builds the renderer, wires listeners
 * and starts the game; detach undoes these and releases the renderer. A ZoomOptModeEvent turns a
 * zoom mode on or off, in which pinch, drag and tap change the render view's scale and translation
 * or become clicks sent to the session. previousScale carries the scale between pinch callbacks
 * and tap mapping.
 */
package com.talmero.dygamemedia.lib.media

import log.Logger
import render.MediaRenderer
import render.RendererFactory
import point.PointUtils
import app.util2.ResourceUtil
import org.greenrobot.eventbus.Subscribe
import app.config3.AppLogger
import app.keyvalue.ZoomOptModeEvent
import app.media.control.MediaController
import android.content.Context
import android.text.Html
import android.util.Pair
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.talmero.dygamemedia.lib.api.GameMediaSvr
import com.talmero.dygamemedia.library.R
import com.talmero.dygamemedia.library.databinding.GameMediaViewBinding
import com.dy.fenriria.render.RendererCommon
import com.dalvenix.core.service.ServiceManager
import pelbevio.nano.Common
import pelbevio.nano.NodeExt
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.ThreadMode

/**
 * 云游戏播放界面
 *
 * @param sessionType 会话类型
 */

class MediaView(
    context: Context,
    val sessionType: Int,
    private val nodeInfo: NodeExt.NodeInfo,
    private val nodeToken: String,
    private val renderType: Int,
    private val accelerateLine: Common.SvrAddr?
) : FrameLayout(context), ScaleGestureDetector.OnScaleGestureListener,
    LifecycleObserver {
    private val binding: GameMediaViewBinding
    /**
     * Created by initRenderView and set to null on detach; every scale and translation read or
     * write goes through this renderer's view.
     */
    private var renderer: MediaRenderer? = null
    private var scaleDetector: ScaleGestureDetector? = null
    private var gestureDetector: GestureDetector? = null

    /**
     * 是否已开启缩放操作模式
     */
    private var zoomVisible = false

    /**
     * 进入缩放模式时保存的变换, 取消时回退
     */
    private var savedScale = 1.0f
    private var savedTranslationX = 0.0f
    private var savedTranslationY = 0.0f
    /**
     * The last scale applied by a pinch, starting at 1; calculateScale steps from it, reset sets
     * it back to 1 and cancel sets it to savedScale.
     */
    private var previousScale = 1.0f
    private val presenter: MediaController

    /**
     * The layout is inflated into this view first, so bind can find its child views.
     */
    init {
        presenter = MediaController()
        LayoutInflater.from(context).inflate(R.layout.game_media_view, this)
        binding = GameMediaViewBinding.bind(this)
    }

    /**
     * 注册消息和生命周期监听
     */
    private fun registerEventBus() {
        AppLogger.registerSafely(this)
        // The lifecycle observer is added only when the context is a ComponentActivity; otherwise
        // onResume and onPause are never called.
        if (context is ComponentActivity) {
            (context as ComponentActivity).lifecycle.addObserver(this)
        }
    }

    /**
     * 注销消息和生命周期监听
     */
    private fun unregisterEventBus() {
        AppLogger.unregisterSafely(this)
        if (context is ComponentActivity) {
            (context as ComponentActivity).lifecycle.removeObserver(this)
        }
    }

    /**
     * 初始化渲染View
     */
    fun initRenderView() {
        Logger.info(
            "MediaView",
            "initMediaRenderView hash:" + this.hashCode() + ", mRenderType=" + renderType,
            104,
            "_MediaView.kt"
        )
        // Clearing first means a repeated call replaces the render view instead of stacking a
        // second one.
        binding.renderContainer.removeAllViews()
        renderer = RendererFactory.create(
            renderType,
            context
        )
        // If the factory returns null, nothing is added and renderer stays null.
        renderer?.let {
            binding.renderContainer.addView(it.getMediaRenderView())
        }
    }

    /**
     * 初始化监听器
     */
    private fun initListeners() {
        scaleDetector = ScaleGestureDetector(context, this)
        gestureDetector = GestureDetector(context, GestureListener())
        // Long press is turned off, so a held finger gives no long-press callback; taps arrive
        // through onSingleTapConfirmed.
        gestureDetector!!.setIsLongpressEnabled(false)

        //点击保存
        binding.saveButton.setOnClickListener {
            Logger.info("MediaView", "clickSave send OnZoomOptMode", 129, "_MediaView.kt")
            // Save keeps the current transform; the posted event comes back through onZoomOptMode,
            // which hides the zoom layout.
            AppLogger.postCallback(ZoomOptModeEvent(false))
        }

        //点击重置
        binding.resetButton.setOnClickListener {
            Logger.info("MediaView", "clickReset", 133, "_MediaView.kt")
            // Reset returns to the untransformed view but stays in zoom mode.
            applyTransform(1.0f, 0.0f, 0.0f)
            previousScale = 1.0f
        }

        //点击取消, 应用上次的transform, 并退出编辑模式
        binding.cancelButton.setOnClickListener {
            Logger.info("MediaView", "clickCancel send OnZoomOptMode", 137, "_MediaView.kt")
            // Restores the snapshot taken by setZoomVisible when zoom mode was entered, then
            // leaves zoom mode.
            applyTransform(savedScale, savedTranslationX, savedTranslationY)
            previousScale = savedScale
            AppLogger.postCallback(ZoomOptModeEvent(false))
        }
    }

    /**
     * 设置缩放视图是否可见
     * 缩放视图包括底部保存, 重置按钮
     */
    private fun setZoomVisible(zoom: Boolean) {
        zoomVisible = zoom
        //保存现有的状态, 便于取消时进行回退
        renderer?.let {
            // The snapshot is taken on both entering and leaving; only the X scale is read because
            // both axes are always scaled together.
            savedScale = it.getViewScaleX()
            savedTranslationX = it.getViewTranslationX()
            savedTranslationY = it.getViewTranslationY()
        }
        // INVISIBLE hides the buttons but keeps their layout space.
        binding.zoomLayout.visibility =
            if (zoomVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 校准偏移量
     */
    private fun fixTranslation(scale: Float) {
        val offsetX = getOffsetX(scale)
        val offsetY = getOffsetY(scale)
        val dx = renderer?.getViewTranslationX() ?: 0f
        val dy = renderer?.getViewTranslationY() ?: 0f
        // The view may be shifted at most half its overflow to each side, so if |dx| or |dy|
        // passes that, both axes move toward zero by half the size lost. Example: width 1000,
        // previousScale 1.5, new scale 1.2, dx 180: offsetX 200 < 360, fix 0.3*1000/2 = 150, dx
        // becomes 30.
        if (offsetX < abs(dx * 2) || offsetY < abs(dy * 2)) {
            val fixOffsetX = (previousScale - scale) * renderer!!.getViewWidth() / 2
            val fixOffsetY = (previousScale - scale) * renderer!!.getViewHeight() / 2
            Logger.debug(
                "MediaView",
                "fix mPreScale=%f, scale=%f,   offsetX=%f, offsetY=%f",
                arrayOf<Any>(
                    previousScale,
                    scale,
                    offsetX,
                    offsetY
                ),
                292,
                "_MediaView.kt"
            )

            // The sign picks the direction toward zero; a translation of exactly 0 is left alone.
            if (dx < 0) {
                renderer?.setViewTranslationX(dx + fixOffsetX)
            } else if (dx > 0) {
                renderer?.setViewTranslationX(dx - fixOffsetX)
            }
            if (dy < 0) {
                renderer?.setViewTranslationY(dy + fixOffsetY)
            } else if (dy > 0) {
                renderer?.setViewTranslationY(dy - fixOffsetY)
            }
        }
    }

    /**
     * 计算缩放比例
     */
    private fun calculateScale(detector: ScaleGestureDetector): Float {
        val spanPre = detector.previousSpan
        val spanMove = detector.currentSpan
        val distance = abs(spanPre - spanMove)
        // Each pixel of span change moves the scale by 1/1000. Example: previousScale 1.2, span
        // 400 to 550 gives distance 150 and scale 1.35; a result of 2.3 is clamped to 2.
        var scale = if (spanMove < spanPre) {
            previousScale - distance / 1000
        } else {
            previousScale + distance / 1000
        }
        Logger.debug(
            "MediaView",
            "move distance scale=%f,   distance=%f",
            arrayOf<Any>(scale, distance),
            268,
            "_MediaView.kt"
        )
        //最小为1, 最大为2
        scale = min(max(scale, 1f), 2f)
        return scale
    }

    /**
     * 取出单击事件额坐标用于鼠标点击
     */
    private fun onSingleTap(e: MotionEvent) {
        Logger.debug(
            "MediaView",
            "onSingleTapConfirmed   action=%d, eventX=%f, eventY=%f",
            arrayOf<Any>(
                e.action,
                e.x,
                e.y
            ),
            229,
            "_MediaView.kt"
        )
        //坐标系还原
        val xy = PointUtils.restorePoint(
            previousScale,
            previousScale, e.x, e.y
        ) as Pair<Float, Float>
        // The tap was first passed through PointUtils.restorePoint with previousScale for both
        // axes; if the session has no media API, nothing is sent.
        val mediaApi = getMediaService().getMediaApi(sessionType)
        mediaApi?.sendAbsoluteCursor(xy.first, xy.second)

        //模拟按下再松开, 执行点击事件
        mediaApi?.sendLeftClick(true, xy.first, xy.second, null)
        // Release at the same point right after the press makes a complete left click.
        mediaApi?.sendLeftClick(false, xy.first, xy.second, null)
    }

    /**
     * 将缩放比例和偏移量应用到渲染视图
     */
    private fun applyTransform(scale: Float, transX: Float, transY: Float) {
        // Does nothing without a renderer and does not touch previousScale; callers set it.
        renderer?.let {
            it.setViewScaleX(scale)
            it.setViewScaleY(scale)
            it.setViewTranslationX(transX)
            it.setViewTranslationY(transY)
        }
    }

    private fun getMediaService() = ServiceManager.getService(GameMediaSvr::class.java)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.info("MediaView", "onAttachedToWindow", 67, "_MediaView.kt")
        registerEventBus()

        // On failure it returns before any renderer or listener exists, but registration already
        // happened, so detach still unregisters.
        val isSuccess: Boolean = presenter.initGameNode(sessionType, nodeInfo, nodeToken)
        Logger.info("MediaView", "initSuccess: $isSuccess", 70, "_MediaView.kt")
        if (!isSuccess) {
            return
        }
        initRenderView()

        binding.tipText.text = Html.fromHtml(ResourceUtil.getString(R.string.game_media_zoom_tip))
        initListeners()

        // The game is started only after the render view is in place and passed to the controller.
        presenter.startGame(renderer, accelerateLine)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.info("MediaView", "onDetachedFromWindow", 81, "_MediaView.kt")
        unregisterEventBus()
        // The game is paused before its renderer is released and dropped.
        presenter.pauseGame(renderer)

        binding.renderContainer.removeAllViews()
        // 清除子View，释放Video Frames.
        renderer?.releaseRender()
        renderer = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Logger.info("MediaView", "onResume", 114, "_MediaView.kt")
        // renderer may be null here, such as before attach succeeds or after detach.
        presenter.startGame(renderer, accelerateLine)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Logger.info("MediaView", "onPause", 120, "_MediaView.kt")
        presenter.pauseGame(renderer)
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // Returning true lets the detector go on to call onScale.
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val scale = calculateScale(detector)
        //校准偏移量
        fixTranslation(scale)
        //应用变换, 刷新视图
        if (renderer != null) {
            renderer?.let {
                it.setViewScaleX(scale)
                it.setViewScaleY(scale)
                // At scale 1 there is no overflow to pan, so translation is reset to 0.
                if (scale == 1f) {
                    it.setViewTranslationX(0f)
                    it.setViewTranslationY(0f)
                }
            }
        } else {
            Logger.info("MediaView", "onScale mSvrVideoView is null", 165, "_MediaView.kt")
        }
        previousScale = scale
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {}
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Outside zoom mode it returns false, so touches are not consumed; inside it, each event
        // goes to both detectors.
        if (!zoomVisible) {
            return false
        }
        scaleDetector?.onTouchEvent(event)
        gestureDetector?.onTouchEvent(event)
        return true
    }

    /**
     * 注册消息:
     * 进行视频拖拽放大
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZoomOptMode(event: ZoomOptModeEvent) {
        Logger.info("MediaView", "onZoomOptMode: " + event.zoom, 312, "_MediaView.kt")
        setZoomVisible(event.zoom)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent?, e2: MotionEvent, distanceX: Float,
            distanceY: Float
        ): Boolean {
            // Scrolls with more than one finger are ignored and left to the pinch.
            if (e2.pointerCount > 1) {
                return false
            }
            renderer?.let {
                var locationX = it.getViewTranslationX()
                var locationY = it.getViewTranslationY()
                locationX -= distanceX
                locationY -= distanceY
                // Each axis moves only if the new translation stays within half the overflow; the
                // X scale is used for both. Example: width 1000, scale 1.4 gives offset 400, so X
                // 190 (380) is allowed and 210 (420) is not; at scale 1 nothing moves.
                if (getOffsetX(it.getViewScaleX()) > abs(
                        2 * locationX
                    )
                ) {
                    //可以拖动
                    it.setViewTranslationX(locationX)
                }
                if (getOffsetY(it.getViewScaleX()) > abs(
                        2 * locationY
                    )
                ) {
                    //可以拖动
                    it.setViewTranslationY(locationY)
                }
            }
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onSingleTap(e)
            return true
        }
    }

    /**
     * Extra pixels added by scaling, e.g. width 1000 at scale 1.5 gives 500; this requires a
     * renderer.
     */
    private fun getOffsetX(scale: Float) =
        renderer!!.getViewWidth() * scale - renderer!!.getViewWidth()

    private fun getOffsetY(scale: Float) =
        renderer!!.getViewHeight() * scale - renderer!!.getViewHeight()

    /**
     * Forwards the mode to the session's media API, if there is one; the view transform is left
     * unchanged.
     */
    fun setScaleMode(mode: RendererCommon.ScalingType){
        val mediaService = getMediaService()
        mediaService.getMediaApi(sessionType)?.setScaleMode(mode)

    }

    companion object
}
