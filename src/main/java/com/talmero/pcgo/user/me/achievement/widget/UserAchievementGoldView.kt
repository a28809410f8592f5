/*
 * Animates a burst of gold coin images that fly from this layout's top-left corner to a given
 * point. startAnim posts one shared AnimStarter runnable many times, and each run adds a coin
 * ImageView and a ValueAnimator driven by a fresh PointEvaluator. The evaluator writes the shared
 * goldAlpha field, and GoldAnimatorListener reads it in the update callback that follows on the
 * same frame. The listener places the coin, plays a scale pulse near the end, and removes the coin
 * when the animation finishes.
 */
package com.talmero.pcgo.user.me.achievement.widget

import log.Logger
import display.DensityUtil
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import app.util2.ResourceUtil
import com.talmero.pcgo.common.R
import java.util.Random

class UserAchievementGoldView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = 0
) : RelativeLayout(context, attributeSet, defaultStyle) {
    private var startRunnable: AnimStarter? = null
    /**
     * Per-frame opacity for whichever coin was evaluated last; it stays valid only because each
     * animator computes its value before calling its update listener.
     */
    private var goldAlpha: Float = 0f

    companion object {
        /**
         * Half the number of coins launched per startAnim call.
         */
        private const val COUNT = 8
    }

    init {
        // This coin is not tied to any animator, so it stays in the layout at the top-left corner.
        createGoldImage(context)
    }

    private fun createGoldImage(context: Context): ImageView {
        val layoutParams = ViewGroup.LayoutParams(
            DensityUtil.dp2px(context, 20f),
            DensityUtil.dp2px(context, 20f)
        )

        val image = ImageView(context)
        image.layoutParams = layoutParams
        image.setImageDrawable(ResourceUtil.getDrawable(R.drawable.gold_coin))
        addView(image)
        return image
    }

    /**
     * Posts one runnable instance 16 times (COUNT * 2), at 0, 20, 40 … 300 ms, so coins leave in a
     * quick stream.
     */
    fun startAnim(endPoint: PointF) {
        Logger.info(
            "UserAchievementGoldView", "startAnim endPoint:$endPoint", 53, "_UserAchievementGoldView.kt"
        )
        startRunnable = AnimStarter(endPoint)
        for (i in 0 until COUNT * 2) {
            postDelayed(startRunnable, 20L * i)
        }
    }


    /**
     * The log message reports whether removeCallbacks cancelled any pending posts; a single call
     * removes every queued post of the latest startRunnable.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.info(
            "UserAchievementGoldView",
            "onDetachedFromWindow isRemoveRunnable:" + removeCallbacks(startRunnable),
            190,
            "_UserAchievementGoldView.kt"
        )
    }

    inner class AnimStarter(private val endPoint: PointF) : Runnable {
        override fun run() {
            val context: Context = context?:return
            val goldImage: ImageView = createGoldImage(context)
            // Every coin path starts at (0,0) in the layout's coordinates.
            val animator: ValueAnimator =
                ValueAnimator.ofObject(PointEvaluator(), PointF(0f,0f), endPoint)
            animator.let {
                val animatorListener = GoldAnimatorListener(goldImage)
                it.addUpdateListener(animatorListener)
                it.addListener(animatorListener)
                // The factor 2.25 makes the eased fraction equal t^4.5, so the evaluator's phase
                // bounds are reached late in real time. For example, a fraction of 0.1 is reached
                // at about 60% of the 1750 ms duration.
                it.interpolator = AccelerateInterpolator(2.25f)
                it.setTarget(goldImage)
                it.duration = 1750L
                it.start()
            }
        }
    }


    inner class PointEvaluator : TypeEvaluator<PointF> {

        /**
         * Built on first evaluate, so width and height are read then. The point lies up to 150dp
         * around the centre and is shifted 150dp up. For example, at 3x density on a 1080×1920
         * layout, with spreadX 0.5 and spreadY -0.2, the point is (540+225, 960-90-450) = (765,
         * 420).
         */
        private val startPoint: PointF by lazy(LazyThreadSafetyMode.NONE) {
            val dis: Float = DensityUtil.dp2px(getContext(), 150f).toFloat()
            val spreadX: Float = (Random().nextDouble() * 2 - 1).toFloat()
            val spreadY: Float = (Random().nextDouble() * 2 - 1).toFloat()
            PointF(
                (width / 2).toFloat() + spreadX * dis,
                (height / 2).toFloat() + spreadY * dis - DensityUtil.dp2px(getContext(), 150f)
            )
        }

        override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF {
            //防止参数错误
            if (fraction < 0 || fraction > 1) {
                Logger.warn(
                    "UserAchievementGoldView",
                    "evaluate error, cause fraction:$fraction isnt in [0, 1]",
                    101,
                    "_UserAchievementGoldView.kt"
                )
                return startValue
            }
            val point: PointF
            // The phase bounds are 0–0.005 to appear, up to 0.1 to hold, up to 0.9 to travel, and
            // the rest to fade.
            val moveletRatio = 0.005f
            val scaleRatio = 0.100f
            // For example, at fraction 0.0025 the ratio is 0.5, so the coin is halfway to
            // startPoint at alpha 0.5.
            if (fraction <= moveletRatio) {
                //从起点移动到金币初始位置
                val ratio = normalizeFraction(fraction, 0f, moveletRatio)
                val diffX = (startPoint.x - startValue.x) * ratio
                val diffY = (startPoint.y - startValue.y) * ratio
                goldAlpha = ratio
                point = PointF(startValue.x + diffX, startValue.y + diffY)
            } else if(fraction > moveletRatio && fraction <= scaleRatio){
                //在初始位置停留
                goldAlpha = 1f;
                point = PointF(startPoint.x, startPoint.y)
            } else if(fraction > scaleRatio &&  fraction <= (1-scaleRatio)){
                //从初始位置直线移动到终点
                val ratio = normalizeFraction(fraction, scaleRatio, 1-scaleRatio)
                val diffX = (endValue.x - startPoint.x) * ratio
                val diffY = (endValue.y - startPoint.y) * ratio
                goldAlpha = 1f;
                point = PointF(startPoint.x + diffX, startPoint.y + diffY)
            } else {
                //快到金币球时渐隐
                val ratio = normalizeFraction(fraction, (1 - scaleRatio), 1f)
                goldAlpha = 1f - ratio
                point = PointF(endValue.x, endValue.y)
            }
            return point
        }

        private fun normalizeFraction(fraction: Float, start: Float, end: Float): Float {
            // Linearly maps [start, end] onto [0, 1].
            return (fraction - start) / (end - start)
        }
    }

    inner class GoldAnimatorListener(val target: View) : ValueAnimator.AnimatorUpdateListener,
        Animator.AnimatorListener {
        /**
         * Runs for 175 ms and passes through the scale keyframes 1 → 1.7 → 0.5 → 1.7 → 0, so the
         * coin ends shrunk to nothing.
         */
        private val scaleSet: AnimatorSet by lazy(LazyThreadSafetyMode.NONE) {
            val scaleX: ObjectAnimator =
                ObjectAnimator.ofFloat(target, View.SCALE_X, 1.0f, 1.7f, 0.5f, 1.7f, 0f)
            val scaleY: ObjectAnimator =
                ObjectAnimator.ofFloat(target, View.SCALE_Y, 1.0f, 1.7f, 0.5f, 1.7f, 0f)
            val scaleSet = AnimatorSet()
            scaleSet.playTogether(scaleX, scaleY)
            scaleSet.duration = 350L / 2
            scaleSet.interpolator = LinearInterpolator()
            scaleSet.setTarget(target)
            scaleSet
        }

        override fun onAnimationUpdate(animation: ValueAnimator) {
            context ?: return
            val point = animation.animatedValue as PointF
            target.x = point.x
            target.y = point.y

            //自身动画
            if (!scaleSet.isStarted && animation.animatedFraction >= 0.9f) {
                scaleSet.start()//90%时长时执行震动动画
            }
            target.alpha = goldAlpha

        }

        override fun onAnimationStart(animation: Animator) {
        }

        /**
         * Cancels the pulse, detaches this listener, and removes the coin so finished coins do not
         * accumulate in the layout.
         */
        override fun onAnimationEnd(animation: Animator) {
            scaleSet.cancel()
            animation.removeAllListeners()
            animation.cancel()
            removeView(target)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

}
