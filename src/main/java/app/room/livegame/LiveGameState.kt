package app.room.livegame

import app.mvp.BasePresenter

/**
 * This presenter adds nothing to BasePresenter.
 */
class LiveGameState : BasePresenter<Any>() {


}
