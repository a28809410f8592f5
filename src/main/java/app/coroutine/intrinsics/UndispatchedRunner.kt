/*
 * Runs a suspending block directly on the calling thread and turns its immediate outcome into a
 * completion result. runUndispatched resumes a separate completion. The two ScopeCoroutine
 * variants make the scope itself the completion and return either a value or COROUTINE_SUSPENDED
 * for the caller to pass on. The timeout variant differs only in absorbing a timeout raised by
 * this same coroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

internal fun <R, T> (suspend (R) -> T).runUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    val probeCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // Thread context elements are installed only around the synchronous start, and the finally
        // block restores them even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, probeCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw fails the completion, and the return skips the success path below.
        probeCompletion.resumeWith(Result.failure(e))
        return
    }
    // When the block suspends, it resumes the completion itself later.
    if (result !== COROUTINE_SUSPENDED)
        probeCompletion.resumeWith(Result.success(result as T))
}

internal fun <T, R> ScopeCoroutine<T>.runUndispatchedOrReturn(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // If children are still running, the caller suspends until the scope finishes.
    return if (state === COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED
    else {
        if (state is CompletedExceptionally) throw state.cause
        state.unboxState()
    }
}

internal fun <T, R> ScopeCoroutine<T>.runUndispatchedOrReturnWithTimeout(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    // 异常情况记录
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    return when {
        state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        state is CompletedExceptionally -> {
            val exception = state.cause
            // Only a TimeoutCancellationException owned by this coroutine is absorbed; any other
            // cause is rethrown.
            if (exception !is TimeoutCancellationException || exception.coroutine != this)
                throw exception
            // On its own timeout, the block's raw result is returned, or the block's own exception
            // is rethrown.
            if (result is CompletedExceptionally) throw result.cause
            else result

        }
        else -> state.unboxState()
    }
}
