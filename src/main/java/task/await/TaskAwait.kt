/*
 * Suspends until a Play services Task finishes. It then returns the task's result, rethrows its
 * exception, or raises cancellation if the task was cancelled.
 */
package task.await

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T : Any?> Task<T>.awaitTask(): T? = awaitTaskWithCancel(null)

// 支持传入CancellationTokenSource来手动取消
suspend fun <T : Any?> Task<T>.awaitTaskWithCancel(
    cancellationSource: CancellationTokenSource? = null
): T? {
    // A task that has already finished is answered without suspending.
    if (isComplete) {
        val e = exception
        return if (e == null) {
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                result
            }
        } else {
            throw e
        }
    }
    // The listener runs on DirectExecutor, so the completion callback runs on whichever thread
    // completes the task, with no extra thread hop.
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(DirectExecutor) { task ->
            val e = task.exception
            if (e == null) {
                if (task.isCanceled) {
                    // Cancelling the continuation makes the caller see a CancellationException,
                    // the same as in the completed-task branch above.
                    cont.cancel()
                } else {
                    cont.resume(task.result)
                }
            } else {
                cont.resumeWithException(e)
            }
        }
        // 只有在传入cancellationSource时才监听
        cancellationSource?.let { source ->
            cont.invokeOnCancellation {
                // Cancelling the waiting coroutine also cancels the token source; without a
                // source, coroutine cancellation does not reach the task.
                source.cancel()
            }
        }
    }
}
