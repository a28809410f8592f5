package game.live.like

import com.dalvenix.core.service.ServiceManager
import log.Logger
import mvp.BasePresenter
import room.RoomService2
import roomlike.LikeCtrl

class GameLiveLikePresenter : BasePresenter<LikeCountListener>(), LikeCtrl.LikeUpdateListener {
    /**
     * Updates that arrive while no view is attached are dropped.
     */
    override fun onLikeUpdate(total: Long, addNum: Long) {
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
        likeMgr.addLikeListener(this)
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
        likeMgr.removeLikeListener(this)
    }

    fun resetLikes() {
        ServiceManager.getService(RoomService2::class.java).getRoomBasicMgr().getGameLiveLikeCtrl().resetLikes()
    }

    companion object {
    }
}
