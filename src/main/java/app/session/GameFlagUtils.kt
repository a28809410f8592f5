/*
 * Tests a single feature bit in the current game session's flags. For example, flags 0x1001 AND
 * 4096 gives 4096, so the result is true.
 */
package app.session

import com.dalvenix.core.service.ServiceManager
import game.session.GameService

/**
 * 游戏相关特性工具类
 *
 *
 */
object GameFlagUtils {
    /**
     * 游戏Flag的特性开关
     * 4096 = 0x1000
     */
    fun isGameFeatureEnabled(): Boolean {
        val service: GameService = ServiceManager.getService<GameService>(GameService::class.java)
        val flag = service.getGameSession().getGameInfo().getFlags()
        // 特性开启了
        if ((flag and 4096) > 0) {
            return true
        }
        return false
    }
}
