package app.playgame

import gameevent.GameExitEvent
import log.Logger
import mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Presenter of the play screen: knows which game the screen plays and closes the screen when that
 * game has ended (GameExitEvent, posted when the server ends the game).
 */
class PlayGameActivityPresenter : BasePresenter<PlayGameView2>() {
    companion object {
        private const val TAG = "PlayGameActivityPresenter"
    }

    private var gameId: Long = 0

    fun setGameId(id: Long) {
        gameId = id
    }

    fun getGameId(): Long = gameId

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameExitEvent(event: GameExitEvent) {
        Logger.info(TAG, "onGameExitEvent code=${event.code} gameId=$gameId", 0, "_PlayGameActivityPresenter.kt")
        mView?.exitGameFragment()
    }
}
