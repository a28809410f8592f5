/*
 * Shows entry banners one at a time for players whose makeup list contains an item of type 5. show
 * adds a FrameLayout container to the activity's decor view and may queue a banner for the current
 * user. onPlayerEnter queues each qualifying event and posts showNext, which takes the oldest
 * pending event, inflates its banner and slides it in from the left. EnterAnimListener keeps each
 * banner for three seconds, then removes it, clears the animating flag and calls showNext again.
 * removeBanner detaches the container and nulls it, so later showNext calls return early.
 */
package app.anim

import log.Logger
import org.greenrobot.eventbus.Subscribe
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.config3.AppLogger
import app.image.loadImageWithAlpha
import app.util2.ActivityUtil2
import app.util2.ScreenUtils
import app.util2.ThreadUtil
import com.talmero.app.modules.room.databinding.RoomEnterBannerAnimBinding
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2
import pelbevio.nano.RoomExt

class RoomEnterAnimManager {
    /**
     * Insertion-ordered, so banners appear in arrival order, and an event equal to one still
     * pending is not queued twice.
     */
    private val pendingEnters = LinkedHashSet<RoomExt.BroadcastPlayerEnter>()
    private var container: FrameLayout? = null
    /**
     * Set when a banner starts and cleared only by the listener's delayed step. showNext refuses
     * to start another banner while it is set.
     */
    private var animating = false

    private fun createBannerView(context: Context, enter: RoomExt.BroadcastPlayerEnter): View {
        val binding = RoomEnterBannerAnimBinding.inflate(LayoutInflater.from(context))
        // Only the first makeup of type 5 is used. Without one, the inflated layout is returned
        // without the image, name or avatar filled in.
        val makeup = enter.player?.makeups?.firstOrNull { it.makeupType == 5 }
        if (makeup != null) {
            binding.imageView.loadImageWithAlpha(makeup.image, hasAlpha = true)
            binding.secondTextView.text = enter.player.name
            binding.avatarView.setImageUrl(enter.player.icon)
        }
        return binding.root
    }

    fun removeBanner() {
        AppLogger.unregisterSafely(this)
        container?.parent?.let { parent ->
            if (parent is ViewGroup) {
                parent.removeView(container)
            }
        }
        container = null
    }

    private fun calculateTopMargin(from: Int): Int {
        if (from == 1) {
            // For example, a screen width of 1080 px at density 3.0 gives 540 + 90 = 630 px when
            // from == 1, and 540 - 90 = 450 px for any other value.
            return ScreenUtils.getScreenWidth() / 2 + (30 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        }
        return ScreenUtils.getScreenWidth() / 2 - (30 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun show(activity: Activity, from: Int) {
        AppLogger.registerSafely(this)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        container = FrameLayout(activity)
        params.topMargin = calculateTopMargin(from)
        (activity.window.decorView as ViewGroup).addView(container, params)
        // Resets the gate for the new container, so a flag left set against an earlier container
        // does not block this one.
        animating = false
        // Builds an enter event from the signed-in user's own profile, so their banner is queued
        // like any other arrival.
        val makeup = ServiceManager.getService(UserService2::class.java).userSession.userInfo.getMakeup(5)
        if (makeup != null) {
            val enter = RoomExt.BroadcastPlayerEnter()
            val player = RoomExt.ScenePlayer().apply {
                makeups = arrayOf(makeup)
                name = ServiceManager.getService(UserService2::class.java).userSession.userInfo.nickname
                icon = ServiceManager.getService(UserService2::class.java).userSession.userInfo.icon
            }
            enter.player = player
            onPlayerEnter(enter)
        }
    }

    private fun showNext() {
        if (animating) {
            return
        }
        val container = this.container ?: return
        val enter = pendingEnters.firstOrNull() ?: return
        // Removed before animating, so the same event is not picked again on the next showNext.
        pendingEnters.remove(enter)
        animating = true
        val view = createBannerView(container.context, enter)
        container.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        view.measure(container.measuredWidth, container.measuredHeight)
        // Starting translationX at minus the measured width puts the banner fully past the left
        // edge before it slides to 0 over 300 ms.
        val fromWidth = -view.measuredWidth.toFloat()
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("translationX", fromWidth, 0.0f)
        )
        animator.duration = 300L
        animator.addListener(EnterAnimListener(view, container, this))
        animator.start()
    }

    @Subscribe
    fun onPlayerEnter(playerEnter: RoomExt.BroadcastPlayerEnter) {
        Logger.log("RoomEnterAnimManager", "onPlayerEnter : $playerEnter", 155, "_RoomEnterAnimManager.kt")
        val makeup = playerEnter.player?.makeups?.firstOrNull { it.makeupType == 5 }
        if (makeup == null) {
            return
        }
        pendingEnters.add(playerEnter)
        // Deferred through ThreadUtil.post, so several enters arriving together are all queued
        // before showNext picks the oldest.
        ThreadUtil.post {
            showNext()
        }
    }

    private class EnterAnimListener(
        private val view: View,
        private val layout: FrameLayout,
        private val manager: RoomEnterAnimManager
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // Keep the banner on screen for three seconds, then show the next one
            ThreadUtil.postDelayed({
                val activity = ActivityUtil2.getActivity(view)
                // When the activity is finishing or destroyed the step stops here: the view is not
                // removed and animating stays set.
                if (activity == null || activity.isFinishing || activity.isDestroyed) {
                    return@postDelayed
                }
                layout.removeView(view)
                manager.animating = false
                manager.showNext()
            }, 3000L)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
}
