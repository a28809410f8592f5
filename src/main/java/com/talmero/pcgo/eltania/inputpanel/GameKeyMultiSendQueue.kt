package com.talmero.pcgo.eltania.inputpanel

import android.os.Handler
import android.os.Message
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util2.ThreadUtil
import log.Logger
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Runs operate on each enqueued element in order on a looper thread, at most one per interval ms.
 */
class GameKeyMultiSendQueue<E>(private val interval: Long, private val isFirstEleDelay: Boolean = false, private val operate: (E) -> Unit) : Handler.Callback, DefaultLifecycleObserver {
    private val handler = Handler(ThreadUtil.getLooper(1), this)
    private val queue = ConcurrentLinkedQueue<E>()

    fun ensureLooping() {
        // A pending MSG means a loop is already running, so repeated enqueue calls never start a
        // second, parallel loop.
        val isLooping = handler.hasMessages(MSG)
        Logger.info(TAG, "checkLoop isLooping=$isLooping", 52, "_GameKeyMultiSendQueue.kt")

        if (!isLooping) {
            if (isFirstEleDelay) {
                // With isFirstEleDelay, even the first element waits one interval.
                handler.sendEmptyMessageDelayed(MSG, interval)
            } else {
                handler.sendEmptyMessage(MSG)
            }
        }
    }

    fun enqueue(e: E) {
        queue.add(e)
        ensureLooping()
    }

    // Handles one queued element per tick; the loop stops at the first tick that finds the queue empty.
    override fun handleMessage(msg: Message): Boolean {
        queue.poll()?.also {
            // The next tick is scheduled before operate runs, so elements enqueued during operate
            // join this loop.
            handler.sendEmptyMessageDelayed(MSG, interval)

            operate.invoke(it)
        }

        return true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Stops further ticks; elements still queued stay in the queue.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        private const val TAG = "EmitQueue"

        private const val MSG = 100
    }
}
