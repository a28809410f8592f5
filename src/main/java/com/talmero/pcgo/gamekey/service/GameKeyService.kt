/*
 * Answers the key-service interface by forwarding: sessions and the normal-mode check go to
 * GameKeyInternalService, config lookups to one GameKeyRequestHelper, and single cached configs to
 * GameKeyCache. onStart has to run before the other calls, since it sets up the sessions and the
 * default configs they read. The admin flag lives only here: it starts false, setAdmin writes it
 * and isAdmin reads it.
 */
package com.talmero.pcgo.gamekey.service

import app.gamekey.GameKeyInternalService
import app.gamekey.diy.GameKeyRequestHelper
import app.gamekey4.GameKeyCache
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceParam
import game.keyconfig.GameKeyConfig
import gamesession.GameKeySession
import log.Logger
import pelbevio.nano.Gameconfig
import gamekey.GameKeyService as IGameKeyService

/**
 * The game-key module's service (registered by GameKeyInit under this class name). It owns the key
 * sessions of GameKeyInternalService and answers for the session the game service switched to.
 */
class GameKeyService : ServiceBase(), IGameKeyService {

    /**
     * The same instance that loads the default configs in onStart also answers isOfficialConfig
     * and the per-game config list.
     */
    private val requestHelper = GameKeyRequestHelper()
    private var admin = false

    override fun onStart(vararg args: ServiceParam?) {
        super.onStart(*args)
        GameKeyInternalService.initSessions()
        requestHelper.initDefaultConfigs()
        Logger.info(TAG, "onStart", 0, "_GameKeyService.kt")
    }

    /**
     * Read anew on every access, so after switchGameKeySession this returns the newly switched-to
     * session.
     */
    override val gameKeySession: GameKeySession
        get() = GameKeyInternalService.getCurrentSession()

    override fun switchGameKeySession(sessionType: Int) {
        GameKeyInternalService.switchSession(sessionType)
    }

    override fun setAdmin(isAdmin: Boolean) {
        admin = isAdmin
    }

    override fun isAdmin(): Boolean = admin

    override fun isOfficialConfig(configId: Long): Boolean = requestHelper.isOfficialConfigId(configId)

    /**
     * The id is first turned into the cache's own key, and that key does the lookup.
     */
    override fun getKeyConfigFromCacheById(configId: Long): Gameconfig.KeyModelConfig? {
        return GameKeyCache.getKeyConfig(GameKeyCache.getConfigKey(configId))
    }

    /**
     * A suspend call, so it can only be made from a coroutine.
     */
    override suspend fun getGameAllKeyConfigs(gameId: Long): List<GameKeyConfig> {
        return requestHelper.getGameAllKeyConfigs(gameId)
    }

    override fun isGameKeyNormalMode(): Boolean = GameKeyInternalService.getSessionStore().isNormalMode()

    companion object {
        private const val TAG = "GameKeyService"
    }
}
