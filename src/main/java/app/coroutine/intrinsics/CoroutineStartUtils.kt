/*
 * Starts a coroutine through its interceptor with cancellable resumption, and sends any exception
 * thrown while starting to the completion continuation. On that failure path, completion is
 * resumed with the exception and the exception is then rethrown, so the caller also receives it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

// 以失败结果恢复后再次抛出该异常
fun Continuation<*>.resumeWithException(e: Throwable) {
    resumeWith(Result.failure(e))
    // Rethrown after resuming, so callers of both start helpers see the error as well.
    throw e
}

internal fun Continuation<Unit>.startCoroutineUndispatched(completion: Continuation<*>) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

internal fun <R, T> (suspend (R) -> T).startCoroutineUndispatchedWithReceiver(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        createCoroutineUnintercepted(receiver, completion)
            .intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}
