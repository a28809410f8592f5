/*
 * Plays a shrink, slide and fade animation on a dialog's content view, then dismisses the
 * DialogFragment when the animation ends. animateDismiss builds one AnimationSet and attaches a
 * DismissAnimationListener holding the fragment, whose onAnimationEnd calls
 * dismissAllowingStateLoss. The dismissAnimating flag belongs to each helper instance and is never
 * cleared, so one helper starts the dismissal at most once.
 */
package homesign

import log.Logger
import android.view.View
import android.view.animation.Animation
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.DialogFragment

class HomeSignCloseAnimHelper {
    companion object

    /**
     * Set before the animation starts, so repeated taps during the 500 ms run do not stack
     * animations or dismiss twice.
     */
    private var dismissAnimating = false

    fun animateDismiss(contentView: View?, dialogFragment: DialogFragment) {
        // A null content view returns without dismissing, so the caller must dismiss the dialog
        // another way in that case.
        if (dismissAnimating || contentView == null)
            return
        dismissAnimating = true
        Logger.info("HomeSignCloseAnimHelper", "animDismiss", 33, "_HomeSignCloseAnimHelper.kt")
        val context = contentView.context
        // 缩小动画，从原大小缩小到0
        val scaleAnim = ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.ABSOLUTE, 0.5f, Animation.ABSOLUTE, 0.5f)
        // 移动动画，向右移到父布局86%宽度处，向下移到父布局一半高度处
        val translateAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_PARENT, 0.86f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.5f)
        // 透明动画，从1缩到0.2
        val alphaAnim = AlphaAnimation(1.0f, 0.2f)
        // AnimationSet(true) makes the three children share the set's interpolator, and the
        // duration of 500 ms set here applies to all of them; with fillAfter false the view snaps
        // back once the animation ends.
        val animSet = AnimationSet(true).apply {
            addAnimation(scaleAnim)
            addAnimation(translateAnim)
            addAnimation(alphaAnim)
            duration = 500
            fillAfter = false
            val interpolator = AnimationUtils.loadInterpolator(context,
                    android.R.anim.accelerate_decelerate_interpolator)
            setInterpolator(interpolator)
            setAnimationListener(DismissAnimationListener(dialogFragment))
        }
        contentView.startAnimation(animSet)
    }

    /**
     * Dismisses with state loss allowed, so the dismissal still goes through if the animation ends
     * after the host has saved its state.
     */
    class DismissAnimationListener(private val dialogFragment: DialogFragment) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            dialogFragment.dismissAllowingStateLoss()
        }

        override fun onAnimationStart(animation: Animation) {
        }
    }
}
