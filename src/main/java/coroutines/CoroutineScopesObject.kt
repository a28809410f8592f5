package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * App-wide coroutine scopes under the object name callers use (CoroutineScopes.getAppScope(),
 * CoroutineScopes.appScope, CoroutineScopes.getDefaultScope()); they differ only in dispatcher.
 */
object CoroutineScopes {
    private val app: CoroutineScope = CoroutineScope(SupervisorJob().plus(Dispatchers.Main))
    private val default: CoroutineScope = CoroutineScope(SupervisorJob().plus(Dispatchers.Default))

    @get:JvmName("appScopeValue")
    val appScope: CoroutineScope get() = app

    @JvmStatic
    fun getAppScope(): CoroutineScope = app

    @JvmStatic
    fun getDefaultScope(): CoroutineScope = default
}
