/*
 * Presenter with no members of its own; it only extends BasePresenter.
 */
package app.room.livegame

import mvp.BasePresenter

class LiveGameState : BasePresenter<Any>() {


}
