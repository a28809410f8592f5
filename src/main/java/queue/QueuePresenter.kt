/*
 * Drives a room's game queue panel: it reads the room's game from RoomService2 and the player's
 * game and queue state from GameService, then pushes game info and queue text to a QueueView.
 * Nothing reaches the view until onViewAttached sets init, which also triggers the first status
 * load and a room-info request. That request's callback refreshes status, queue count and base
 * info on the UI thread. EventBus events for room entry, queue changes and room game changes redo
 * parts of the same work. State is read from the services on every call rather than cached, except
 * the fixed fallback length.
 */
package queue

import org.greenrobot.eventbus.Subscribe
import app.presenter.BaseOuterPresenter
import app.game.entry.GameEntryFactory
import app.rpc.NodeRequest
import app.util2.ThreadUtil
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import room.RoomService2
import roomevent.RoomGameChangeEvent
import app.room.model.RoomJoinSuccessEvent
import app.user.ctrl.UserService2
import gameevent.GameChangeEvent
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import game.session.GameJoinService
import game.session.GameService
import pelbevio.nano.Common
import pelbevio.nano.NodeExt

open class QueuePresenter : BaseOuterPresenter<QueueView>() {

    /**
     * Never reassigned here; changeState shows it as the length whenever the state resolves to 0.
     */
    private var queueLength: Int = 2

    /**
     * Set by onViewAttached. Until then, showInfo and showQueueText drop their calls.
     */
    private var init = false

    private var lastQueueState = 0

    private fun showInfo(gameSimpleNode: Common.GameSimpleNode) {
        if (!init) {
            Logger.error(TAG, "showInfo but not init")
            return
        }
        view?.showGameInfo(gameSimpleNode)
    }

    private fun showQueueText(gameState: Int, queueLength: Int, queueType: Int) {
        if (!init) {
            Logger.error(TAG, "showQueueText but not init")
            return
        }
        view?.showQueueText(gameState, queueLength, queueType)
    }

    /**
     * Does nothing when the room has no game. Otherwise it converts the room's game node to an
     * entry tagged with from-value 4 and hands it to GameJoinService.
     */
    fun joinCurrentGame() {
        Logger.debug(TAG, "joinGame : ${getRoomGameId()}")
        getRoomGameNode()?.let {
            Logger.debug(TAG, "joinGame : $it")
            val gameEntry = GameEntryFactory.fromSimpleNode(it)
            gameEntry.setGameFrom(4)
            //加入游戏
            ServiceManager.getService(GameJoinService::class.java).joinGame(gameEntry)
        }
    }

    /**
     * Compares the room's game id with the game the player owns, so queue progress is shown only
     * for this room's game.
     */
    private fun loadQueueStatus() {
        val gameState = ServiceManager.getService(GameService::class.java).gameMgr.state
        val queueType =
            ServiceManager.getService(GameService::class.java).queueSession.getQueueType()
        val currentPGameId =
            ServiceManager.getService(GameService::class.java).ownerGameSession.gameId
        Logger.info(
            TAG,
            "loadQueueStatus id ${getRoomGameId()} currentGameId:$currentPGameId status:$gameState mQueueLength:$queueLength,queueType:$queueType"
        )
        changeState(
            getRoomGameId() == currentPGameId,
            gameState,
            queueType
        )
    }

    /**
     * Builds a fresh node from the response; if gameBaseInfo is null, the node is passed with its
     * default fields.
     */
    private fun showBaseInfo(gameRoomInfoRsp: NodeExt.GetGameRoomInfoRsp) {
        val gameSimpleNode = Common.GameSimpleNode()
        gameRoomInfoRsp.gameBaseInfo?.let {
            gameSimpleNode.gameId = it.gameId
            gameSimpleNode.image = it.bgPic
        }
        showInfo(gameSimpleNode)
    }

    /**
     * Pay users read the paid waiting count and others the normal one, with a floor of 2, so a
     * count of 0 or 1 is shown as 2. State is forced to 0 when the player's game is not the room's
     * game, as in changeState, but here the length is the server count rather than queueLength.
     */
    private fun updateQueueNum(gameRoomInfoRsp: NodeExt.GetGameRoomInfoRsp) {
        var payNum = if (ServiceManager.getService(UserService2::class.java).userSession.userInfo.payUser) {
            gameRoomInfoRsp.newPayWaitingNode.num
        } else {
            gameRoomInfoRsp.normalWaitingNode.num
        }

        if (payNum < 2L) {
            payNum = 2L
        }
        var state = ServiceManager.getService(GameService::class.java).gameMgr.state
        val queueType =
            ServiceManager.getService(GameService::class.java).queueSession.getQueueType()
        val currentGameId =
            ServiceManager.getService(GameService::class.java).ownerGameSession.gameId
        if (getRoomGameId() != currentGameId) {
            state = 0
        }
        Logger.debug(
            TAG,
            "updateQueueNum gameState : $state ,length :  $payNum ,queue: $queueType"
        )
        showQueueText(state, payNum.toInt(), queueType)
    }

    override fun onCreate() {
        super.onCreate()
        Logger.info(TAG, "QueuePresenter onCreate")
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // Must be set before the loads below, or their showQueueText and showInfo calls would be
        // dropped.
        init = true
        getRoomGameNode()?.let {
            Logger.debug(TAG, "onChanged $it")
            loadQueueStatus()
            // Only the game id goes into the request; category and isHmGame are just logged.
            requestQueueLength(getRoomGameId(), 0, false)
        }
    }

    /**
     * EventBus delivers this on the main thread, so the view calls below need no posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnterRoomSuccess(enterRoomSuccessEvent: RoomJoinSuccessEvent) {
        Logger.info(TAG, "onEnterRoomSuccess $enterRoomSuccessEvent")
        getRoomGameNode()?.let {
            Logger.debug(TAG, "onEnterRoomSuccess $it")
            loadQueueStatus()
            showInfo(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueueEvent(queueEvent: GameChangeEvent) {
        Logger.debug(TAG, "onQueueEvent: OnGameQueueUpdate $queueEvent")
        loadQueueStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomGameChange(event: RoomGameChangeEvent) {
        Logger.info(TAG, "onRoomGameChange $event")
        if (event.isGameChanged()) {
            getRoomGameNode()?.let {
                showInfo(it)
            }
        }
    }

    /**
     * Example: room game 5 and owned game 7 give state 0 and length queueLength (2). Matching ids
     * with state 6 show state 4, using the queue session's next last index as the length.
     */
    private fun changeState(isCurrentGame: Boolean, state: Int, queueType: Int) {
        var gameState = state
        if (!isCurrentGame) {
            gameState = 0
        }
        var length =
            ServiceManager.getService(GameService::class.java).queueSession.getNextLastIndex()
                .toInt()
        if (gameState == 0) {
            length = queueLength
        }
        Logger.debug(
            TAG,
            "changeState state : $gameState ,length :  $length ,queue: $queueType"
        )
        if (gameState == 6) {
            showQueueText(4, length, queueType)
        } else {
            showQueueText(gameState, length, queueType)
        }
    }

    /**
     * Returns 0 when room info or its game is null.
     */
    private fun getRoomGameId(): Long {
        val roomBaseInfo = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo
        roomBaseInfo?.getGame()?.let {
            return it.gameId
        }
        return 0
    }

    private fun getRoomGameNode(): Common.GameSimpleNode? {
        return ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo?.getGame()
    }

    fun getLastQueueState(): Int {
        return lastQueueState
    }

    fun requestQueueLength(gameId: Long, category: Int, isHmGame: Boolean) {
        Logger.info(TAG, "start getQueueLength $gameId $category $isHmGame")
        val getGameRoomInfoReq = NodeExt.GetGameRoomInfoReq()
        getGameRoomInfoReq.gameId = gameId
        GameRoomInfoCallback(getGameRoomInfoReq,this).execute()
    }

    /**
     * Holds the presenter directly. The response is applied on the UI thread, while a null
     * response or a failure only logs.
     */
    class GameRoomInfoCallback(getGameRoomInfoReq : NodeExt.GetGameRoomInfoReq,private val presenter: QueuePresenter) : NodeRequest.GetGameRoomInfoRequest(getGameRoomInfoReq){

        override fun onResponse(response: NodeExt.GetGameRoomInfoRsp?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(TAG, "onResponse:$response")
            (response ?: return).also {
                ThreadUtil.runOnUiThread {
                    presenter.loadQueueStatus()
                    presenter.updateQueueNum(it)
                    presenter.showBaseInfo(it)
                }
            }
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.warn(TAG, "onError:$error")
        }

    }

    /**
     * Same as joinCurrentGame.
     */
    fun joinGame2() {
        joinCurrentGame()
    }

    companion object {
        private const val TAG = "QueuePresenter"
    }
}
