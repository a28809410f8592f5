package com.talmero.pcgo.liveview.fragment

import android.app.Fragment
import app.fragment.callback.IFragmentLifecycleListener
import app.fragment.callback.IFragmentLifecycleRegistry
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A view-less fragment added to an activity that plays video: it tells the video views when the
 * activity's page is shown (resumed), hidden (stopped) or destroyed, so they pause and release
 * their players with it.
 */
@Suppress("DEPRECATION")
class IJKPlayerFragment : Fragment(), IFragmentLifecycleRegistry {

    private val listeners = CopyOnWriteArrayList<IFragmentLifecycleListener>()

    override fun addFragmentLifecycleListener(iFragmentLifecycleListener: IFragmentLifecycleListener?) {
        if (iFragmentLifecycleListener != null && !listeners.contains(iFragmentLifecycleListener)) {
            listeners.add(iFragmentLifecycleListener)
        }
    }

    override fun removeFragmentLifecycleListener(iFragmentLifecycleListener: IFragmentLifecycleListener?) {
        listeners.remove(iFragmentLifecycleListener)
    }

    override fun onResume() {
        super.onResume()
        listeners.forEach { it.onFragmentShow() }
    }

    override fun onStop() {
        super.onStop()
        listeners.forEach { it.onFragmentHide() }
    }

    override fun onDestroy() {
        super.onDestroy()
        listeners.forEach { it.onFragmentDestroy() }
        listeners.clear()
    }
}
