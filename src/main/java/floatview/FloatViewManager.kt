/*
 * Keeps a FIFO queue of float views for each queue id and shows only the head of each queue in the
 * current container. A head that is not permanent gets a delayed handler message whose what equals
 * the queue id; when it fires, the head is removed and the next view is started. A pending message
 * for an id acts as the "queue is busy" flag, so startQueue does nothing while one exists.
 * Permanent views bypass the queues. On each app visibility event, delivered on the main thread,
 * every queue is restarted and the container refreshed.
 */
package floatview

import org.greenrobot.eventbus.Subscribe
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import app.config3.AppLogger
import appstate.AppState
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import app.util2.ThreadUtil
import java.util.LinkedList

class FloatViewManager {

    var container: FloatContainer = DefaultFloatContainer()
        private set

    private val queues: SparseArray<LinkedList<FloatView>> = SparseArray()
    /**
     * msg.what is the queue id, and the message fires once the head's display time has elapsed.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        Logger.info(TAG, "remove float(${msg.what}), cause handler delay message", 29, "_FloatViewManager.kt")
        removeCurrentFloat(msg.what)
        true
    }

    init {
        AppLogger.registerSafely(this)
        container.bindManager(this)
    }

    fun addFloat(floatView: FloatView, queueId: Int) {
        Logger.info(TAG, "add :id : $queueId ,  $floatView", 45, "_FloatViewManager.kt")
        // Permanent views are never queued, so removeFloat and removeCurrentFloat cannot find them
        // by queue id.
        if (floatView.isPermanent()) {
            container.addView(floatView)
            return
        }
        var queue = queues.get(queueId)
        if (queue == null) {
            queue = LinkedList<FloatView>()
            queues.put(queueId, queue)
        }
        queue.addLast(floatView)
        // If the queue already has a pending timer, this returns without showing anything, and the
        // new view waits its turn.
        startQueue(queueId)
    }

    fun startQueue(queueId: Int) {
        var hasMsg = handler.hasMessages(queueId)
        if (!hasMsg) {
            var queue = queues.get(queueId)
            if (queue?.isNotEmpty() == true) {
                var first = queue.first
                // While the app is in the background, a head whose canShow is false blocks its
                // whole queue until resumeAll runs on a visibility event.
                if (AppState.isBackground() && !first.canShow()) {
                    return
                }
                if (first.isPermanent()) {
                    container.addView(first)
                } else {
                    val displayTime = first.getDisplayTime()
                    // A zero or negative display time would fire at once or never, so the head is
                    // reported and dropped, and removeCurrentFloat restarts the queue with the
                    // next view.
                    if (displayTime <= 0) {
                        Logger.info(
                            TAG,
                            "remove float($queueId), cause checkStart displayTime:${displayTime} <= 0",
                            110,
                            "_FloatViewManager.kt"
                        )
                        AppLogger.reportError("not allow time = 0")
                        removeCurrentFloat(queueId)
                        return
                    }
                    container.addView(first)
                    // For example, a displayTime of 3000 ms makes the handler remove this head 3
                    // seconds later.
                    handler.sendEmptyMessageDelayed(queueId, displayTime)
                }
            }
        }
    }

    fun resumeAll() {
        for(i in 0 until queues.size()) {
            var id = queues.keyAt(i)
            startQueue(id)
        }
        container.refreshViews()
    }

    fun release() {
        Logger.info(TAG, "release float", 172, "_FloatViewManager.kt")
        for(i in 0 until queues.size()) {
            var id = queues.keyAt(i)
            Logger.info(TAG, "remove float($id), cause release", 175, "_FloatViewManager.kt")
            // This also calls startQueue, which may schedule a timer for the next view; the
            // removeMessages below cancels that timer too.
            removeCurrentFloat(id)
            queues.get(id).clear()
            handler.removeMessages(id)
        }
    }

    fun removeFloat(floatView: FloatView, queueId: Int): Boolean {
        var queue = queues.get(queueId)
        if (queue?.isNotEmpty() == true) {
            var first = queue.first
            // Only the shown head needs its timer cancelled and the queue advanced. Any other
            // match is just waiting, so it is dropped from the list without touching the
            // container.
            if (first.equals(floatView)) {
                Logger.info(TAG, "remove float($queueId), cause remove first.equals(floatView)", 70, "_FloatViewManager.kt")
                handler.removeMessages(queueId)
                removeCurrentFloat(queueId)
                return true
            }
            Logger.info(TAG, "remove element", 75, "_FloatViewManager.kt")
            return queue.remove(floatView)
        }
        // An unknown or empty queue id returns false.
        Logger.warn(TAG, "remove return, cause :id : $queueId ,  $floatView", 64, "_FloatViewManager.kt")
        return false
    }

    fun removeCurrentFloat(queueId: Int) {
        var queue = queues.get(queueId)
        if (queue == null || queue.isEmpty()) {
            Logger.warn(TAG, "removeCurrentFloat return, cause ${queue.isNullOrEmpty()}", 126, "_FloatViewManager.kt")
            return
        }
        // The head leaves the queue immediately even while its view animates out. This lets the
        // startQueue at the end show the next view in parallel with the hide animation.
        var first = queue.removeFirst()
        if (first.getRemoveDelay() > 0) {
            Logger.info(TAG, "removeCurrentFloat remove, delay(${first.getRemoveDelay()})", 133, "_FloatViewManager.kt")
            val view = first.getView()
            val viewParams = view?.layoutParams
            if (view != null && viewParams != null) {
                // The last argument tells the animation whether this queue is now empty. The
                // layout params wrapper gets a no-op update callback.
                first.startHideAnimation(view, FloatLayoutParams(viewParams) {}, queue.isEmpty())
            } else {
                Logger.warn(
                    TAG,
                    "removeCurrentFloat remove error, delay(${first.getRemoveDelay()}), layoutParams:${view?.layoutParams}",
                    139,
                    "_FloatViewManager.kt"
                )
            }
            // Container removal and onRemoved are deferred by the remove delay; for example, 300
            // ms detaches the view 300 ms after the hide animation starts.
            ThreadUtil.postDelayed({
                container.removeView(first)
                first.onRemoved()
            }, first.getRemoveDelay())
        } else {
            Logger.info(TAG, "removeCurrentFloat remove", 147, "_FloatViewManager.kt")
            container.removeView(first)
            first.onRemoved()
        }
        startQueue(queueId)
    }

    fun switchContainer(floatContainer: FloatContainer) {
        Logger.info(TAG, "switchMode : $floatContainer", 80, "_FloatViewManager.kt")
        // The old container's views are snapshotted first, because that container is released on
        // the next line.
        val copyViews = this.container.getFloatViews().toMutableList()
        this.container.releaseViews()
        this.container = floatContainer
        this.container.bindManager(this)
        for (floatView in copyViews) {
            // Every moved view lands in queue 0 whatever its original queue was, while permanent
            // ones go straight into the new container.
            addFloat(floatView, 0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppVisibleEvent(event: AppState.AppVisibilityEvent) {
        resumeAll()
    }

    companion object {
        private const val TAG = "FloatViewManager"
    }
}
