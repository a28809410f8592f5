/*
 * A condition listener that always allows showing. It signals a condition change when the
 * long-link connection status changes or when a game stop request arrives.
 */
package ixmelor

import org.greenrobot.eventbus.Subscribe
import connect.ConnectEvents
import org.greenrobot.eventbus.ThreadMode
import app.net.protocol.BaseConditionListener
import pelbevio.nano.NodeExt.SvrGameStopReq

/**
 * The base type is fixed at 0, the same value GameStateIxmeLor uses.
 */
class SystemIxmeLor : BaseConditionListener(0) {

    companion object {
        private const val TAG = "SystemIxmeLor"
    }

    override fun shouldShow(): Boolean {
        return true
    }

    override fun getTag(): String = TAG

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectChange(event: ConnectEvents.LongLinkStatusEvent) {
        notifyConditionChange()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExitGame(gamePush: SvrGameStopReq) {
        notifyConditionChange()
    }
}
