/*
 * Drives the on-screen gamepad overlay for one session type: it picks a key configuration, loads
 * it through GameKeyRequestHelper and redraws the key views on the main thread. The config id
 * comes from the game key session. When that id is 0, it comes from a server query instead, and
 * the result, or a fallback id on error, is stored back before switching. EventBus subscribers
 * react to key-mode changes, zoom, control changes, game exit, internal key switches and Steam
 * window show or hide. onResume and control changes recompute visibility and the gamepad index,
 * while switchGamepad clears keys once a config is cached and showGameKeys re-adds them when it is
 * ready.
 */
package gamepad

import android.view.View
import com.talmero.pcgo.gamekey.edit.GameKeyEditTitleBarView
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import dispatch.EventPoster as EventDispatcher
import game.session.GameService
import gameevent.GameExitEvent
import gameevent.SteamWindowShowEvent
import app.session.GameFlagUtils
import command.CmdSender
import gamekey.GameKeyService as GameKeyService2
import game.keyswitch.GameKeyInternalSwitchEvent
import app.gamekey.GameKeyInternalService as GameKeyManager
import obbenia.AbsGamepadPresenter
import app.keyconfig.util.GamePadUtils
import im.events.KeyModeChangedEvent
import keymode.SteamHideAction
import app.gamekey.diy.GameKeyRequestHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.KeyValueStore
import log.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.RoomService2
import roomevent.GameControlChangeEvent
import app.rpc.WebExtCall
import app.util2.ScreenUtils
import pelbevio.nano.Gameconfig
import pelbevio.nano.WebExt
import app.keyvalue.ZoomOptModeEvent

class GamepadPresenter(sessionType: Int, cmdSender: CmdSender?) :
    AbsGamepadPresenter(
        sessionType, cmdSender
    ) {

    companion object {
        private const val TAG = "GamepadPresenter"
    }

    /**
     * The session type is part of the tag so log lines from presenters of different session types
     * can be told apart.
     */
    var mTag = "$TAG[$sessionType]"

    // title view
    var titleBarView: GameKeyEditTitleBarView? = null

    /**
     * Created on first use, which is the first switchGamepad call.
     */
    private val keyConfigModel : GameKeyRequestHelper by lazy { GameKeyRequestHelper() }

    /**
     * Game type 2 refreshes the live-game controller; every other game type refreshes the regular
     * game controller.
     */
    override fun initView() {
        if (ServiceManager.getService(GameService::class.java).gameSession.gameType == 2) {
            ServiceManager.getService(GameService::class.java).gameMgr.getLiveGameCtrl().refresh()
        } else {
            ServiceManager.getService(GameService::class.java).gameMgr.getGameCtrl().refresh()
        }
    }

    /**
     * Builds the bar at most once, and only when the view can supply a context; later calls reuse
     * the existing bar, and it is attached only if the view is a ViewGroup.
     */
    fun initTitleBar() {
        val context = view?.getContext2()
        if (titleBarView == null && context != null) {
            Logger.info(mTag, "initKeyEditTitleBar")
            titleBarView = GameKeyEditTitleBarView(context).apply {
                setSessionType(sessionType)
            }
            // The bar is a child of the gamepad but not one of its keys, so key reloads leave it.
            (view as? android.view.ViewGroup)?.addView(titleBarView)
        }
    }

    /**
     * A stored id of 0 means no config has been chosen yet, so the server default for this game is
     * queried; any other id is loaded directly as a non-shared config.
     */
    fun refreshGamepad() {
        val gameSession = ServiceManager.getService(GameService::class.java).gameSession
        val keyConfigId = ServiceManager.getService(GameKeyService2::class.java).gameKeySession.keyConfigId
        Logger.info(mTag, "refreshGamepad keyConfigId: ${keyConfigId}, sessionType: ${sessionType}")
        if (keyConfigId != 0L) {
            switchGamepad(keyConfigId, false)
        } else {
            queryDefaultKey(gameSession.gameId)
        }
    }

    /**
     * Game type 1 always uses index 1. Otherwise the index is the controllers-map key whose entry
     * has this user's id, e.g. {2: me} gives index 2; a null map gives 1, and no matching entry
     * leaves the index unchanged.
     */
    fun resetGamePadIndex() {
        val sGameType = ServiceManager.getService(GameService::class.java).gameSession.gameType
        if(sGameType == 1) {
            Logger.info(mTag, "resetGamePadIndex is ownerGame")
            GamePadUtils.setGamePadIndex(1)
            return
        }

        val liveRoomExtendData =ServiceManager.getService(RoomService2::class.java).roomSession.getRoomBaseInfo().liveRoomData
        val sMyId = ServiceManager.getService(RoomService2::class.java).roomSession.getMyRoomerInfo().userId
        if(liveRoomExtendData?.controllers == null) {
            Logger.info(mTag, "resetGamePadIndex liveRoomData is null")
            GamePadUtils.setGamePadIndex(1)
            return
        }
        val controllerMap = liveRoomExtendData.controllers
        for((key, value) in controllerMap) {
            if(sMyId == value.userId){
                GamePadUtils.setGamePadIndex(key)
                return
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val session = GameKeyManager
        // Keys are reloaded only while the stored mode is 0; in any other mode the keys on screen
        // are kept as they are.
        if (session.sessionStore.mode == 0) {
            refreshGamepad()
        }

        // 震动开关
        val userId = session.userSession.userId
        // The vibration setting is stored per user by prefixing the key with the user id, and it
        // defaults to on when nothing is saved.
        val enabled = KeyValueStore.getInstance(BaseApp.getContext()).getBoolean("${userId}game_config_phone_shaking", true)
        GamePadUtils.setVibrationEnabled(enabled)

        // Visibility and the gamepad index are recomputed on every resume from the current
        // orientation and room state.
        val isLandscape = ScreenUtils.isLandscape()
        Logger.infoFormat("GameSetting_SwitchKey", "onResume isLandscape: %b", isLandscape)
        onOrientationChanged(isLandscape)
        resetGamePadIndex()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyModeChangedAction(action: KeyModeChangedEvent) {
        // The view is read once into a local so the null check still holds for the later calls.
        val currentView = view
        if (currentView == null) {
            Logger.warn(mTag, "switchDiyOptMode return, cause getView.isNull")
            return
        }

        val mode = action.mode
        val isNormalMode = mode == 0
        Logger.info(mTag, "OnKeyModeChangedAction isNormalMode=$isNormalMode, mode=$mode")

        initTitleBar()
        titleBarView?.updateMode(action.mode, action.data)
        // Normal mode uses the mouse state's key alpha; every other mode draws the gamepad fully
        // opaque.
        currentView.setGamepadAlpha(
            if (isNormalMode) {
                GameKeyManager.currentSession.getMouseState().getKeyAlpha()
            } else {
                1F
            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZoomOptMode(action: ZoomOptModeEvent) {
        Logger.info(mTag, "onZoomAction isZoom=${action.isZoom()}")
        // GONE rather than INVISIBLE, so the zoomed-out gamepad takes no layout space; ending zoom
        // shows it again.
        val visibility = if (action.isZoom()) View.GONE else View.VISIBLE
        view?.setVisibility(visibility)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameControlChangeEvent(event: GameControlChangeEvent) {
        val isLandscape = ScreenUtils.isLandscape()
        Logger.info(mTag, "onGameControlChangeEvent controlUid: ${event.controlUid}, isLandscape: $isLandscape")
        onOrientationChanged(isLandscape)
        resetGamePadIndex()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameExit(event: GameExitEvent?) {
        val currentView = view
        if (currentView == null) {
            Logger.warn(mTag, "onGameExit return, cause getView.isNull")
            return
        }
        // Live sessions (type 2) keep their keys when the game exits.
        if (sessionType == 2) {
            Logger.warn(mTag, "onGameExit return, cause SessionType == LIVE")
            return
        }
        Logger.info(mTag, "removeAllKeys by OnGameExit")
        currentView.removeAllKeys()
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread even when posted from it, so switch events
     * run one after another in posting order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onGameKeyInternalSwitchEvent(event: GameKeyInternalSwitchEvent) {
        Logger.info(mTag, "onGameKeyInternalSwitchEvent:$event")
        // Each presenter only handles switches meant for its own session type.
        if (sessionType != event.sessionType) {
            return
        }
        val keyId = event.keyId
        // A null key id means redraw the current key list without loading a new config.
        if (keyId == null) {
            view?.removeAllKeys()
            showGameKeys()
        } else {
            switchGamepad(keyId, event.isShare, event.isReset)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSteamWindowShowEvent(event: SteamWindowShowEvent) {
        val state = event.state
        val session = GameKeyManager
        val mouseState = session.currentSession.getMouseState()
        // State 1 saves the current mouse mode, forces mouse mode 1 and switches to config -1001.
        // State 2 restores the saved mode only if the show flag is set, so a hide without a prior
        // show applies no stale mode. Any other state is ignored.
        if (state == 1) {
            val lastMouseMode = session.currentSession.getMouseMode()
            mouseState.setLastMouseMode(lastMouseMode)
            mouseState.setSteamWindowShow(true)
            view?.setMouseMode(1)
            switchGamepad(-1001L, false)
            Logger.info("GameSetting_SwitchKey", "onSteamWindowShowEvent steam show lastMouseMode=$lastMouseMode")
        } else if (state == 2) {
            if (!mouseState.isSteamWindowShow()) {
                Logger.info("GameSetting_SwitchKey", "onSteamWindowShowEvent steam window is hide")
                return
            }
            val mouseMode = mouseState.getLastMouseMode()
            mouseState.setSteamWindowShow(false)
            view?.setMouseMode(mouseMode)
            EventDispatcher.post(SteamHideAction())
            Logger.info("GameSetting_SwitchKey", "onSteamWindowShowEvent steam hide mouseMode=$mouseMode")
        }
    }

    override fun showGameKeys() {
        // The key list is built off the main thread, and views are touched only on Main; clearing
        // before adding keeps keys from being duplicated.
        scope.launch(Dispatchers.Default) {
            Logger.info(mTag, "showGameKeys display key groups.")
            val list = getKeyList()
            withContext(Dispatchers.Main) {
                view?.removeAllKeys()
                list.forEach { view?.addKeyView(it) }
            }
        }
    }

    /**
     * A null cached config only logs and leaves the current keys on screen. A non-null one clears
     * the keys, and the ready callback redraws them through showGameKeys.
     */
    override fun switchGamepad(id: Long, isShare: Boolean, isResetKeyConfig: Boolean) {
        Logger.info(mTag, "switchGamepad id: $id, isShare: $isShare")
        keyConfigModel.getKeyConfigDetailByConfigOrShareId(
            id, isShare, isResetKeyConfig, scope, ServiceManager.getService(GameService::class.java).gameSession.gameType,
            object : GameKeyRequestHelper.KeyConfigCallback {
            override fun onConfigCached(keyConfig: Gameconfig.KeyModelConfig?) {
                if (keyConfig == null) {
                    Logger.warn(mTag, "switchGamepad fail, keyConfig is null")
                    return
                }
                view?.removeAllKeys()
            }

            override fun onConfigReady(keyConfig: Gameconfig.KeyModelConfig) {
                showGameKeys()
            }
        })
    }

    override fun onOrientationChanged(isLandscape: Boolean) {
        val controlUid = ServiceManager.getService(RoomService2::class.java).roomSession.getRoomBaseInfo().liveRoomData?.controllerUid
            ?: 0L
        val myUid = GameKeyManager.userSession.getUid()
        val isOwnerGame = sessionType == 1
        val isOwnerRoom = ServiceManager.getService(RoomService2::class.java).roomSession.getRoomBaseInfo().isSelfRoom()
        val isHideKeyBoard = GameKeyManager.currentSession.isHideKeyboard()
        // Owner game in its own room: in control when the controller is this user or none is set
        // (0). Owner game in another room: always in control. Other session types: only when this
        // user is the controller. E.g. type 1, own room, controlUid 0 gives true.
        val inControl = isOwnerGame && isOwnerRoom && ((myUid == controlUid) || controlUid == 0L) || (isOwnerGame && !isOwnerRoom) || (!isOwnerGame && myUid == controlUid)
        val isMainLiveControlOnSelf = ServiceManager.getService(RoomService2::class.java).roomSession.getRoomBaseInfo().isOwnerUser(myUid)
        Logger.info(mTag, " updateVisibility inControl: $inControl, controlUid: $controlUid, myUid: $myUid, sessionType: $sessionType, isLandscape: $isLandscape, isOwnerRoom: $isOwnerRoom, isMainLiveControlOnSelf: $isMainLiveControlOnSelf, isHideKeyBoard: $isHideKeyBoard")
        // The gamepad shows only when in control and in landscape. Otherwise it is made INVISIBLE,
        // which keeps its layout, and for game type 2 the key mode is reset to 0.
        if (inControl && isLandscape) {
            view?.setVisibility(View.VISIBLE)
        } else {
            view?.setVisibility(View.INVISIBLE)
            if (ServiceManager.getService(GameService::class.java).gameSession.gameType == 2) {
                GameKeyManager.sessionStore.setKeyMode(0)
            }

        }
        // In normal mode the key views follow the hide-keyboard flag; this is applied even when
        // the gamepad itself was just hidden.
        if (GameKeyManager.sessionStore.isNormalMode()) {
            view?.setKeyViewsVisibility(if (isHideKeyBoard) View.INVISIBLE else View.VISIBLE)
        }
    }

    /**
     * Returns the launched Job so callers can wait on or cancel the query.
     */
    fun queryDefaultKey(gameId: Long): Job = scope.launch {
        Logger.info(mTag, "queryDefaultKey $gameId")
        val gameKeySession = ServiceManager.getService(GameKeyService2::class.java).gameKeySession
        val req =  WebExt.GetGameKeySelectedConfigIdReq().apply {
            this.gameId = gameId
        }
        val result = WebExtCall.GetGameKeySelectedConfigIdCall(req).awaitResponse()
        // The chosen id is written to the game key session before switching, so a later
        // refreshGamepad loads it directly instead of querying again.
        result.onSuccess {
            Logger.info(mTag, "queryDefaultKey success ${it.configId}")
            gameKeySession.keyConfigId = it.configId
            switchGamepad(it.configId, false)
        }.onError {
            Logger.info(mTag, "queryDefaultKey error : $it")
            // On error the fallback is -1001 when the game feature flag is enabled and -1000
            // otherwise, and it is stored just like a server result.
            val configId = if (GameFlagUtils.isGameFeatureEnabled()) -1001L else -1000L
            gameKeySession.keyConfigId = configId
            switchGamepad(configId, false)
        }
    }

}
