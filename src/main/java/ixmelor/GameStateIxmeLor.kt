/*
 * Gates showing on the game manager's state from GameService. Each evaluation logs the state it
 * read. A game enter state change event signals a condition change so the state can be read again.
 */
package ixmelor

import gameevent.GameEnterStateChangeEvent
import log.Logger
import org.greenrobot.eventbus.Subscribe
import com.dalvenix.core.service.ServiceManager
import org.greenrobot.eventbus.ThreadMode
import game.session.GameService
import app.net.protocol.BaseConditionListener

class GameStateIxmeLor : BaseConditionListener(0) {

    companion object {
        private const val TAG = "GameStateIxmeLor"
    }

    override fun shouldShow(): Boolean {
        val state = ServiceManager.getService(GameService::class.java).gameMgr.state
        Logger.log(TAG, "isFloatShow status:"+state, 21, "_GameStateIxmeLor.kt")
        // For example, state 0 or 2 gives false, and any other value, such as 1 or 3, gives true.
        return state != 0 && state != 2
    }

    override fun getTag(): String = TAG

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameEnterStateChangeEvent(event: GameEnterStateChangeEvent) {
        Logger.log(TAG, "onGameEnterStateChangeEvent", 34, "_GameStateIxmeLor.kt")
        notifyConditionChange()
    }
}
