/*
 * Plays a short fly-in effect for received gifts. attach registers this object with the gift
 * module and stores a weakly held container and the start and center points. It also stores a
 * function that picks each gift's end point. Each accepted onGiftReceived callback posts
 * runAnimation to the UI thread. runAnimation moves an ImageView of the gift icon from start
 * through center to end, and GiftAnimListener adds the view when the animation starts and removes
 * it when it ends. release unregisters the observer and drops the container, so later animations
 * find no container and return.
 */
package app.anim

import log.Logger
import giftapi.GiftModuleApi
import giftapi.GiftObserver
import android.animation.Animator
import android.animation.PointFEvaluator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.image.loadImage
import app.util2.ScreenUtils
import app.util2.ThreadUtil
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import gift.GiftReceiveEntry
import java.lang.ref.WeakReference

class GiftAnimManager : GiftObserver {
    /**
     * Held weakly, so once the container is collected or release has run, runAnimation returns
     * without creating a view.
     */
    private var containerRef: WeakReference<ViewGroup>? = null
    private var startPoint: PointF? = null
    private var centerPoint: PointF? = null
    private var endPointFunc: ((GiftReceiveEntry) -> PointF?)? = null

    fun release() {
        ServiceManager.getService(GiftModuleApi::class.java).removeGiftReceiveObserver(this)
        containerRef = null
    }

    fun attach(container: ViewGroup, startPoint: PointF, centerPoint: PointF, endPointFunc: (GiftReceiveEntry) -> PointF?) {
        ServiceManager.getService(GiftModuleApi::class.java).addGiftReceiveObserver(this)
        this.startPoint = startPoint
        this.centerPoint = centerPoint
        this.endPointFunc = endPointFunc
        containerRef = WeakReference(container)
    }

    override fun onGiftReceived(receiveEntry: GiftReceiveEntry) {
        if (receiveEntry.isNotShowEffect) {
            return
        }
        if (ScreenUtils.isLandscape()) {
            Logger.log("GiftAnimManager", "Landscape not show", 67, "_GiftAnimManager.kt")
            return
        }
        // A gift is dropped silently when any point is missing, including before attach has run or
        // when endPointFunc returns null.
        val endPoint = endPointFunc?.invoke(receiveEntry) ?: return
        val start = startPoint ?: return
        val center = centerPoint ?: return
        playGiftAnimation(receiveEntry, start, center, endPoint)
    }

    private fun playGiftAnimation(entry: GiftReceiveEntry, start: PointF, center: PointF, end: PointF) {
        ThreadUtil.runOnUiThread {
            runAnimation(this, entry, start, center, end)
        }
    }

    private class GiftAnimListener(
        private val group: ViewGroup,
        private val view: ImageView
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // 60 scaled by screen density and rounded to pixels, e.g. density 2.0 gives (120 +
            // 0.5).toInt() = 120 px per side.
            val params = FrameLayout.LayoutParams(
                (60 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                (60 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                51
            )
            group.addView(view, params)
        }

        override fun onAnimationEnd(animation: Animator) {
            group.removeView(view)
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    companion object {
        private fun runAnimation(
            manager: GiftAnimManager,
            entry: GiftReceiveEntry,
            start: PointF,
            center: PointF,
            end: PointF
        ) {
            val group = manager.containerRef?.get() ?: return
            val imageView = ImageView(group.context)
            imageView.loadImage(entry.giftIcon)
            // With three values the animator places start at fraction 0, center at 0.5 and end at
            // 1.0, so the interpolator below decides how long the icon stays at each.
            val anim = ValueAnimator.ofObject(
                PointFEvaluator(PointF()),
                start,
                center,
                end
            )
            // Move to the center, hold there, then fly on to the end point between 0.7 and 0.9
            anim.interpolator = TimeInterpolator { input ->
                when {
                    input < 0.3f -> input * 0.5f / 0.3f
                    input > 0.9 -> 1.0f
                    // Maps 0.7..0.9 linearly onto 0.5..1.0, e.g. input 0.8 gives 0.5 + 0.1 * 0.5 /
                    // 0.2 = 0.75. Before 0.3, input 0.15 gives 0.25, and past 0.9 the icon rests
                    // at the end point.
                    input > 0.7f -> 0.5f + (input - 1 + 0.3f) * 0.5f / (0.9f - 0.7f)
                    else -> 0.5f
                }
            }
            anim.duration = 1500L
            anim.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as PointF
                val fraction = valueAnimator.animatedFraction
                // animatedFraction is the interpolated value, so scale is 1 while the icon is
                // parked at the center (0.5) and 1 - 0.5 * 0.9 = 0.55 at the start and end.
                val scale = 1 - Math.abs(fraction - 0.5f) * (1 - 0.1f)
                imageView.x = value.x - imageView.width / 2
                imageView.y = value.y - imageView.height / 2
                imageView.scaleX = scale
                imageView.scaleY = scale
                // Fades in while the icon travels to the center and stays opaque after that. Once
                // the fraction reaches 1.0 (input 0.9 onward), each frame lowers alpha by 0.1
                // until it reaches 0.
                imageView.alpha = when {
                    fraction < 0.5 -> fraction * 2
                    fraction < 1.0f -> 1.0f
                    else -> Math.max(imageView.alpha - 0.1f, 0.0f)
                }
            }
            anim.addListener(GiftAnimListener(group, imageView))
            anim.start()
        }
    }
}
