package app.coroutine

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The coroutine contexts the compose rows start their work on. */
object CoroutineContexts {
    val main: CoroutineContext get() = Dispatchers.Main
    val io: CoroutineContext get() = Dispatchers.IO
    val defaultContext: CoroutineContext get() = Dispatchers.Default
}
