package gamekey

import app.game.keyconfig.GameKeyEditParam
import game.keyconfig.GameKeyConfig
import gamesession.GameKeySession
import pelbevio.nano.Gameconfig

/**
 * The game-key module as other modules see it: the key session of the current game session, key
 * configs of a game, admin rights and the edit mode.
 */
interface GameKeyService {
    val gameKeySession: GameKeySession

    fun switchGameKeySession(sessionType: Int)

    fun setAdmin(isAdmin: Boolean)

    fun isAdmin(): Boolean

    fun isOfficialConfig(configId: Long): Boolean

    fun getKeyConfigFromCacheById(configId: Long): Gameconfig.KeyModelConfig?

    /** The controls settings page keeps the selected config id as an Int. */
    fun getKeyConfigFromCacheById(configId: Int): Gameconfig.KeyModelConfig? = getKeyConfigFromCacheById(configId.toLong())

    /** The key type of the key config in use (0 while it is not cached). */
    fun getCurrentKeyType(): Int = getKeyConfigFromCacheById(gameKeySession.getCurrentKeyConfigId())?.keyType ?: 0

    suspend fun getGameAllKeyConfigs(gameId: Long): List<GameKeyConfig>

    fun isGameKeyNormalMode(): Boolean

    /** Redraws the keys of the session type's gamepad with the config it has (no new config is loaded). */
    fun refreshGamepad(sessionType: Int) {
        app.config3.AppLogger.postCallback(game.keyswitch.GameKeyInternalSwitchEvent(sessionType, null))
    }

    // Key config entries of the in-game settings page. Editing puts the gamepad into edit mode
    // (GameKeyEditCtrl mode 1) with the config to edit: edit type 1 edits a config of the user,
    // 2 makes a new one, 3 edits a copy of an official one. The gamepad shows the config edited (exitEdit
    // puts the one in use back): a new one starts with no keys, any other is fetched as when it is chosen.
    fun editKeyConfig(editParam: GameKeyEditParam) {
        val sessionType = app.gamekey.GameKeyInternalService.currentSessionType
        if (editParam.isEditType2) {
            app.gamekey.GameKeyInternalService.sessionData.updateKeyGroup(Gameconfig.KeyModelConfig())
            refreshGamepad(sessionType)
        } else {
            app.config3.AppLogger.postCallback(game.keyswitch.GameKeyInternalSwitchEvent(sessionType, editParam.keyConfigEdit.configId))
        }
        app.gamekey.GameKeyInternalService.getSessionStore().setEditMode(1, editParam)
    }

    fun editOfficialKey(config: GameKeyConfig, officialGamepadId: Long, officialKeyboardId: Long, gameId: Long) =
        editKeyConfig(GameKeyEditParam(config, officialGamepadId, officialKeyboardId, config.keyType, if (isOfficialConfig(config.configId)) 3 else 1, gameKeySession.configIdInUse, gameId))

    fun editGamepad(config: GameKeyConfig?, officialGamepadId: Long, officialKeyboardId: Long, gameId: Long) =
        editKeyConfig(
            GameKeyEditParam(
                config ?: GameKeyConfig(), officialGamepadId, officialKeyboardId, config?.keyType ?: 0,
                if (config == null) 2 else if (isOfficialConfig(config.configId)) 3 else 1, gameKeySession.configIdInUse, gameId
            )
        )

    /**
     * Puts a config in use after the key set editor saved or deleted one: it becomes the selected
     * and applied config, and the gamepad of that key session switches to it. [showToast]: tell the
     * player the config in use changed. The server's choice is not sent (its select request holds
     * no field).
     */
    fun selectGamekeyConfig(
        newKeyId: Long,
        gameId: Long,
        sessionType: Int,
        showToast: Boolean = false,
        keyType: Int = 0,
        isSwitchMyKey: Boolean = false
    ) {
        log.Logger.info("GameKeyService", "selectGamekeyConfig newKeyId:$newKeyId gameId:$gameId sessionType:$sessionType keyType:$keyType isSwitchMyKey:$isSwitchMyKey")
        gameKeySession.setSelectedKeyConfigId(newKeyId)
        gameKeySession.setKeyConfigId(newKeyId)
        app.config3.AppLogger.postCallback(game.keyswitch.GameKeyInternalSwitchEvent(sessionType, newKeyId))
        if (showToast) {
            ui.helper.ToastUtils.showResId(com.talmero.pcgo.gamekey.R.string.gamekey_config_in_use_changed)
        }
    }

    /**
     * Chooses a config for the game: it becomes the selected and applied one, GameKeyChangeEvent
     * tells the views, and the gamepad of the current key session switches to it (a shared config
     * is fetched as one).
     */
    fun editKeyConfig(configId: Long, gameId: Long, roomId: Long, keyType: Int = 0, isShared: Boolean = false) {
        log.Logger.info("GameKeyService", "editKeyConfig configId:$configId gameId:$gameId roomId:$roomId keyType:$keyType isShared:$isShared")
        gameKeySession.setSelectedKeyConfigId(configId)
        gameKeySession.setKeyConfigId(configId)
        app.config3.AppLogger.postCallback(event.GameKeyChangeEvent())
        app.config3.AppLogger.postCallback(
            game.keyswitch.GameKeyInternalSwitchEvent(app.gamekey.GameKeyInternalService.currentSessionType, configId, isShared)
        )
    }
}
