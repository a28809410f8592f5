package gamekey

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

    suspend fun getGameAllKeyConfigs(gameId: Long): List<GameKeyConfig>

    fun isGameKeyNormalMode(): Boolean
}
