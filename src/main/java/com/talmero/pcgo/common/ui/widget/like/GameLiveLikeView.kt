/*
 * Shows a like counter with an optional like button and floats small icons upward whenever the
 * like total grows. Presenter updates arrive through onLikeUpdate, which posts to a handler,
 * refreshes the count text and calls spawnLikeIcon when addCount is positive. Each icon is an
 * ImageView taken from the recycledViews pool or newly added, scaled in and moved along a random
 * cubic Bezier path whose listener fades it and returns it to the pool when the animation ends.
 * When the draggable attribute is set, touches go to GameViewDragProxy, which calls onDrag, and
 * onLayout keeps the sizes and drag bounds that spawning and dragging read.
 */
package com.talmero.pcgo.common.ui.widget.like

import log.Logger
import app.util2.QueueNotifyHelper
import app.util2.ResourceUtil
import app.util2.ThreadUtil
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
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.databinding.CommonMergeLiveLikeLayoutBinding
import com.talmero.pcgo.common.ui.widget.GameViewDragProxy
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.mvp.MVPBaseRelativeLayout
import room.RoomService2 as RoomService
import app.report.ReportHub
import app.report.ReportParams
import game.live.like.GameLiveLikePresenter
import game.live.like.LikeCountListener
import java.util.LinkedList
import kotlin.math.min

class GameLiveLikeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MVPBaseRelativeLayout<LikeCountListener, GameLiveLikePresenter>(context, attrs, defStyle),
    GameViewDragProxy.DragListener, LikeCountListener {

    companion object {
        private const val TAG = "GameLiveLikeView"
    }

    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Icon choices for spawned likes; spawnLikeIcon picks one of these five at random for each
     * icon.
     */
    private val drawables: ArrayList<Drawable> by lazy {
        arrayListOf(
            ResourceUtil.getDrawable(R.drawable.game_ic_live_like),
            ResourceUtil.getDrawable(R.drawable.game_ic_live_like_drink),
            ResourceUtil.getDrawable(R.drawable.game_ic_live_like_ice),
            ResourceUtil.getDrawable(R.drawable.game_ic_live_like_water),
            ResourceUtil.getDrawable(R.drawable.game_ic_live_like_laugh)
        )
    }

    /**
     * Like updates are posted here so onLikeUpdate can be called from any thread; onDestroy clears
     * whatever is still queued.
     */
    private var handler = Handler(ThreadUtil.getLooper(1))

    /**
     * The proxy gets the touch slop squared, so a slop of 8 px is passed as 64.
     */
    private val dragProxy by lazy(mode = LazyThreadSafetyMode.NONE) {
        val touchSlop = ViewConfiguration.get(this.context).scaledTouchSlop
        GameViewDragProxy(this, touchSlop * touchSlop)
    }

    /**
     * 控件可拖动区域
     */
    var dragRect: RectF = RectF(0f, 0f, 0f, 0f)

    //是否开启拖动
    private var dragEnabled = false
    /**
     * Built once and cached, bound to the view given on the first call; later clicks replay the
     * same set.
     */
    private var clickAnimatorSet: AnimatorSet? = null
    /**
     * Icons whose flight has ended; they stay children of this view, hidden as INVISIBLE, until
     * spawnLikeIcon reuses them.
     */
    private val recycledViews = LinkedList<ImageView>()
    private var showLikeButton = false

    /**
     * The content is inflated through the binding in init, not through this id.
     */
    override fun getContentViewId(): Int {
        return 0
    }

    private lateinit var binding: CommonMergeLiveLikeLayoutBinding

    init {
        // The binding inflates its layout with this view as parent, so the like button and count
        // become children here.
        binding = CommonMergeLiveLikeLayoutBinding.inflate(LayoutInflater.from(context), this)
        // draggable defaults to false and showLike to true when the attribute is absent.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GameLiveLikeViewConfig)
        this.dragEnabled = typedArray.getBoolean(R.styleable.GameLiveLikeViewConfig_draggable, false)
        this.showLikeButton = typedArray.getBoolean(R.styleable.GameLiveLikeViewConfig_showLike, true)
        typedArray.recycle()

        // Without the like button the view gets the plain background and hides both the count text
        // and the button.
        val bgResId =
            if (showLikeButton) R.drawable.live_like_bg else com.talmero.pcgo.modules_api.R.drawable.default_bg
        this.setBackgroundResource(bgResId)

        var countTxtVisible = if (showLikeButton) View.VISIBLE else View.GONE
        binding.likeCountView.visibility = countTxtVisible

        var likeBtnVisible = if (showLikeButton) View.VISIBLE else View.GONE
        binding.likeButton.visibility = likeBtnVisible
        binding.likeButton.setOnClickListener(::onLikeClicked)
    }

    override fun onUp() {

    }

    /**
     * Reports the click with the current room id, asks the presenter to reset its likes, plays the
     * press pulse on the button, then triggers the queue notifier with 40.
     */
    private fun onLikeClicked(view: View) {

        var roomId = ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.roomId
        val params = ReportParams("game_live_like_click")
        params.putParam("room_id", roomId.toString())
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)

        this.presenter.resetLikes()
        val animator = createClickAnimator(view)
        animator.start()

        QueueNotifyHelper.trigger(40L)
    }

    /**
     * A fresh set per icon: both axes grow from 0 to full size over 500 ms at constant speed.
     */
    private fun createAppearAnimator(view: View): AnimatorSet {
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.duration = 500
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.setTarget(view)
        return animatorSet
    }

    /**
     * A 250 ms press pulse that shrinks the view to 60% and back.
     */
    private fun createClickAnimator(view: View): AnimatorSet {
        if (clickAnimatorSet == null) {
            val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.6f, 1f)
            val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.6f, 1f)
            clickAnimatorSet = AnimatorSet()
            clickAnimatorSet!!.duration = 250
            clickAnimatorSet!!.interpolator = LinearInterpolator()
            clickAnimatorSet!!.playTogether(scaleX, scaleY)
            clickAnimatorSet!!.setTarget(view)
        }
        return clickAnimatorSet!!
    }

    /**
     * Each icon gets its own evaluator, so each draws its own random path; the start and end
     * values given to ofObject are the evaluator's own endpoints, and evaluate reads its control
     * points directly. The same listener both moves the icon on every frame and recycles it at the
     * end.
     */
    private fun createBezierAnimator(target: ImageView): ValueAnimator {
        val evaluator = BezierEvaluator()
        val listener = LikeAnimatorListener(target)

        val animator = ValueAnimator.ofObject(
            evaluator,
            evaluator.getControlPoints().getStartPoint(),
            evaluator.getControlPoints().getEndPoint()
        )
        animator.addUpdateListener(listener)
        animator.addListener(listener)
        animator.setTarget(target)
        animator.duration = 2000
        return animator
    }

    /**
     * Must run after layout: icon size and path both come from viewWidth and viewHeight, which
     * stay 0 until onLayout.
     */
    fun spawnLikeIcon() {
        val recycledView = recycledViews.poll()
        val view = recycledView ?: ImageView(context)
        // Math.random is in [0, 1), so with five drawables the index is 0 to 4.
        val index = (drawables.size * Math.random()).toInt()
        view.setImageDrawable(drawables[index])
        // Half the shorter side: a 200 x 120 view gives 60 x 60 icons.
        val size = (min(viewWidth, viewHeight) * 0.5).toInt()
        view.layoutParams = RelativeLayout.LayoutParams(size, size)
        // New icons are added at index 0 so they draw beneath the button and count; pooled ones
        // are already children and only need showing again.
        if (recycledView == null) {
            addView(view, 0)
        } else {
            view.visibility = View.VISIBLE
        }
        val animator = createAppearAnimator(view)
        animator.start()
        createBezierAnimator(view).start()
    }

    inner class BezierEvaluator : TypeEvaluator<PointF> {

        @get:JvmName("lazyControlPoints")
        private val controlPoints: BezierPoints by lazy(LazyThreadSafetyMode.NONE) {
            val p0 = PointF((viewWidth / 4).toFloat(), (viewHeight / 4).toFloat())
            val p1 = PointF(
                ((viewWidth * Math.random()).toFloat() - viewWidth / 4),
                -(viewHeight * Math.random() + viewHeight * 2.0).toFloat(),

                )
            val p2 = PointF(
                ((viewWidth * Math.random()).toFloat() - viewWidth / 4),
                -(viewHeight * Math.random() + viewHeight * 3.0).toFloat()
            )
            val p3 = PointF(
                ((viewWidth * Math.random()).toFloat() - viewWidth / 4),
                -(viewHeight * Math.random() + viewHeight * 4.0).toFloat()
            )
            return@lazy BezierPoints(p0, p1, p2, p3)
        }

        /**
         * Cubic Bezier (1-t)^3 p0 + 3(1-t)^2 t p1 + 3(1-t) t^2 p2 + t^3 p3, giving p0 at fraction
         * 0 and p3 at 1; at 0.5 the weights are 0.125, 0.375, 0.375, 0.125. A new PointF is
         * returned on every frame.
         */
        override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF {
            val time = fraction
            val timeLeft = 1.0f - time

            val point = PointF()

            point.x = timeLeft * timeLeft * timeLeft * (getControlPoints().getStartPoint().x) +
                    3 * timeLeft * timeLeft * time * (getControlPoints().getControl1().x) +
                    3 * timeLeft * time * time * (getControlPoints().getControl2().x) +
                    time * time * time * (getControlPoints().getEndPoint().x)

            point.y = timeLeft * timeLeft * timeLeft * (getControlPoints().getStartPoint().y) +
                    3 * timeLeft * timeLeft * time * (getControlPoints().getControl1().y) +
                    3 * timeLeft * time * time * (getControlPoints().getControl2().y) +
                    time * time * time * (getControlPoints().getEndPoint().y)

            return point
        }

        fun getControlPoints(): BezierPoints = controlPoints
    }

    /**
     * Holds the four path points; equality and hash combine all four points in order.
     */
    class BezierPoints(
        private val p0: PointF,
        private val p1: PointF,
        private val p2: PointF,
        private val p3: PointF
    ) {
        fun getStartPoint(): PointF = p0
        fun getControl1(): PointF = p1
        fun getControl2(): PointF = p2
        fun getEndPoint(): PointF = p3

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BezierPoints) return false

            if (p0 != other.p0) return false
            if (p1 != other.p1) return false
            if (p2 != other.p2) return false
            if (p3 != other.p3) return false

            return true
        }

        override fun hashCode(): Int {
            var result = p0.hashCode()
            result = 31 * result + p1.hashCode()
            result = 31 * result + p2.hashCode()
            result = 31 * result + p3.hashCode()
            return result
        }

        override fun toString(): String {
            return "BezierPoint(p0=$p0, p1=$p1, p2=$p2, p3=$p3)"
        }
    }


    inner class LikeAnimatorListener(val target: ImageView) : Animator.AnimatorListener,
        ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        /**
         * Puts the icon back in the pool and hides it so spawnLikeIcon can show it again.
         */
        override fun onAnimationEnd(animation: Animator) {
            if (recycledViews.add(target)) {
                target.visibility = View.INVISIBLE
            } else {
                removeView(target)
            }
            Logger.debug(TAG, "onAnimationEnd queue : " + recycledViews.size, 187, "_GameLiveLikeView.kt")
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        /**
         * Places the icon at the evaluated point, given as x and y in this view, and fades it with
         * progress: at fraction 0.25 alpha is 0.75.
         */
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val point = animation.animatedValue as PointF
            target.x = point.x
            target.y = point.y
            target.alpha = (1 - animation.animatedFraction)
        }

        override fun onAnimationStart(animation: Animator) {

        }

    }

    /**
     * With dragging off the view never intercepts, so the like button keeps its clicks.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (dragEnabled) dragProxy.trackPointers(event) else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (dragEnabled) dragProxy.dispatchDrag(event) else false
    }

    /**
     * A move is applied whole or not at all; there is no clamping. With a 1080 x 2000 parent and a
     * 200 x 200 view the bounds are (0, 0, 880, 1800), so at x = 870 a dx of 20 gives 890 and is
     * ignored.
     */
    override fun onDrag(dx: Float, dy: Float) {
        if (!dragEnabled || dragRect == null) {
            return
        }

        val newX = x + dx
        val newY = y + dy
        if (dragRect.contains(newX, newY).not()) {
            return
        }

        x = newX
        y = newY

        invalidate()
    }

    /**
     * Records the size for icon sizing and Bezier paths, and bounds the top-left corner so the
     * whole view stays inside the parent; the parent must be a ViewGroup for the cast to succeed.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        viewWidth = width
        viewHeight = height
        val parentWidth = (parent as ViewGroup).width.toFloat()
        val parentHeight = (parent as ViewGroup).height.toFloat()
        dragRect = RectF(
            0f,
            0f,
            parentWidth - width,
            parentHeight - height
        )
        Logger.info(TAG, "onLayout width:$width, height:$height, DragRectF:$dragRect", 125, "_GameLiveLikeView.kt")
    }


    /**
     * Only one icon is spawned per update, whatever the size of addCount, so an update adding 5
     * likes still spawns a single icon.
     */
    override fun onLikeUpdate(totalLike: Long, addCount: Long) {
        handler.post {
            Logger.debug(TAG, "updateLikeCount totalLike:$totalLike, addCount:$addCount", 268, "_GameLiveLikeView.kt")
            binding.likeCountView.text = totalLike.toString()
            if (addCount > 0) {
                spawnLikeIcon()
            }
        }
    }

    /**
     * Drops posted like updates so none touch the view after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * A new presenter whose like updates reach this view through onLikeUpdate.
     */
    override fun createPresenter(): GameLiveLikePresenter {
        return GameLiveLikePresenter()
    }

    override fun initViews() {

    }

    override fun initListeners() {
    }

    override fun initData() {

    }
}
