/*
 * Shows an SVGA resource in Compose by wrapping it in an SvgaDrawable, giving a DrawablePainter of
 * it to painterWrap and stepping its frames with a ValueAnimator. When a load starts or fails, the
 * drawable is released and defaultPainter goes to painterWrap instead. Lifecycle onStart and
 * onStop restart or stop the animator. Animator callbacks write Start, End and Repeat into the
 * optional animationState. startAnimation reads repeatCount each time it builds an animator.
 */
package app.ui.animation

import target.LoadTarget
import target.SizeCallback
import transition.Transition
import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import com.google.accompanist.drawablepainter.DrawablePainter
import com.opensource.svgaplayer.e_2
import com.opensource.svgaplayer.compose.PainterWrap
import svga.SvgaDrawable

internal class SvgaPainterTarget(
  val painterWrap: PainterWrap,
  val defaultPainter: Painter,
) : LoadTarget<e_2>() {

  /**
   * When null, animation phases are not published.
   */
  var animationState: MutableState<AnimationState>? = null
  /**
   * Zero or negative loops 99999 times; a positive N plays N times in total.
   */
  var repeatCount: Int = 0
  /**
   * When true, releaseDrawable drops the reference without calling release on the drawable.
   */
  var retainDrawable: Boolean = false

  private var drawable: SvgaDrawable? = null
  private var animator: ValueAnimator? = null
  private var isAnimating: Boolean = false

  override fun getSize(cb: SizeCallback) {
    cb.onSizeReady(Int.MIN_VALUE, Int.MIN_VALUE)
  }

  override fun removeCallback(cb: SizeCallback) {}

  override fun onLoadStarted(placeholder: Drawable?) {
    super.onLoadStarted(placeholder)
    // Stopping first detaches the update listener, so the old animator cannot call showFrame on a
    // drawable that is being released.
    stopAnimation()
    releaseDrawable()
    painterWrap.b(defaultPainter)
  }

  override fun onLoadFailed(errorDrawable: Drawable?) {
    releaseDrawable()
    painterWrap.b(defaultPainter)
  }

  private fun releaseDrawable() {
    if (retainDrawable.not()) {
      drawable?.release()
    }
    // The reference is cleared in both branches, so startAnimation returns early until a new
    // resource arrives.
    drawable = null
  }

  override fun onResourceReady(resource: e_2, glideAnimation: Transition<in e_2>?) {
    val svgaDrawable = SvgaDrawable(resource)
    drawable = svgaDrawable
    painterWrap.b(DrawablePainter(svgaDrawable))
    startAnimation()
  }

  override fun onDestroy() {
    super.onDestroy()
    releaseDrawable()
  }

  override fun onStart() {
    super.onStart()
    startAnimation()
  }

  override fun onStop() {
    super.onStop()
    stopAnimation()
  }

  private fun startAnimation() {
    animator?.cancel()
    // An onStart that comes before a load, or after a release, starts nothing.
    val svgaDrawable = drawable ?: return
    svgaDrawable.setPaused(false)
    // The range is inclusive: if o() is 30, the values run from 0 to 29.
    val animator = ValueAnimator.ofInt(0, svgaDrawable.videoEntity().o() - 1)
      .apply {
        interpolator = LinearInterpolator()
        // This uses integer division: if n() is 15, 1000/15 is 66, so an o() of 30 gives 1980 ms.
        duration = (svgaDrawable.videoEntity().o() * (1000 / svgaDrawable.videoEntity().n())).toLong()
        // 未设置次数时按 99999 次循环
        repeatCount = when {
          // Android's repeatCount counts extra runs, so a setting of 3 becomes 2 repeats.
          this@SvgaPainterTarget.repeatCount <= 0 -> 99999
          else -> this@SvgaPainterTarget.repeatCount - 1
        }
        addUpdateListener { animation -> svgaDrawable.showFrame(animation.animatedValue as Int) }
        addListener(object : Animator.AnimatorListener {
          override fun onAnimationStart(animation: Animator) {
            isAnimating = true
            animationState?.value = AnimationState.Start
          }

          override fun onAnimationEnd(animation: Animator) {
            isAnimating = false
            animationState?.value = AnimationState.End
          }

          override fun onAnimationCancel(animation: Animator) {
            // A cancel also reports End, so observers see a stop the same way as a natural finish.
            isAnimating = false
            animationState?.value = AnimationState.End
          }

          override fun onAnimationRepeat(animation: Animator) {
            animationState?.value = AnimationState.Repeat
          }
        })
      }
    animator.start()
    this.animator = animator
  }

  private fun stopAnimation() {
    animator?.cancel()
    // cancel runs first, while the listeners are still attached, so End is published before the
    // callbacks are removed.
    animator?.removeAllListeners()
    animator?.removeAllUpdateListeners()
    drawable?.setPaused(true)
  }

}
