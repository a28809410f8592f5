/*
 * Shows an achievement as a floating notification that slides in from the left, stays for a while
 * and slides back out. The overrides give FloatView the view, its height, the show and hide
 * durations and the gravity. A fling on the view sets needPlayAnim and asks FloatViewManager to
 * remove the float. onHide plays the exit slide only for the last view or after such a fling. Both
 * slides are started through ThreadUtil.runOnUiThread.
 */
package achievement.tips

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import app.user.AchievementView
import app.util2.ThreadUtil
import display.DensityUtil
import floatview.FloatViewManager
import app.user2.getInstance
import floatview.FloatLayoutParams
import floatview.FloatView
import log.Logger
import pelbevio.nano.TaskExt.Achievement

/**
 * 个人成就数显示代理类，用于显示成就通知消息
 */
class AchievementTipsDelegate(
    context: Context,
    achievement: Achievement
) : FloatView() {

    companion object {
        private const val TAG = "UserAchievementTipsDelegate"

        /**
         * Sets fillAfter so the view keeps the animation's end position. After the exit slide it
         * stays off to the left instead of snapping back into place.
         */
        private fun applyAnimation(animation: TranslateAnimation, duration: Long, dg: AchievementTipsDelegate) {
            animation.apply {
                setDuration(duration)
                fillAfter = true
            }
            dg.achievementView.startAnimation(animation)
        }
    }

    private val context: Context

    private val achievementView: AchievementView = AchievementView(context)
    /**
     * Moves X from minus one view width to zero and leaves Y alone. A 300 px wide view starts 300
     * px left of its laid-out spot and ends on it.
     */
    private val enterAnim: TranslateAnimation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF,
        -1f,
        Animation.RELATIVE_TO_SELF,
        0f,
        Animation.RELATIVE_TO_SELF,
        0f,
        Animation.RELATIVE_TO_SELF,
        0f
    )
    /**
     * Mirror of enterAnim: goes from the laid-out spot to one full view width to the left.
     */
    private val exitAnim: TranslateAnimation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF,
        0f,
        Animation.RELATIVE_TO_SELF,
        -1f,
        Animation.RELATIVE_TO_SELF,
        0f,
        Animation.RELATIVE_TO_SELF,
        0f
    )
    /**
     * Set only by onFling and never reset, so after a fling every later onHide of this instance
     * plays the exit slide.
     */
    private var needPlayAnim: Boolean = false
    private val gestureDetector: GestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent): Boolean {
            return false
        }

        override fun onShowPress(e: MotionEvent) {
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) {
        }

        // Any fling counts, whatever its direction or speed. Returning true reports the gesture as
        // consumed.
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            Logger.i(TAG, "onFling, remove AchievementView", 44, "_UserAchievementTipsDelegate.kt")
            needPlayAnim = true
            FloatViewManager.getInstance().removeFloat(this@AchievementTipsDelegate, 10001)
            return true
        }

    })

    init {
        this.context = context
        achievementView.setDatas(achievement)
        // Passes every touch event to gestureDetector, and its result decides whether the event
        // counts as handled.
        achievementView.setOnTouchListener { _, event ->
            return@setOnTouchListener gestureDetector.onTouchEvent(event)
        }
    }

    /**
     * The view stays visible for 3500 ms. The 500 ms hide duration is also the length of the exit
     * slide in onHide.
     */
    override fun getShowDuration(): Long {
        return 3500
    }

    override fun getHideDuration(): Long {
        return 500
    }

    override fun getGravity(): Int {
        return 0
    }

    override fun getViewHeight(): Int {
        // The height is given as 100 dp and converted to pixels for the current context by
        // DensityUtil.
        return DensityUtil.dp2px(context, 100f)
    }

    override fun getView(): View {
        return achievementView
    }

    override fun onHide(view: View, floatLayoutParams: FloatLayoutParams, isLastView: Boolean) {
        // Skips the exit slide when more views remain and the hide did not come from a fling. The
        // view then leaves without animation.
        if (!isLastView && !needPlayAnim) {
            Logger.w(
                TAG,
                "startEndAnim return, cause isLastView:$isLastView, mNeedPlayAnim:$needPlayAnim",
                70,
                "_UserAchievementTipsDelegate.kt"
            )
            return
        }
        playAnimation(exitAnim, hideDuration)
    }

    override fun onShow(view: View, floatLayoutParams: FloatLayoutParams) {
        // The enter slide is fixed at 500 ms and does not follow getHideDuration.
        playAnimation(enterAnim, 500)
    }

    private fun playAnimation(anim: TranslateAnimation, duration: Long) {
        ThreadUtil.runOnUiThread {
            applyAnimation(anim, duration, this@AchievementTipsDelegate)
        }
    }
}
