package mvp

import app.room.condition.RoomActivityCallback
import app.room.model.RoomCloseEvent
import app.room.model.RoomJoinSuccessEvent
import bag.BagChangedEvent
import com.dalvenix.core.service.ServiceManager
import log.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.RoomService2

/**
 * Presenter of the mini-game room: once the room is entered (now or on the join event) it hands
 * the room's game to the view and shows the activity entrance; bag changes refresh the assets and
 * the room's closing closes the screen.
 */
class RoomGamePresenter : BasePresenter<RoomGameView>(), RoomActivityCallback {

    override fun onViewAttached() {
        super.onViewAttached()
        showRoomGame()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomJoinSuccess(event: RoomJoinSuccessEvent) {
        Logger.log(TAG, "onRoomJoinSuccess code:${event.code}")
        showRoomGame()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBagChanged(event: BagChangedEvent) {
        view?.updateAssets()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomClose(event: RoomCloseEvent) {
        Logger.log(TAG, "onRoomClose $event")
        view?.closeActivity()
    }

    /** The toolbar's exit (RoomLiveToolBarPresenter.exitEntireRoom) closes the screen through this. */
    override fun closeActivity() {
        view?.closeActivity()
    }

    private fun showRoomGame() {
        val session = ServiceManager.getService(RoomService2::class.java).roomSession
        if (!session.isEnterRoom) {
            return
        }
        val gameInfo = session.roomBaseInfo.recreationRoomGameInfo
        if (gameInfo != null) {
            view?.notifyGameModule(gameInfo)
        }
        view?.setActivityEntranceVisibility()
    }

    companion object {
        private const val TAG = "RoomGamePresenter"
    }
}
