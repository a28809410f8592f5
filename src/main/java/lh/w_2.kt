package lh

import kotlin.coroutines.CoroutineContext
import kh.g_2
import mh.I_2

// Forwards each value to the downstream collector, running the emission in emitContext
class w_2<T>(
    downstream: g_2<T>,
    private val emitContext: CoroutineContext
) : g_2<T> {
    private val t = I_2.b(emitContext)

    /**
     * Built once, so each emit reuses this lambda rather than creating a new one.
     */
    private val emitRef: suspend (T) -> Unit = { value -> downstream.emit(value) }

    override suspend fun emit(value: T) {
        e_2.b(emitContext, value, t, emitRef)
    }
}
