/*
 * Shows a like count and like button; optional floating like icons rise above it, and it can be
 * dragged. Presenter updates arrive through onLikeUpdate, are posted to a looper-backed handler,
 * set the count text and, when addCount is positive, spawn an icon. Each icon gets a random
 * drawable, scales in, and follows its own random cubic Bezier path upward while fading. Finished
 * icons are hidden and pooled in recycledViews for reuse. When dragEnabled is set from XML,
 * touches go through GameViewDragProxy, whose onDrag callbacks move the view within the bounds
 * that onLayout computes from the parent's size.
 */
package com.talmero.pcgo.common.ui.widget.like

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.databinding.CommonRoomLiveLikeBottomLayoutBinding
import com.talmero.pcgo.common.ui.widget.GameViewDragProxy
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.mvp.MVPBaseRelativeLayout
import game.live.like.GameLiveLikePresenter
import game.live.like.LikeCountListener
import log.Logger
import app.report.ReportHub
import app.report.ReportParams
import room.RoomService2 as RoomService
import app.util2.QueueNotifyHelper
import app.util2.ResourceUtil
import app.util2.ThreadUtil
import java.util.LinkedList
import kotlin.math.min

@StabilityInferred(parameters = 0)
class GameLiveLikeBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    MVPBaseRelativeLayout<LikeCountListener, GameLiveLikePresenter>(
        context, attrs, defStyleAttr
    ), GameViewDragProxy.DragListener, LikeCountListener {

    /**
     * Set in init and dereferenced with !! everywhere after.
     */
    private var binding: CommonRoomLiveLikeBottomLayoutBinding? = null
    private var dragEnabled = false
    /**
     * The initializer is replaced in init by the styleable value, whose default there is true.
     */
    private var showLikeButton: Boolean = false // 点赞icon控制

    /**
     * Five drawables; spawnLikeIcon picks one uniformly at random per icon.
     */
    private val likeDrawables: ArrayList<Drawable> by lazy {
        arrayListOf(
            ResourceUtil.getDrawable(R.drawable.game_ic_live_like),
            ResourceUtil.getDrawable(R.drawable.game_ic_live_like_drink),
            ResourceUtil.getDrawable(R.drawable.game_ic_live_like_ice),
            ResourceUtil.getDrawable(R.drawable.game_ic_live_like_water),
            ResourceUtil.getDrawable(R.drawable.game_ic_live_like_laugh)
        )
    }

    /**
     * Allowed range for the view's x/y. It stays empty until the first layout, and RectF.contains
     * is false for an empty rect, so every drag is rejected until then.
     */
    private var dragRect = RectF(0F, 0F, 0F, 0F)

    /**
     * onLikeUpdate posts here, and onDestroy clears pending posts.
     */
    private var handler: Handler = Handler(ThreadUtil.getLooper(1))

    /**
     * Created on first touch handling, which happens only when dragEnabled is true; the proxy
     * receives the squared touch slop.
     */
    private val dragProxy: GameViewDragProxy by lazy(mode = LazyThreadSafetyMode.NONE) {
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        GameViewDragProxy(
            this,
            touchSlop * touchSlop
        )
    }

    /**
     * Finished icons stay attached but INVISIBLE; spawnLikeIcon takes from the head before
     * creating a new ImageView.
     */
    private val recycledViews = LinkedList<ImageView>()

    /**
     * Cached in onLayout. Before the first layout these are 0, so icons get size 0 and Bezier
     * points collapse to the origin.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * Built once and bound to the first target given to createBounceAnimator.
     */
    private var bounceAnimator: AnimatorSet? = null

    init {
        binding =
            CommonRoomLiveLikeBottomLayoutBinding.inflate(
                LayoutInflater.from(context),
                this
            )
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GameLiveLikeViewConfig)
        dragEnabled = typedArray.getBoolean(R.styleable.GameLiveLikeViewConfig_dragEnabled, false)
        showLikeButton = typedArray.getBoolean(R.styleable.GameLiveLikeViewConfig_showLikeButton, true)
        typedArray.recycle()
        // Icons travel to negative y, above this view's bounds, so this view must not clip its
        // children.
        clipChildren = false
        clipToPadding = false

        binding!!.likeCount.visibility = if (showLikeButton) View.VISIBLE else View.GONE
        binding!!.likeView.visibility = if (showLikeButton) View.VISIBLE else View.GONE

        // On tap, the view reports a click with the room's communityId, calls resetLikes on the
        // presenter, plays the bounce and triggers QueueNotifyHelper.
        binding!!.likeView.setOnClickListener {
            val report = ReportParams("game_live_like_click").apply {
                putParam(
                    "room_id",
                    ServiceManager.getService(RoomService::class.java).roomSession.getRoomBaseInfo().communityId.toString()
                )
            }
            ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(report)

            presenter.resetLikes()
            createBounceAnimator(it).start()
            QueueNotifyHelper.trigger(40)
        }
    }

    /**
     * Presenter callbacks are handed to the handler's looper before touching views.
     */
    override fun onLikeUpdate(totalLike: Long, addCount: Long) {
        handler.post { updateLikeCount(totalLike, addCount, this@GameLiveLikeBottomView) }
    }

    private fun updateLikeCount(
        totalLike: Long,
        addCount: Long,
        bottomView: GameLiveLikeBottomView
    ) {
        Logger.debug(
            "GameLiveLikeView",
            "updateLikeCount totalLike:$totalLike, addCount:$addCount",
            268,
            "_GameLiveLikeBottomView.kt"
        )
        bottomView.binding!!.likeCount.text = "$totalLike"
        if (addCount > 0) {
            bottomView.spawnLikeIcon()
        }
    }

    /**
     * Icon size is half the smaller side: a 120x80 view gives 40x40 icons.
     */
    private fun spawnLikeIcon() {
        val recycledIcon = recycledViews.poll()
        val likeIcon =
            (recycledIcon
                ?: ImageView(context))
        // Math.random() is in [0,1), so with five drawables the index is 0..4 and never out of
        // range.
        val drawableIndex = (Math.random() * likeDrawables.size).toInt()
        likeIcon.setImageDrawable(likeDrawables[drawableIndex])
        val size = (min(viewWidth, viewHeight) * 0.5).toInt()
        likeIcon.layoutParams = RelativeLayout.LayoutParams(size, size)

        // New icons go in at index 0, so they draw beneath the like button and count. Pooled icons
        // are already attached and only need to be made visible again.
        if (recycledIcon == null) {
            addView(likeIcon, 0)
        } else {
            likeIcon.visibility = View.VISIBLE
        }

        createScaleInAnimator(likeIcon).start()
        createFloatAnimator(likeIcon).start()
    }

    /**
     * A new 500 ms set per icon, so several icons can scale in at once.
     */
    private fun createScaleInAnimator(target: View): AnimatorSet {
        val scaleX = ObjectAnimator.ofFloat(target, SCALE_X, 0F, 1F)
        val scaleY = ObjectAnimator.ofFloat(target, SCALE_Y, 0F, 1F)
        val animatorSet =
            AnimatorSet()
        animatorSet.duration = 500
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.setTarget(target)
        return animatorSet
    }

    /**
     * Returns the same cached set on every call, so repeated taps replay one animation on
     * likeView.
     */
    private fun createBounceAnimator(target: View): AnimatorSet {
        if (bounceAnimator == null) {
            val scaleX = ObjectAnimator.ofFloat(target, SCALE_X, 1F, 0.6F, 1F)
            val scaleY = ObjectAnimator.ofFloat(target, SCALE_Y, 1F, 0.6F, 1F)

            bounceAnimator = AnimatorSet()
            bounceAnimator!!.duration = 250
            bounceAnimator!!.interpolator = LinearInterpolator()
            bounceAnimator!!.playTogether(scaleX, scaleY)
            bounceAnimator!!.setTarget(target)
        }
        return bounceAnimator!!
    }

    /**
     * A fresh evaluator per icon gives each one its own random path. The p0/p3 endpoints only seed
     * the animator, because evaluate reads controlPoints directly.
     */
    private fun createFloatAnimator(target: ImageView): ValueAnimator {
        val evaluator =
            BezierEvaluator()
        val listener = LikeAnimatorListener(target)
        val bezierAnimator = ValueAnimator.ofObject(
            evaluator,
            evaluator.controlPoints.p0,
            evaluator.controlPoints.p3
        )
        bezierAnimator.addUpdateListener(listener)
        bezierAnimator.addListener(listener)
        bezierAnimator.setTarget(target)
        bezierAnimator.duration = 2000
        return bezierAnimator
    }

    /**
     * Intercepts only when dragEnabled and the proxy's trackPointers decides to; otherwise
     * children such as likeView get their touches.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (dragEnabled) {
            dragProxy.trackPointers(ev)
        } else {
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (dragEnabled) {
            dragProxy.dispatchDrag(event)
        } else {
            false
        }
    }

    override fun createPresenter(): GameLiveLikePresenter {
        return GameLiveLikePresenter()
    }

    override fun initListeners() {
    }

    override fun initData() {
    }

    /**
     * Example: in a 1080x1920 parent, a 200x300 view gets dragRect (0,0,880,1620), which keeps it
     * fully inside the parent. This code assumes the parent is a ViewGroup.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        viewWidth = width
        viewHeight = height
        val parent = parent as ViewGroup
        val parentWidth = parent.width.toFloat()
        val parentHeight = parent.height.toFloat()
        dragRect = RectF(
            0F,
            0F,
            parentWidth - width,
            parentHeight - height
        )
        Logger.info(
            "GameLiveLikeView",
            "onLayout width:$width, height:$height, DragRectF:$dragRect",
            125,
            "_GameLiveLikeBottomView.kt"
        )
    }

    /**
     * A step that would leave dragRect is dropped whole rather than clamped, so the view stops
     * short of the edge by up to one step.
     */
    override fun onDrag(dx: Float, dy: Float) {
        if (!dragEnabled || dragRect == null) {
            return
        }
        val newX = x + dx
        val newY = y + dy
        if (!dragRect.contains(newX, newY)) {
            return
        }
        // Setting x/y changes translation, so the offset survives later layouts.
        x = newX
        y = newY
        invalidate()
    }

    override fun onUp() {
    }

    override fun getContentViewId(): Int {
        return 0
    }

    override fun initViews() {
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    companion object {}

    /**
     * Moves the icon along the evaluated path and fades it, then returns it to the pool when the
     * animation ends.
     */
    inner class LikeAnimatorListener(val target: ImageView) :
        Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val point = animation.animatedValue as PointF
            target.x = point.x
            target.y = point.y
            // Alpha follows the same fraction that drives the path, so an icon halfway along its
            // path is half transparent.
            target.alpha = 1 - animation.animatedFraction
        }

        override fun onAnimationStart(animation: Animator) {
        }

        /**
         * LinkedList.add returns true, so the icon is hidden and pooled for reuse.
         */
        override fun onAnimationEnd(animation: Animator) {
            if (!recycledViews.add(target)) {
                removeView(target)
            } else {
                target.visibility = View.INVISIBLE
            }
            Logger.debug(
                "GameLiveLikeView",
                "onAnimationEnd queue : ${recycledViews.size}",
                187,
                "_GameLiveLikeBottomView.kt"
            )
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Cubic Bezier path. p0 = (w/4, h/4). Every other point has x in [-w/4, 3w/4). The y values
     * are in (-3h,-2h], (-4h,-3h] and (-5h,-4h] for p1, p2 and p3. Example: w=100 and h=80 give
     * p0=(25,20) and p3.y between -400 and -320.
     */
    inner class BezierEvaluator : TypeEvaluator<PointF> {
        /**
         * Computed on first access in createFloatAnimator, so it uses the view size at spawn time
         * and is fixed for that icon.
         */
        private val controlPointsLazy: BezierPoint by lazy(LazyThreadSafetyMode.NONE) {
            val startX = viewWidth / 4
            val startY = viewHeight / 4
            val endX1 = (Math.random() * viewWidth).toFloat() - viewWidth / 4
            val endY1 = (Math.random() * viewHeight + viewHeight * 2).toFloat() * -1
            val endX2 = (Math.random() * viewWidth).toFloat() - viewWidth / 4
            val endY2 = (Math.random() * viewHeight + viewHeight * 3).toFloat() * -1
            val endX3 = (Math.random() * viewWidth).toFloat() - viewWidth / 4
            val endY3 = (Math.random() * viewHeight + viewHeight * 4).toFloat() * -1
            BezierPoint(
                PointF(startX.toFloat(), startY.toFloat()),
                PointF(endX1, endY1),
                PointF(endX2, endY2),
                PointF(endX3, endY3),
            )
        }

        /**
         * B(t) = (1-t)^3 p0 + 3(1-t)^2 t p1 + 3(1-t) t^2 p2 + t^3 p3. t=0 gives p0, t=1 gives p3,
         * and t=0.5 weights the points 1/8, 3/8, 3/8, 1/8. startValue and endValue are ignored.
         */
        override fun evaluate(t: Float, startValue: PointF, endValue: PointF): PointF {
            val res = PointF()
            val rt = 1 - t
            res.x = (rt * rt * rt * controlPoints.p0.x + 3 * rt * rt * t * controlPoints.p1.x
                    + 3 * rt * t * t * controlPoints.p2.x + t * t * t * controlPoints.p3.x)
            res.y = (rt * rt * rt * controlPoints.p0.y + 3 * rt * rt * t * controlPoints.p1.y
                    + 3 * rt * t * t * controlPoints.p2.y + t * t * t * controlPoints.p3.y)
            return res
        }

        val controlPoints: BezierPoint
            get() = controlPointsLazy
    }

    /**
     * p0 is the start, p3 the end, and p1/p2 shape the curve between them.
     */
    data class BezierPoint(
        val p0: PointF,
        val p1: PointF,
        val p2: PointF,
        val p3: PointF,
    )
}
