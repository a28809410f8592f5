/*
 * Keeps one nullable scope value: bindScope builds and stores it, unbindScope cancels it and
 * then clears the field.
 */
package im.recycler

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class RecyclerCoroutineScope {
    private var scope: CoroutineScope? = null

    fun bindScope(recyclerView: RecyclerView) {
        scope = CoroutineScope(SupervisorJob().plus(Dispatchers.Main.immediate))
    }

    fun unbindScope(recyclerView: RecyclerView) {
        scope?.let {
            it.cancel()
        }
        scope = null
    }

    /**
     * Returns null without running block if bindScope has not been called yet, or if unbindScope
     * has run since then.
     */
    fun launchInScope(block: suspend CoroutineScope.() -> Unit): Job? {
        return scope?.let {
            it.launch(block = block)
        }
    }
}
