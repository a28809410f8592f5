/*
 * Two app-wide scopes where one failing child doesn't cancel siblings; main-thread and background
 * dispatchers.
 */
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val appScope: CoroutineScope = CoroutineScope(SupervisorJob().plus(Dispatchers.Main))
val defaultScope: CoroutineScope = CoroutineScope(SupervisorJob().plus(Dispatchers.Default))
