/*
 * Presents a room's rank-mic chair queue to a RankMicView. Actions and getters go straight to
 * RoomService2 and UserService2 through ServiceManager on every call, and the presenter holds no
 * state of its own. EventBus subscribers run on the main thread. They read the current chair list
 * from the room session and push it to the view, skipping the view when it is null.
 */
package app.rank.mic

import log.Logger
import org.greenrobot.eventbus.Subscribe
import app.util2.ResourceUtil
import com.talmero.app.modules.room.R
import com.dalvenix.core.service.ServiceManager
import room.RoomService2
import app.room.model.ChairQueueUpdatedEvent as ClearChairQueueSuccess
import roomevent.ClearRankInfo
import app.room.model.BooleanStatusEvent as OptChairQueueSuccess
import app.room.model.ChairQueueUpdatedEvent as RankChairQueueStatusUpdate
import app.user.ctrl.UserService2
import org.greenrobot.eventbus.ThreadMode
import room.RoomBasePresenter
import ui.helper.ToastUtils
import user.model.UserBaseInfo
import pelbevio.nano.RoomExt

class RankMicPresenter : RoomBasePresenter<RankMicView>() {
    /**
     * 取消排麦
     */
    fun cancelRank(targetId: Long) {
        Logger.i("RankMicPresenter", "sendCancelRank targetId:$targetId", 55, "_RankMicPresenter.kt")
        // Cancelling goes through the chair controller's visibility hook with false; nothing on
        // the view changes here.
        ServiceManager.getService(RoomService2::class.java).getRoomBasicMgr().chairCtrl.onVisibilityChanged(false, targetId)
    }

    val userSession: UserBaseInfo
        get() = ServiceManager.getService(UserService2::class.java).userSession.userInfo

    /**
     * Each getter re-queries the services, so values reflect the session at the moment of reading.
     */
    val myChairIndex: Int
        get() = ServiceManager.getService(RoomService2::class.java).roomSession.myRoomerInfo.selfRankIndex

    val chairQueue: List<RoomExt.ScenePlayer>
        get() = ServiceManager.getService(RoomService2::class.java).roomSession.chairsInfo.players

    fun removeFromChair(targetId: Long) {
        ServiceManager.getService(RoomService2::class.java).roomBasicMgr.chairCtrl.onPlayerLeft(targetId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rankChairQueueChangeEvent(statusUpdate: RankChairQueueStatusUpdate) {
        Logger.i("RankMicPresenter", "rankChairQueueChangeEvent $statusUpdate", 77, "_RankMicPresenter.kt")
        val chairs = ServiceManager.getService(RoomService2::class.java).roomSession.chairsInfo.players
        getView()?.let {
            it.showChairQueue(chairs)
            it.refreshStatus()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setClearRankInfo(clearRankInfo: ClearRankInfo) {
        Logger.i("RankMicPresenter", "setClearRankInfo isOnChair: $isMyRoomerAdmin", 115, "_RankMicPresenter.kt")
        // Only admins are shown the clear-rank prompt.
        if (isMyRoomerAdmin) {
            getView()?.let {
                it.showClearRank()
            }
        }
    }

    //清空排麦队列
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clearChairQueue(chairQueueSuccess: ClearChairQueueSuccess) {
        Logger.i("RankMicPresenter", "clearChairQueueSuccess", 108, "_RankMicPresenter.kt")
        val chairs = ServiceManager.getService(RoomService2::class.java).roomSession.chairsInfo.players
        getView()?.let {
            it.showChairQueue(chairs)
        }
    }

    //排麦上麦下麦事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun optChairQueueSuccess(optChairQueueSuccess: OptChairQueueSuccess) {
        val isHoldOther = optChairQueueSuccess.flag
        Logger.i("RankMicPresenter", "optChairQueueSuccess isHoldOther: $isHoldOther", 99, "_RankMicPresenter.kt")
        // The toast appears only when the flag is true; the status refresh below always happens.
        if (isHoldOther) ToastUtils.showText(ResourceUtil.getString(R.string.t0))
        //刷新一下界面
        getView()?.let { it.refreshStatus() }
    }

    companion object {
    }
}
