package asynchelper

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * The async-loading list's coroutine scope: the holders launch their layout loads in it on the
 * main thread; it lives while the list is attached, and a detach cancels the loads still running.
 */
class AsyncHelper {
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job + Dispatchers.Main)
    private var recyclerView: RecyclerView? = null

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    fun attach(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun detach(recyclerView: RecyclerView) {
        if (this.recyclerView === recyclerView) {
            this.recyclerView = null
            job.cancelChildren()
        }
    }
}
