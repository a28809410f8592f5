package gamesession

import com.dalvenix.core.service.ServiceManager
import game.session.GameService
import app.gamekey2.GameKeyCtrl

/**
 * Key state of one game session (1 = own game, 2 = live game watched or controlled): the game,
 * the chosen key config and its working copy, mouse mode and what is hidden.
 */
class GameKeySession(private val sessionType: Int = 1) {
    private val sessionData = GameKeyCtrl()

    /** Input settings (sensitivities, mouse mode, known devices). */
    val keyMapper = GameKeySettings()

    /** The gamepad reads key opacity and the Steam-window mouse state from the same settings. */
    fun getMouseState(): GameKeySettings = keyMapper

    /** The same settings as the controls settings page names them. */
    fun getKeySetting(): GameKeySettings = keyMapper

    // The game of the game service's session of the same type.
    @get:JvmName("gameIdValue")
    var gameId: Long = 0
        get() = ServiceManager.getService(GameService::class.java)?.getGameSessionByType(sessionType)?.gameId ?: field

    @get:JvmName("gameNameValue")
    var gameName: String = ""

    fun getGameId(): Long = gameId

    fun getGameName(): String = gameName

    /** Config the player chose for this game; 0 when none. */
    @set:JvmName("selectedKeyConfigIdValue")
    var selectedKeyConfigId: Long = 0

    /** Config now applied on screen. */
    @set:JvmName("keyConfigIdValue")
    var keyConfigId: Long = 0

    /** The setters in the call form the game callers use. */
    fun setSelectedKeyConfigId(id: Long) {
        selectedKeyConfigId = id
    }

    fun setKeyConfigId(id: Long) {
        keyConfigId = id
    }

    /** Config to switch to once the current edit is closed; 0 when none. */
    var keySwitchId: Long = 0

    var mouseMode: Int = 0

    // The key touch handlers read it in call form.
    @JvmName("mouseModeOf")
    fun getMouseMode(): Int = mouseMode

    var mode: Int = 0
    private var hideButtons = false

    fun getSessionData(): GameKeyCtrl = sessionData

    fun setHideButtons(hide: Boolean) {
        hideButtons = hide
    }

    fun isHideButtons(): Boolean = hideButtons

    /** The half-screen joysticks name the "hide buttons" setting so. */
    fun isHideKeyboard(): Boolean = isHideButtons()

    /** Whether this session's game is a mobile game, as the game service's entry for it says. */
    fun isMobileGame(): Boolean {
        val entry = ServiceManager.getService(GameService::class.java)?.gameSession?.gameEntry ?: return false
        return entry.gameId == gameId && entry.isMobileGame()
    }

    fun getCurrentKeyConfigId(): Long = if (keyConfigId != 0L) keyConfigId else selectedKeyConfigId

    // The key set editor's names: the chosen config, the applied one, and the official config the
    // gamepad falls back to (keyboard with the game feature on, else gamepad), as GamepadPresenter does.
    fun getSelectedConfigId(): Long = selectedKeyConfigId

    val currentKeyId: Long
        get() = keyConfigId

    fun getDefaultConfigId(): Long = if (app.session.GameFlagUtils.isGameFeatureEnabled()) -1001L else -1000L

    val defaultKeyId: Long
        get() = getDefaultConfigId()

    /** The config in use, as the settings page's profile list reads it. */
    val configIdInUse: Long
        get() = getCurrentKeyConfigId()

    fun reset() {
        gameId = 0
        gameName = ""
        selectedKeyConfigId = 0
        keyConfigId = 0
        keySwitchId = 0
        mouseMode = 0
        mode = 0
        hideButtons = false
        trafficOpt.isTrafficOpt = false
    }

    /** Whether this game's stream runs with traffic optimisation (the settings tab reads it). */
    val trafficOpt = TrafficOpt()

    class TrafficOpt {
        var isTrafficOpt: Boolean = false
    }
}
