package game.live.like

import com.dalvenix.core.service.ServiceManager
import log.Logger
import mvp.BasePresenter
import room.RoomService2
import roomctrl.LikeController

class GameLiveLikePresenter : BasePresenter<LikeCountListener>(), LikeController.LikeListener {
    /**
     * Updates that arrive while no view is attached are dropped.
     */
    override fun onLikeTotalChanged(total: Long, addNum: Long) {
        getView()?.onLikeUpdate(total, addNum)
    }

    /**
     * Registered on resume and removed in onPause, so likes arrive only while resumed. Both calls
     * must stay paired or the presenter stays registered after pausing.
     */
    override fun onResume() {
        super.onResume()
        Logger.info(
            "GameLiveLikePresenter",
            "onResume(${hashCode()}) registerLikeListener",
            13,
            "_GameLiveLikePresenter.kt"
        )
        val likeMgr = ServiceManager.getService(RoomService2::class.java).getRoomBasicMgr().getGameLiveLikeCtrl()
        likeMgr.registerLikeListener(this)
    }

    override fun onPause() {
        super.onPause()
        Logger.info(
            "GameLiveLikePresenter",
            "onPause(${hashCode()}) unregisterLikeListener",
            23,
            "_GameLiveLikePresenter.kt"
        )
        val likeMgr = ServiceManager.getService(RoomService2::class.java).getRoomBasicMgr().getGameLiveLikeCtrl()
        likeMgr.unregisterLikeListener(this)
    }

    /** A tap on the like button: the like ctrl counts it and sends the taps in one request. */
    fun resetLikes() {
        ServiceManager.getService(RoomService2::class.java).getRoomBasicMgr().getGameLiveLikeCtrl().addLike()
    }

    companion object {
    }
}
