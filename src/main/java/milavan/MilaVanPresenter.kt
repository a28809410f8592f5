/*
 * Keeps the chair views of a room in step with the room session. Event-bus subscribers run on the
 * main thread and turn each room event into a view call: either one chair redrawn by id, or a full
 * list fetched fresh from RoomService. The presenter also sends seat, move and lock requests to
 * the chair controller or the base class. refreshTalkConfig sets the order on room entry: it runs
 * registerChairEvents, then speakController.handleRequestStatus, then onRoomEntered, then pushes
 * the chair list. The view may be absent, so every view call is null-safe. speakController lives
 * as long as the presenter and is released in onDestroy.
 */
package milavan

import org.greenrobot.eventbus.Subscribe
import com.talmero.app.modules.room.R
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.room.home.chair.userchair.MilaVanItemView
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import room.RoomService2 as RoomService
import roomevent.AvatarUpdateEvent
import roomevent.ChairAccompanyChangeEvent
import roomevent.ChairSoundUpdateEvent
import roomevent.ChairStatusChangeEvent
import roomevent.ForcedDownChairEvent
import roomevent.GameControlChangeEvent
import roomevent.OperateListener
import roomevents.OwnerOnlineChangeEvent as RoomOwnerOnlineChangeEvent
import roomevent.RoomSettingBackEvent
import roomevent.SpeakOnOffEvent
import roomevent.ThirdBindEvent
import roomevent.UpdateLiveRoomEvent
import roomevent.UserNameChangeEvent
import room.RoomBasePresenter
import room.chair.MilaVanApplyPresenterManager
import gift.model.SeatState
import log.Logger
import org.greenrobot.eventbus.ThreadMode

class MilaVanPresenter : RoomBasePresenter<MilaVanView>() {
    /**
     * Built once with this presenter as its argument. isSpeakBanned and refreshTalkConfig query
     * it, and onDestroy releases it.
     */
    var speakController = MilaVanApplyPresenterManager(this)

    companion object {
        // Log tag shared by every Logger call in this class.
        private const val TAG = "MilaVanViewPresent_chairEvent"
    }

    /**
     * 更新麦位状态
     */
    private fun refreshChairState() {
        // Only delegates to registerChairEvents; refreshTalkConfig calls it on room entry.
        registerChairEvents()
    }

    fun requestChairSit(chairId: Int) {
        // Hands the chair id and this presenter to talkConfig.bindRoom.
        talkConfig.bindRoom(this, chairId)
    }

    /**
     * 检查麦位是否被禁言
     */
    fun isSpeakBanned(chairBean: SeatState?): Boolean {
        // A null chairBean returns false without querying the controller; otherwise the result is
        // speakController.isChairPending for that seat's chair id.
        return chairBean?.let { speakController.isChairPending(it.getChair().id) }
                ?: false
    }

    /**
     * 点击标准麦位事件
     */
    fun onChairClicked(chairId: Int) {
        // An index of -1 leads to sitChair for the current user. Any other index is the
        // from-position for moveChair; for example, pos 2 and chairId 5 call moveChair(2, 5).
        val pos = getChairIndex(myRoomerId)
        if (pos == -1) {
            ServiceManager.getService(RoomService::class.java).getRoomBasicMgr().getChairCtrl().sitChair(myRoomerId, chairId)
        } else {
            ServiceManager.getService(RoomService::class.java).getRoomBasicMgr().getChairCtrl().moveChair(pos, chairId)
        }
    }

    /**
     * 麦位移动事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairMoveChangeEvent(moveChange: AvatarUpdateEvent) {
        // Both the source and the destination chair are redrawn, one item per call.
        mvpView?.updateChairItem(moveChange.fromChairId)
        mvpView?.updateChairItem(moveChange.toChairId)
    }

    /**
     * 用户换座事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairPlayerChangeEvent(playerChange: OperateListener) {
        Logger.infoFormat(TAG, "chairPlayerChangeEvent -- milaVan chairId:%d", arrayOf<Any>(playerChange.chairId), 49, "_MilaVanViewPresenter.kt")
        // Only the chair named in the event is redrawn; other seats are left as they are.
        mvpView?.updateChairItem(playerChange.chairId)
    }

    /**
     * 座位状态变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairStatusChange(statusChange: ChairStatusChangeEvent) {
        //更新单个麦位
        mvpView?.updateChairItem(statusChange.chairId)
    }

    fun onPlayerSeated(chairId: Int, userId: Long) {
        // Forwards the seat and user straight to the view.
        mvpView?.onPlayerSitDown(chairId, userId)
    }

    fun refreshOnlyChairs() {
        // The getter fetches a new list from the session on every read, so the view gets the
        // current chairs.
        mvpView?.updateChairList(onlyChairList = onlyChairList)
    }

    fun onChairTypeChanged(isChairLock: Boolean, chairId: Int, onChairType: Int) {
        mvpView?.updateChairType(isChairLock, chairId, onChairType)
    }

    fun bindChairItem(chairItemView: MilaVanItemView?, item: SeatState?, position: Int) {
        // The !! operators throw NullPointerException when the view or the item is null, before
        // talkConfig is reached.
        talkConfig.showChairInfo(chairItemView!!, item!!, position)
    }

    /**
     * 游戏管理员改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gameControlChangeEvent(event: GameControlChangeEvent) {
        Logger.infoFormat(TAG, "gameControlChangeEvent, userId= %d", arrayOf<Any>(event.userId), 146, "_MilaVanViewPresenter.kt")
        // A change of game controller redraws every chair from a freshly fetched list, not a
        // single item.
        mvpView?.updateChairs(getChairList())
    }

    /**
     * 刷新是否加锁
     */
    fun onChairLockChanged(isChairlock: Boolean, chairId: Int) {
        mvpView?.updateChairLock(isChairlock, chairId)
    }

    /** The chairs of the room session, as the chair views list them. */
    val onlyChairList: List<SeatState>
        get() = getChairList()

    /** The chairs under the name the chair views read them by. */
    val chairsList: List<SeatState>
        get() = getChairList()

    /** Status 1 locks the chair, 0 opens it. */
    fun changeChairLockStatus(chairId: Int, status: Int) = setChairState(chairId, status)

    /**
     * Passes the same arguments to the base class's sitDown.
     */
    fun sitOnChair(chairId: Int, userId: Long) = sitDown(chairId, userId)

    fun getChairList(): List<SeatState> {
        // Reads the chairs held by the current room session on each call. onlyChairList,
        // chairsList and the full-list view updates all come through here, so they show the same
        // data.
        return ServiceManager.getService(RoomService::class.java).roomSession.chairsInfo.getChairs()
    }

    fun onChairSpeakChanged(targetId: Long, chairSpeakOnOff: Boolean) {
        // Redraws the speak state of every chair from a fresh list, not of one target chair.
        mvpView?.updateChairSpeak(onlyChairList)
    }

    fun registerChairEvents() {
        // Passes this presenter to talkConfig.unbindRoom. It runs on room entry and after a
        // room-settings result that asks for a chair refresh.
        talkConfig.unbindRoom(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the controller only after the base class has finished its own teardown.
        speakController.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBanSpeakEvent(canSpeakChange: ThirdBindEvent) {
        // The target user and the ban flag come from the nested chairSpeak object, while the chair
        // to redraw comes from the outer event.
        val event = canSpeakChange.chairSpeak
        val userId = event.targetId
        val chairBanSpeak = event.chairBanSpeak
        Logger.log(TAG, "更新禁麦状态  updateMicStatus  playerId = $userId, chairBanSpeak = $chairBanSpeak", 66, "_MilaVanViewPresenter.kt")
        // Only the current user sees a toast; a banned state shows one string resource and a
        // cleared state the other. The chair item is redrawn for every target.
        if (isSelf(userId)) {
            if (chairBanSpeak) {
                ToastUtils.showToast(BaseApp.getContext().getString(R.string.b))
            } else {
                ToastUtils.showToast(BaseApp.getContext().getString(R.string.m))
            }
        }
        mvpView?.updateChairItem(canSpeakChange.chairId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChairAccompanyChangeEvent(accompanyChange: ChairAccompanyChangeEvent) {
        // Events with a negative chair id are dropped, so the view never gets an update for one.
        if (mvpView != null && accompanyChange.chairId >= 0) {
            mvpView?.updateChairItem(accompanyChange.chairId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChairSoundEvent(soundUpdate: ChairSoundUpdateEvent) {
        mvpView?.let {
            val sound = soundUpdate.chair
            // Sound updates for a chair with a negative id are dropped; the view receives only
            // non-negative ones.
            if (sound.id >= 0) {
                it.updateChairSound(soundUpdate.chair)
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForcedDownChairEvent(forcedDownChair: ForcedDownChairEvent?) {
        // Shows the same error toast whatever the event holds, including when the event is null.
        ToastUtils.showToast(BaseApp.getContext().getString(com.talmero.pcgo.common.R.string.common_response_error_2001))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomOwnerOnlineChange(event: RoomOwnerOnlineChangeEvent?) {
        // The online flag comes from the session's room info, not from the event, so a null event
        // still gives a value.
        val isOnlineOwner = ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.isOwnerOnline()
        mvpView?.setRoomOwnerOnline(isOnlineOwner)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomSettingBack(roomSettingBack: RoomSettingBackEvent) {
        // Chair registration runs again only when the settings result asks for it; the success
        // flag reaches the view either way.
        if (roomSettingBack.shouldRefreshChairs) {
            registerChairEvents()
        }
        mvpView?.onRoomSettingResult(roomSettingBack.isSuccess)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLiveRoomEvent(event: UpdateLiveRoomEvent) {
        Logger.log(TAG, "onUpdateLiveRoomEvent event $event", 154, "_MilaVanViewPresenter.kt")
        // A live-room update always redraws the whole chair list.
        mvpView?.updateChairs(getChairList())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserNameChange(nameChange: UserNameChangeEvent) {
        // Same guard as for accompany changes: a negative chair id skips the redraw.
        if (mvpView != null && nameChange.chairId >= 0) {
            mvpView?.updateChairItem(nameChange.chairId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun speakOnOffEvent(speakOnOff: SpeakOnOffEvent) {
        // Speak changes for the room owner are ignored; only targets whose id differs from
        // ownerUid refresh the chair list.
        if (speakOnOff.targetId != ownerUid) {
            onChairSpeakChanged(speakOnOff.targetId, speakOnOff.chairSpeakOnOff)
        }
    }

    override fun refreshTalkConfig() {
        // The base refresh runs first, and the chair-specific steps below follow in this order.
        super.refreshTalkConfig()
        Logger.log(TAG, "enterRoomSuccess int", 30, "_MilaVanViewPresenter.kt")
        //注册chair事件
        refreshChairState()
        Logger.log(TAG, "enterRoomSuccess  handleControlRequestStatus", 32, "_MilaVanViewPresenter.kt")
        // The apply-request status is handled before the view is told the room has been entered.
        speakController.handleRequestStatus()
        mvpView?.onRoomEntered()

        // The chair list is pushed last, after the view has handled room entry.
        refreshOnlyChairs()
    }
}
