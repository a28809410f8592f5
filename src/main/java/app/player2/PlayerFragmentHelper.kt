/*
 * Attaches one headless IJKPlayerFragment, found by the tag "ijk_fragment_tag", to an Activity and
 * registers fragment lifecycle listeners on it. attachFragmentSafely routes the work onto the main
 * thread, and removeLifecycleListener later finds the same fragment by tag to unregister. Contexts
 * that are not Activities, and destroyed or finishing Activities, are ignored.
 */
package app.player2

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.os.Looper
import app.fragment.callback.IFragmentLifecycleListener
import app.fragment.callback.IFragmentLifecycleRegistry
import app.util2.ThreadUtil
import com.talmero.pcgo.liveview.fragment.IJKPlayerFragment

/**
 * Player fragment 助手类
 */
object PlayerFragmentHelper {
    /*
     * 在主线程中attach fragment
     */
    private fun attachFragmentOnMain(context: Context, lifecycleListener: IFragmentLifecycleListener?) {
        // Reached only from attachFragmentSafely after its `is Activity` check.
        addFragmentToActivity(context as Activity, lifecycleListener)
    }

    fun attachFragmentSafely(context: Context?, lifecycleListener: IFragmentLifecycleListener?) {
        //安全地attach fragement
        if (context == null) return
        if (context is Activity) {
            // Equal loopers mean the caller is on the main thread; otherwise the work is posted to
            // the UI thread.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                addFragmentToActivity(context, lifecycleListener)
            } else {
                ThreadUtil.runOnUiThread {
                    PlayerFragmentHelper.attachFragmentOnMain(context, lifecycleListener)
                }
            }
        }
    }

    private fun addFragmentToActivity(activity: Activity, lifecycleListener: IFragmentLifecycleListener?) {
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }

        val fragmentManager = activity.fragmentManager
        // Looking up by tag lets repeated calls share one fragment, so listeners from several
        // callers build up on it.
        var ijkFragment: Fragment? = fragmentManager.findFragmentByTag("ijk_fragment_tag")
        if (ijkFragment == null) {
            ijkFragment = IJKPlayerFragment()
            // commitAllowingStateLoss lets the add go through even after the Activity's state is
            // saved. The listener is registered on this instance directly, not through a second
            // lookup.
            fragmentManager.beginTransaction().add(ijkFragment, "ijk_fragment_tag").commitAllowingStateLoss()
        }
        if (ijkFragment is IFragmentLifecycleRegistry) {
            ijkFragment.addFragmentLifecycleListener(lifecycleListener)
        }
    }

    /**
     * 移除attach fragment期间添加的生命周期监听
     */
    fun removeLifecycleListener(context: Context?, lifecycleListener: IFragmentLifecycleListener?) {
        if (context == null) return
        if (context is Activity) {
            if (context.isDestroyed || context.isFinishing) {
                return
            }
            val fragmentManager = context.fragmentManager
            val ijkFragment = fragmentManager.findFragmentByTag("ijk_fragment_tag")
            // If no fragment has the tag, the lookup returns null, the `is` check fails and
            // nothing is removed.
            if (ijkFragment is IFragmentLifecycleRegistry) {
                ijkFragment.removeFragmentLifecycleListener(lifecycleListener)
            }
        }
    }
}
