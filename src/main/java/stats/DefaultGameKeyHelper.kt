/*
 * Supplies game-key int and string settings from AppComponent's config controller, and the key
 * mapper of the current game-key session.
 */
package stats

import app.config.AppComponent
import com.dalvenix.core.service.ServiceManager
import gamekeyapi.GameKeyHelper
import app.gamekey.GameKeyInternalService
import gamesession.GameKeySettings

/**
 * Answers from the app's dynamic config (DyConfigCtrl), falling back to the given default.
 */
class DefaultGameKeyHelper : GameKeyHelper {
    /**
     * Looked up anew on each access; a missing service or controller makes both getters return the
     * default.
     */
    private val config get() = ServiceManager.getService(AppComponent::class.java)?.getDyConfigCtrl()

    override fun getInt(key: String, defaultValue: Int): Int {
        // The long is narrowed with toInt, which keeps the low 32 bits: 4294967301 becomes 5.
        return config?.getConfigLong(key, defaultValue)?.toInt() ?: defaultValue
    }

    override fun getKeyMapper(): GameKeySettings = GameKeyInternalService.getCurrentSession().keyMapper

    override fun getString(key: String, defaultValue: String): String {
        return config?.getConfigString(key, defaultValue) ?: defaultValue
    }
}
