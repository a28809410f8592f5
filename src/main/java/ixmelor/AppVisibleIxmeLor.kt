/*
 * A condition listener that always allows showing and signals a condition change whenever an app
 * visibility event is delivered on the main thread.
 */
package ixmelor

import org.greenrobot.eventbus.Subscribe
import appstate.AppState
import org.greenrobot.eventbus.ThreadMode
import app.net.protocol.BaseConditionListener

class AppVisibleIxmeLor(type: Int) : BaseConditionListener(type) {

    companion object {
        private const val TAG = "AppVisibleIxmeLor"
    }

    override fun shouldShow(): Boolean = true

    override fun getTag(): String = TAG

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppVisibleEvent(event: AppState.AppVisibilityEvent) {
        notifyConditionChange()
    }
}
