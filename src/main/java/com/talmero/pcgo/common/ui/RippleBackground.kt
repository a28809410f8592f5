/*
 * Draws circles centred in this layout that grow and fade on staggered timers, giving a repeating
 * ripple. XML attributes feed buildAnimators, which adds one RippleCircleView per ripple and three
 * looping animators for each to a shared AnimatorSet. startRipple reveals the circles and starts
 * the set, and scheduleRepeat posts a delayed hide. setRippleConfig only stores values, so rebuild
 * must follow for them to take effect. Detaching from the window drops the set, after which
 * startRipple does nothing until rebuild runs.
 */
package com.talmero.pcgo.common.ui

import display.DensityUtil
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import com.talmero.pcgo.common.R
import java.util.ArrayList

class RippleBackground : RelativeLayout {
    private var rippleColor = 0
    private var rippleStrokeWidth = 0f
    private var rippleRadius = 0f
    private var rippleDurationTime = 0
    private var rippleAmount = 0
    private var rippleDelay = 0
    private var paint: Paint? = null
    private var rippleScale = 0f
    private var rippleType = 0
    private var animatorSet: AnimatorSet? = null
    private var animators: ArrayList<Animator>? = null
    private val circleViews = ArrayList<RippleCircleView>()
    private var circleLayoutParams: LayoutParams? = null
    private val handler = Handler()
    private var retryCount = 0

    private var defaultStrokeWidth = 0f
    private var defaultRadius = 0f

    /**
     * This constructor loads no attributes, so no AnimatorSet exists and startRipple returns at
     * once until setRippleConfig and rebuild are called.
     */
    constructor(context: Context?) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        loadAttributes(context, attrs)
    }

    /**
     * The pixel defaults are computed before the edit-mode check so that setRippleConfig can fall
     * back to them. In the layout editor nothing else is read and no animators are built, and a
     * missing attribute set throws IllegalArgumentException.
     */
    fun loadAttributes(context: Context, attrs: AttributeSet?) {

        defaultStrokeWidth = DensityUtil.dp2px(context, 2.0f).toFloat()
        defaultRadius = DensityUtil.dp2px(context, 64f).toFloat()

        if (isInEditMode) return
        if (attrs == null) throw IllegalArgumentException(
            "Attributes should be provided to this view,"
        )
        val a =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.RippleBackground
            )
        rippleColor = a.getColor(
            R.styleable.RippleBackground_rippleColor,
            DEFAULT_COLOR
        )
        rippleStrokeWidth = a.getDimension(
            R.styleable.RippleBackground_rippleStrokeWidth,
            defaultStrokeWidth
        )
        rippleRadius = a.getDimension(
            R.styleable.RippleBackground_rippleRadius,
            defaultRadius
        )
        rippleDurationTime = a.getInt(
            R.styleable.RippleBackground_rippleDuration,
            DEFAULT_DURATION_TIME
        )
        rippleAmount = a.getInt(
            R.styleable.RippleBackground_rippleAmount,
            DEFAULT_RIPPLE_COUNT
        )
        rippleScale = a.getFloat(
            R.styleable.RippleBackground_rippleScale,
            DEFAULT_SCALE
        )
        rippleType = a.getInt(
            R.styleable.RippleBackground_rippleType,
            DEFAULT_FILL_TYPE
        )
        a.recycle()
        buildAnimators()
    }

    fun buildAnimators() {
        // rippleAmount must be non-zero, or this integer division throws ArithmeticException. With
        // the defaults, 3000 / 6 gives 500 ms, so circle i starts 500 × i ms late: 0, 500, … 2500.
        rippleDelay = rippleDurationTime / rippleAmount
        paint = Paint()
        paint!!.isAntiAlias = true
        // The fill type forces the stroke width to 0, which also shrinks the circle boxes and the
        // inset in onDraw.
        if (rippleType ==
            DEFAULT_FILL_TYPE
        ) {
            rippleStrokeWidth = 0f
            paint?.style = Paint.Style.FILL
        } else {
            paint?.style = Paint.Style.STROKE
        }

        paint?.color = rippleColor
        paint?.strokeWidth = rippleStrokeWidth
        // 将圆圈的参数调整为圆心位于View的中间
        circleLayoutParams = LayoutParams(
            ((rippleRadius +
                    rippleStrokeWidth) * 2).toInt(), ((rippleRadius +
                    rippleStrokeWidth) * 2).toInt()
        )
        // Each circle box is square with side 2 × (radius + stroke), so radius 64 px with stroke 2
        // px gives 132 px. Centring every box makes all circles share the layout's middle.
        circleLayoutParams!!.addRule(CENTER_IN_PARENT, TRUE)
        // The set is created only when absent, and clearRipples nulls it so rebuild gets a fresh
        // one. The animators list is reused and must be emptied before rebuilding, since
        // playTogether takes everything in it.
        if (animatorSet == null) {
            animatorSet = AnimatorSet()
            animatorSet!!.interpolator = AccelerateDecelerateInterpolator()
        }
        if (animators == null) {
            animators = ArrayList()
        }
        // Each circle gets scale X, scale Y and alpha animators with the same delay and duration,
        // so the defaults give 6 circles and 18 animators, each looping from scale 1 to
        // rippleScale while fading out.
        for (i in 0 until rippleAmount) {
            val rippleCircleView = RippleCircleView(context)
            addView(rippleCircleView, circleLayoutParams)
            circleViews.add(rippleCircleView)
            // 圆圈放大的动画
            val scaleXAnimator = ObjectAnimator.ofFloat(rippleCircleView, "ScaleX", 1.0f, rippleScale)
            scaleXAnimator.repeatCount = ValueAnimator.INFINITE
            scaleXAnimator.repeatMode = ValueAnimator.RESTART
            scaleXAnimator.startDelay = rippleDelay * i.toLong()
            scaleXAnimator.duration = rippleDurationTime.toLong()
            animators?.add(scaleXAnimator)
            val scaleYAnimator = ObjectAnimator.ofFloat(rippleCircleView, "ScaleY", 1.0f, rippleScale)
            scaleYAnimator.repeatCount = ValueAnimator.INFINITE
            scaleYAnimator.repeatMode = ValueAnimator.RESTART
            scaleYAnimator.startDelay = rippleDelay * i.toLong()
            scaleYAnimator.duration = rippleDurationTime.toLong()
            animators?.add(scaleYAnimator)
            //alpha的渐变动画
            val alphaAnimator = ObjectAnimator.ofFloat(rippleCircleView, "Alpha", 1.0f, 0f)
            alphaAnimator.repeatCount = ValueAnimator.INFINITE
            alphaAnimator.repeatMode = ValueAnimator.RESTART
            alphaAnimator.startDelay = i.toLong() * rippleDelay
            alphaAnimator.duration = rippleDurationTime.toLong()
            animators?.add(alphaAnimator)
        }
        animatorSet?.playTogether(animators)
    }

    fun rebuild() {
        // The old set, its animators and circle views go first, so only the new circles animate.
        clearRipples()
        animators?.clear()
        // Children are removed from the last index down so that removals do not shift indices
        // still to be visited.
        for (i in childCount - 1 downTo 0) {
            if (getChildAt(i) is RippleCircleView) removeViewAt(i)
        }
        // 重新实例化 animators
        buildAnimators()
    }

    fun clearRipples() {
        clearAnimation()
        if (animatorSet != null) {
            animatorSet!!.removeAllListeners()
            animatorSet!!.cancel()
        }
        animatorSet = null
        circleViews.clear()
    }

    inner class RippleCircleView constructor(context: Context?) : View(context) {
        override fun onDraw(canvas: Canvas) {
            // The integer half of the shorter side gives both the centre and the radius.
            // Subtracting the stroke width keeps the stroked edge inside the view.
            val radius = width.coerceAtMost(height) / 2
            canvas.drawCircle(radius.toFloat(), radius.toFloat(), radius - rippleStrokeWidth, paint!!)
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            clearAnimation()
        }

        init {
            visibility = INVISIBLE
        }
    }

    @JvmOverloads
    fun setRippleConfig(//accpet null parma
        rippleColor: Int? = null,
        rippleStrokeWidth: Float? = null,
        rippleRadius: Float? = null,
        rippleDurationTime: Int? = null,
        rippleAmount: Int? = null,
        rippleScale: Float? = null,
        rippleType: Int? = null
    ) {
        // Each null argument resets its field to the default, not to the current value, and
        // nothing is rebuilt here.
        this.rippleColor = rippleColor ?: DEFAULT_COLOR
        this.rippleStrokeWidth = rippleStrokeWidth ?: defaultStrokeWidth
        this.rippleRadius = rippleRadius ?: defaultRadius
        this.rippleDurationTime = rippleDurationTime ?: DEFAULT_DURATION_TIME
        this.rippleAmount = rippleAmount ?: DEFAULT_RIPPLE_COUNT
        this.rippleScale = rippleScale ?: DEFAULT_SCALE
        this.rippleType = rippleType ?: DEFAULT_FILL_TYPE
    }

    private val hideRunnable = Runnable {
        retryCount = 0
        animatorSet?.end()
        visibility = GONE
    }

    fun startRipple() {
        // Does nothing without a built set. Removing a pending hide stops an earlier scheduled
        // hide from hiding the ripple just restarted.
        animatorSet ?: return
        handler.removeCallbacks(hideRunnable)
        // A hide that already ran left the whole view GONE.
        visibility = VISIBLE
        for (rippleView in circleViews) {
            rippleView.visibility =
                    VISIBLE
        }
        if (!animatorSet!!.isStarted) {
            animatorSet?.start()
        }
    }

    fun scheduleRepeat() {
        animatorSet ?: return
        if (!animatorSet!!.isRunning) return
        // The first three calls each push the pending hide 1 s later. Once retryCount is 3, each
        // call posts another hide without removing the earlier one. Calls made while the set is
        // not running are ignored.
        if (retryCount <= 2) {
            retryCount++
            handler.removeCallbacks(hideRunnable)
            handler.postDelayed(hideRunnable, 1000)
        } else if (retryCount == 3) {
            handler.postDelayed(hideRunnable, 1000)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The pending hide is removed and the set cleared, so after reattaching, startRipple
        // returns early until rebuild creates a new set.
        handler.removeCallbacks(hideRunnable)
        clearRipples()
    }

    @JvmOverloads
    fun setAttrs(rippleColor: Int?) {
        // Only the colour is passed, so every other setting goes back to its default.
        setRippleConfig(rippleColor)
    }

    fun setRippleColor(color: Int) {
        this.rippleColor = color
        // Unlike setRippleConfig, this changes the existing paint at once.
        paint?.color = color
    }

    companion object {
        private const val DEFAULT_DURATION_TIME = 3000
        private const val DEFAULT_RIPPLE_COUNT = 6
        private const val DEFAULT_SCALE = 6.0f
        private const val DEFAULT_FILL_TYPE = 0
        private const val DEFAULT_COLOR = -16737844
    }
}
