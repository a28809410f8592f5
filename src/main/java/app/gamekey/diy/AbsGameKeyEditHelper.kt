/*
 * Base for key-layout edit helpers. It holds a session type and edit parameters, and owns a lazily
 * built main-thread coroutine scope for subclass work. It turns edit exits and config choices into
 * GameKeyInternalSwitchEvent posts through AppLogger.postCallback. Subclasses supply the key type,
 * submit, delete and rename steps. releaseScope should come after the last use of getScope, since
 * coroutines launched in a cancelled scope do not run.
 */
package app.gamekey.diy

import app.config3.AppLogger
import app.game.keyconfig.GameKeyEditParam
import app.gamekey.GameKeyInternalService
import game.keyswitch.GameKeyInternalSwitchEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import log.Logger

abstract class AbsGameKeyEditHelper(
    val mSessionType: Int,
    val mEditParam: GameKeyEditParam
) {

    /**
     * Built on the first getScope call. SupervisorJob keeps one failed child from cancelling its
     * siblings, and Main.immediate runs launched code at once when the caller is already on the
     * main thread.
     */
    private val scope = lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }

    fun getScope() = scope.value

    fun releaseScope() {
        Logger.debug(TAG, "release scope initialized=${scope.isInitialized()}", 71, "_AbsGameKeyEditHelper.kt")
        // The isInitialized check avoids building a scope only to cancel it. After cancel,
        // getScope keeps returning the same cancelled scope, because the lazy value is kept.
        if (scope.isInitialized()) {
            getScope().cancel()
        }
    }

    fun exitEdit() {
        val curSessionCtrl = GameKeyInternalService.sessionStore
        val isCurrentNeatenMode = curSessionCtrl.isNeatenMode()
        Logger.info(TAG, "exitEdit isCurrentNeatenMode: $isCurrentNeatenMode", 36, "_AbsGameKeyEditHelper.kt")
        if (isCurrentNeatenMode) {
            // 规则拖动态 退出编辑
            curSessionCtrl.switchEditMode(1)
        } else {
            // 按键拖动态 退出编辑 & 显示下一个键位
            curSessionCtrl.switchEditMode(0)
            val currentSession = GameKeyInternalService.currentSession
            // A selected id of zero or below counts as no selection. For example, a selected id of
            // 0 with default 12 posts 12.
            val keyConfigId = currentSession.getSelectedConfigId().takeIf { it > 0 } ?: currentSession.getDefaultConfigId()
            val event = GameKeyInternalSwitchEvent(mSessionType, keyConfigId)
            AppLogger.postCallback(event)
        }
    }

    /**
     * Posts configId as given, with no check that it is positive.
     */
    fun applyConfig(configId: Long) {
        val event = GameKeyInternalSwitchEvent(mSessionType, configId)
        AppLogger.postCallback(event)
    }

    /**
     * Same as applyConfig: the switch event carries no temp-only flag.
     */
    fun saveConfig(configId: Long) {
        val event = GameKeyInternalSwitchEvent(mSessionType, configId)
        AppLogger.postCallback(event)
    }

    abstract fun getKeyType(): Int

    abstract fun submitCurrentKeyConfig()

    abstract fun deleteKeyConfig(gameId: Long)

    abstract fun modifyConfigName(isSubmitImmediate: Boolean)

    companion object {
        private const val TAG = "AbsGameKeyEditHelper"
    }

}
