/*
 * Holds the state behind the game queue dialog and turns event-bus traffic into LiveData for it.
 * updateQueueInfo copies the queue and room data from GameService.queueSession into LiveData
 * fields, and it runs on creation and again on each queue or pay-queue event. The dialog sets
 * gameId, queueMode and queueState with the setters before it calls joinGame3 or
 * queryGameShareInfo, because both read those fields. The speed-card count comes from the
 * BagService2 bag count, and a drop of exactly one raises a one-shot consume event. Bus events for
 * closing, entering the game and network-line changes drive closeDialogLiveData and
 * networkLineLiveData.
 */
package com.talmero.pcgo.game.ui.gameshare

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.Subscribe
import valuebox.AssetsService
import valuebox.IntBase
import bag.BagChangedEvent
import app.gift.BagService2
import app.config3.AppLogger
import callback.ResultCallback
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.common.viewmodelx.SingleLiveEvent
import com.talmero.pcgo.game.ui.gameshare.dialog.GameQueueSpeedConsumeDialogFragment
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import game.session.GameJoinService
import game.session.GameService
import app.game.entry.GameEntryFactory
import gameevent.GameChangeEvent
import gameevent.GameEnterState
import gameevent.GameEnterStateChangeEvent
import gameevent.GameQueueNotifyEvent
import gameevent.PayNormalQueueEvent
import gameevent.QueuePayEvent
import app.accounthelper.GamePlayReporter
import kotlinx.coroutines.launch
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import app.pay3.PayService
import pay.PaySuccessEvent
import queueevent.CloseGameQueueDialogEvent
import queueevent.QueueNetworkLineChangedEvent
import queueevent.QueueNetworkLineStoredEvent
import queueevent.SpeedCardConsumeEvent
import app.report.ReportParams
import app.rpc.StoreExtCall
import app.user.ctrl.UserService2
import userevent.SelfUserInfoResponseEvent
import util.getActivity
import app.util2.reportEntry
import pelbevio.nano.Common.GameSimpleNode
import pelbevio.nano.Common.QueueInfo
import pelbevio.nano.NodeExt.GetGameRoomInfoRsp
import pelbevio.nano.StoreExt.GetVipPageInfoRes
import pelbevio.nano.StoreExt.InquiryRecGiftBagReq
import pelbevio.nano.StoreExt.RecGiftBag

@StabilityInferred(parameters = 0)
class GameQueueViewModel : ViewModel() {

    /**
     * Cache for requestVipInfo. Only a successful response writes it, and nothing in this class
     * clears it, so later calls return the first result.
     */
    private var vipPageInfo: GetVipPageInfoRes? = null

    fun getVipPageInfo(): GetVipPageInfoRes? = vipPageInfo

    /**
     * Set to true by a CloseGameQueueDialogEvent or by a CAN_ENTER enter-state event, and set back
     * to false by resetCloseDialog.
     */
    private var closeDialogLiveData = MutableLiveData<Boolean>()

    fun getCloseDialogLiveData(): MutableLiveData<Boolean> = closeDialogLiveData

    companion object {
        private const val TAG = "GameQueueViewModel"
    }

    // The names GameQueueDialogFragment uses: one click handler for both buttons (the action
    // follows queueState) and the queue refresh.
    fun handleQueueClick() = joinGame3()
    fun refreshQueueData() = updateQueueInfo()

    fun getGoldNum(): MutableLiveData<Int> = goldNum

    fun getErrorLiveData(): MutableLiveData<DataException> {
        return errorLiveData
    }

    fun getGameRoomInfo(): MutableLiveData<GetGameRoomInfoRsp> {
        return gameRoomInfo
    }

    fun getNetworkLineLiveData(): MutableLiveData<Int> {
        return networkLineLiveData
    }

    fun getWaitingNum(): Long {
        return waitingNum
    }

    fun getSessionType(): Int {
        return sessionType
    }

    fun getSpeedCardConsumeEvent() = speedCardConsumeEvent
    fun getSpeedCardNum(): MutableLiveData<Int> = speedCardNum

    fun getSpeedCardUseNum(): MutableLiveData<Int> = speedCardUseNum

    fun getQueueState(): Int {
        return queueState
    }

    fun getSelfInfoLoaded() = selfInfoLoaded

    fun refreshSelfUserInfo() {
        Logger.i(TAG, "getUserSelfInfo")
        ServiceManager.getService(UserService2::class.java).userInfoCtrl.refresh()
    }

    /**
     * A failed request only shows a toast, and the callback is never called. Calls made before the
     * first response arrives each start their own request.
     */
    fun requestVipInfo(callback: ResultCallback<GetVipPageInfoRes>?) {
        Logger.i(TAG, "getVipInfo")
        if (vipPageInfo != null) {
            callback?.onSuccess(vipPageInfo)
            return
        }

        viewModelScope.launch {
            ServiceManager.getService(PayService::class.java).getVipPageInfo().run {
                if (isSuccess) {
                    Logger.i(TAG, "getVipInfo res=$data")
                    vipPageInfo = data
                    callback?.onSuccess(vipPageInfo)
                } else {
                    ToastUtils.show(error?.message)
                }
            }
        }
    }

    /**
     * Chooses its action from queueState. State 1 posts GameQueueNotifyEvent, states 3 and 4 post
     * QueuePayEvent, and states 0 and 2 join the game. Any other value does nothing. speedConsume
     * matters only on the join path.
     */
    fun joinGame3(speedConsume: Boolean = false) {
        when (queueState) {
            1 -> {
                AppLogger.postCallback(GameQueueNotifyEvent())
            }
            3, 4 -> {
                AppLogger.postCallback(QueuePayEvent())
            }
            0, 2 -> {
                //加入游戏
                val gsn = GameSimpleNode()
                gsn.gameId = gameId.toInt().toLong()
                val node = GameEntryFactory.fromSimpleNode(gsn)
                // queueMode is passed on as the game bar id, and the launch-mode step is skipped
                // for this join.
                node.setGameBarId(queueMode)
                node.setIsSkipStepLaunchMode(true)
                node.setConsumeSpeedStart(speedConsume)
                ServiceManager.getService(GameJoinService::class.java).joinGame(node)
                GamePlayReporter.reportGameJoin(gameId.toString())
            }
        }
    }

    fun queryAssetsMoney() {
        Logger.i(TAG, "queryAssetsMoney")
        ServiceManager.getService(AssetsService::class.java).queryAssetsMoney()
    }

    fun queryGameShareInfo() {
        // Uses the current gameId and queueMode, so both must be set first. onPaySuccess calls
        // this after a payment.
        ServiceManager.getService(GameService::class.java).gameMgr.getQueueCtrl().onCountdown(gameId, queueMode)
    }

    fun resetCloseDialog() {
        // This sets the value at once. A true posted just before this call is applied afterwards,
        // because postValue takes effect later on the main thread.
        closeDialogLiveData.value = false
    }

    fun setQueueMode(mode: Int) {
        queueMode = mode
    }

    fun setGameId(gId: Long) {
        gameId = gId
    }

    fun setWaitingNum(waitingNum: Long) {
        this.waitingNum = waitingNum
    }

    fun setSessionType(sessionType: Int) {
        this.sessionType = sessionType
    }

    fun setQueueState(queueState: Int) {
        this.queueState = queueState
    }

    /**
     * Reads the same bag count as updateSpeedCardNum. The count only picks the report type:
     * "jumpPay" for zero or less, "showSpeedDialog" otherwise. The consume dialog opens in both
     * cases whenever the context resolves to an activity.
     */
    fun useSpeedCard(context: Context) {
        val activity = context.getActivity()
        val speedCardNum = ServiceManager.getService(BagService2::class.java).normalCtrl.getCount(3)
        Logger.i(TAG, "useSpeedCard, speedCardNum=$speedCardNum")
        ReportParams("game_queue_speed_card_click").apply {
            putParam("type", if (speedCardNum <= 0) "jumpPay" else "showSpeedDialog")
        }.reportEntry()
        activity?.let {
            GameQueueSpeedConsumeDialogFragment.show(it)
        }
    }

    /**
     * Runs on the constructor's thread from init and on the main thread from the subscribers. The
     * `.value` writes below need the main thread, while the `postValue` writes reach observers
     * later.
     */
    fun updateQueueInfo() {
        val queueSession = ServiceManager.getService(GameService::class.java).queueSession
        queueInfo.value = queueSession.getQueueInfo()

        val roomInfo = ServiceManager.getService(GameService::class.java).queueSession.getGameRoomInfo()
        Logger.i(TAG, "updateQueueInfo gameRoomInfo:$roomInfo")
        // The waiting nodes and speed-card use count are copied from the session onto the room
        // info, so gameRoomInfo observers see the session's current values and not the room info's
        // own.
        roomInfo.normalWaitingNode = queueSession.normalWaitingNode
        roomInfo.newPayWaitingNode = queueSession.newPayWaitingNode
        roomInfo.vipWaitingNode = queueSession.vipWaitingNode
        roomInfo.speedCardUseNum = queueSession.speedCardUseNum

        normalWaitingGold.postValue(roomInfo.normalWaitingNode.optGoldInfo?.gold ?: 0)
        newPayWaitingGold.postValue(roomInfo.newPayWaitingNode.optGoldInfo?.gold ?: 0)
        vipWaitingGold.postValue(roomInfo.vipWaitingNode.optGoldInfo?.gold ?: 0)
        speedCardUseNum.postValue(roomInfo.speedCardUseNum)
        // A node with a negative num is published as -1, matching the initial value. Otherwise the
        // session's count is used. For example, num = -2 gives -1, and num = 0 gives
        // queueSession.normalWaitingNum.
        normalWaitingNum.value = if (roomInfo.normalWaitingNode.num < 0) -1 else queueSession.normalWaitingNum
        newPayWaitingNum.value = if (roomInfo.newPayWaitingNode.num < 0) -1 else queueSession.newPayWaitingNum
        vipWaitingNum.value = if (roomInfo.vipWaitingNode.num < 0) -1 else queueSession.vipWaitingNum
        waitingNum = roomInfo.waitingNum
        // Published last, after all the per-node values are filled in.
        gameRoomInfo.value = roomInfo

        updateSpeedCardNum()
    }

    fun updateSpeedCardNum() {
        val speedCardNum = ServiceManager.getService(BagService2::class.java).normalCtrl.getCount(3)
        Logger.i(TAG, "updateSpeedCardNum speedCardNum:${speedCardNum}")
        // Compares the value already held with the new count. For example, 5 → 4 fires
        // speedCardConsumeEvent, 5 → 3 does not, and on the first call preNum is 0, so a count of
        // 0 or more never fires.
        val preNum = this.speedCardNum.value ?: 0
        this.speedCardNum.postValue(speedCardNum)
        if (preNum - speedCardNum == 1) speedCardConsumeEvent.postValue(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetsMoneyUpdate(event: IntBase.IntBox) {
        val gold = event.value
        goldNum.value = gold
        Logger.i(TAG, "onAssetsMoneyUpdate goldNum $gold")
    }

    override fun onCleared() {
        super.onCleared()
        Logger.d(TAG, "onCleared")
        // Matches the registerSafely call in init, so bus handlers stop after the ViewModel is
        // cleared.
        AppLogger.unregisterSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseGameQueueDialog(event: CloseGameQueueDialogEvent) {
        Logger.i(TAG, "onCloseGameQueueDialog")
        // Uses postValue, so the true reaches observers on a later main-thread pass and not inside
        // this handler.
        closeDialogLiveData.postValue(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameEnterStateEvent(event: GameEnterStateChangeEvent) {
        Logger.i(TAG, "onGameEnterStateEvent state:${event.state}")
        if (event.state == GameEnterState.CAN_ENTER) {
            closeDialogLiveData.postValue(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayAndNormalQueue(event: PayNormalQueueEvent) {
        Logger.w(TAG, " onPayAndNormalQueue %s", event)
        updateQueueInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccess(event: PaySuccessEvent) {
        Logger.w(TAG, "onPaySuccess queryGameShareInfo", event)
        queryGameShareInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueueEvent(event: GameChangeEvent) {
        Logger.v(TAG, "onQueueEvent", event)
        updateQueueInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueueNetworkLineChanged(event: QueueNetworkLineChangedEvent) {
        // Posts the event's hashCode only so that observers get notified on each change. The
        // number is not read as a line value. onQueueNetworkLineStored does the same.
        networkLineLiveData.postValue(event.hashCode())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueueNetworkLineStored(event: QueueNetworkLineStoredEvent) {
        networkLineLiveData.postValue(event.hashCode())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfUserInfoResponseEvent(event: SelfUserInfoResponseEvent) {
        Logger.i(TAG, "onSelfUserInfoResponseEvent")
        // Never reset to false in this class, so once the self info has loaded it stays true.
        selfInfoLoaded.value = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpeedCardClickUseConfirmed(event: SpeedCardConsumeEvent) {
        Logger.i(TAG, "onSpeedCardClickUseConfirmed state:${queueState}")
        // Outside state 1 this joins with speedConsume, so joinGame3 still branches on
        // queueState and may only post an event.
        if (queueState != 1) joinGame3(true)
        else consumeSpeedCard()
    }

    private fun consumeSpeedCard() {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            ServiceManager.getService(GameService::class.java).gameMgr.run {
                getQueueCtrl().useSpeedCard()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateBagEvent(event: BagChangedEvent) {
        Logger.i(TAG, "onUpdateBagEvent")
        updateSpeedCardNum()
    }

    fun getQueueMode(): Int = queueMode

    fun getGameId(): Long = gameId

    /**
     * Property initializers and init blocks run in source order. These fields must stay above the
     * init block that calls updateQueueInfo, or they would still be null when it runs.
     */
    private var queueMode: Int = 0
    private var gameId = 0L
    private var queueState: Int = 0
    private val gameRoomInfo = MutableLiveData<GetGameRoomInfoRsp>()
    private var sessionType = 2
    private var waitingNum = 2L
    private var queueInfo = MutableLiveData<QueueInfo>()
    /**
     * -1 is the same value updateQueueInfo writes for a node with a negative num, so "not known
     * yet" and "negative node" look the same to observers.
     */
    private var normalWaitingNum = MutableLiveData<Long>(-1)
    private var newPayWaitingNum = MutableLiveData<Long>(-1)
    private var vipWaitingNum = MutableLiveData<Long>(-1)
    private var errorLiveData = MutableLiveData<DataException>()
    private var goldNum = MutableLiveData<Int>()
    private var selfInfoLoaded = MutableLiveData<Boolean>()
    private var speedCardNum = MutableLiveData<Int>()
    /**
     * SingleLiveEvent, so the consume signal from updateSpeedCardNum reaches observers once and is
     * not replayed.
     */
    private val speedCardConsumeEvent = SingleLiveEvent<Int>()
    private val speedCardUseNum = MutableLiveData<Int>()
    private val normalWaitingGold = MutableLiveData<Int>()
    private val newPayWaitingGold = MutableLiveData<Int>()
    private val vipWaitingGold = MutableLiveData<Int>()

    private val giftBagLiveData = MutableLiveData<RecGiftBag>()
    /**
     * Starts at 0. After that it only holds event hash codes posted by the two network-line
     * handlers.
     */
    private val networkLineLiveData = MutableLiveData<Int>(0)

    /**
     * Registration comes before the first updateQueueInfo, so bus events are received from then
     * on, even while that first load is still running.
     */
    init {
        Logger.d(TAG, "init")
        AppLogger.registerSafely(this)
        updateQueueInfo()
    }

    /**
     * On success this posts the response's giftBag, which may be null if the data has none. On
     * failure it only logs and leaves getGiftBag's value as it was.
     */
    fun queryGiftBag() {
        viewModelScope.launch {
            val giftBagRes = StoreExtCall.InquiryRecGiftBagCall(InquiryRecGiftBagReq()).awaitResponse()
            Logger.i(TAG, "ShowUserGiftBag giftBagRes:${giftBagRes.data}")
            if (giftBagRes.isSuccess) {
                giftBagLiveData.postValue(giftBagRes.data?.giftBag)
            } else {
                Logger.e(TAG, "ShowUserGiftBag error, cause ${giftBagRes.error}")
            }
        }
    }

    fun getGiftBag() = giftBagLiveData
}
