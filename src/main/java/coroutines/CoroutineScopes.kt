package coroutines

import concurrent.ContextFactory
import concurrent.CoroutineScope
import concurrent.Dispatchers
import concurrent.toScope

/**
 * Each scope gets its own fresh context; they differ only in dispatcher.
 */
val appScope: CoroutineScope = ContextFactory().plus(Dispatchers.Main).toScope()
val defaultScope: CoroutineScope = ContextFactory().plus(Dispatchers.Default).toScope()
