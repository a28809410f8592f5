/*
 * Auto-advances a ViewPager banner every 5 seconds on a WeakHandler and pauses while the user
 * touches it. startAutoPlay reposts a single runnable, which moves one page forward and
 * reschedules itself. A touch down stops it, and up, cancel or outside restart it.
 */
package home.banner

import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import app.util2.ActivityUtil2
import com.youth.banner.WeakHandler
import log.Logger

class HomeBannerAutoHelper {

    companion object {
        const val STABLE_FLAG = 0x01 shl 3
    }

    private var handler: WeakHandler? = null

    /**
     * setViewPager must be called before any play or count call, or this lateinit read throws.
     */
    private lateinit var mViewPager: ViewPager

    fun setViewPager(viewPager: ViewPager) {
        this.mViewPager = viewPager
    }

    fun destroy() {
        Logger.info("HomeBannerAutoHelper", "destroy")
        handler?.removeCallbacks(autoPlayRunnable)
        handler = null
    }

    fun onTouchEvent(ev: MotionEvent) {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                stopAutoPlay()
            }
            MotionEvent.ACTION_MOVE -> Unit
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_OUTSIDE -> {
                startAutoPlay()
            }
        }
    }

    fun getItemCount(): Int {
        return mViewPager.adapter?.count ?: 0
    }

    fun startAutoPlay() {
        Logger.info("HomeBannerAutoHelper", "startAutoPlay")
        if (handler == null) {
            handler = WeakHandler()
        }
        // Removing first keeps at most one pending runnable when start is called repeatedly.
        handler?.removeCallbacks(autoPlayRunnable)
        handler?.postDelayed(autoPlayRunnable, 5000)
    }

    fun stopAutoPlay() {
        Logger.info("HomeBannerAutoHelper", "stopAutoPlay")
        handler?.removeCallbacks(autoPlayRunnable)
    }

    private val autoPlayRunnable: Runnable = object : Runnable {
        override fun run() {
            // With one page or fewer, or a destroyed context, the loop stops instead of
            // rescheduling.
            if (getItemCount() > 1 && !ActivityUtil2.isDestroyed(mViewPager.context)) {
                var nextItemPos = mViewPager.currentItem + 1
                // Wraps to index 1, not 0: with 5 pages, page 4 would step to 5, so it becomes 1.
                if (nextItemPos >= getItemCount()) {
                    nextItemPos = 1
                }
                Logger.debug("HomeBannerAutoHelper", "nextItemPos=$nextItemPos")
                mViewPager.setCurrentItem(nextItemPos, true)
                handler?.postDelayed(this, 5000)
            } else {
                stopAutoPlay()
            }
        }
    }

}
