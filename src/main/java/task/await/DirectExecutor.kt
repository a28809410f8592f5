/*
 * Runs each command immediately on the thread that calls execute.
 */
package task.await

import java.util.concurrent.Executor

internal object DirectExecutor : Executor {
    override fun execute(command: Runnable) = command.run()
}
