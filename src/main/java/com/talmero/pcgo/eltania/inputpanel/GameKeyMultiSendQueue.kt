/*
 * Feeds queued elements to the operate callback one at a time, spaced by the given interval, on a
 * handler bound to a worker looper. enqueue adds to a concurrent queue and starts a tick loop only
 * if none is running. Each tick polls one element and schedules the next tick; the first tick that
 * finds the queue empty clears the looping flag and stops. The looping flag and the message
 * scheduling are guarded by the instance lock, while operate runs outside it.
 */
package com.talmero.pcgo.eltania.inputpanel

import android.os.Handler
import android.os.Message
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util2.ThreadUtil
import log.Logger
import java.util.concurrent.ConcurrentLinkedQueue

class GameKeyMultiSendQueue<E>(private val interval: Long, private val isFirstEleDelay: Boolean = false, private val operate: (E) -> Unit) : Handler.Callback, DefaultLifecycleObserver {
    /**
     * Callbacks run on the looper returned by ThreadUtil.getLooper(1), not on the caller's thread.
     */
    private val handler = Handler(ThreadUtil.getLooper(1), this)
    private val queue = ConcurrentLinkedQueue<E>()
    private var looping = false

    fun ensureLooping() {
        // The looping flag is set while a loop is running, so repeated enqueue calls never start a
        // second, parallel loop.
        synchronized(this) {
            val isLooping = looping
            Logger.info(TAG, "checkLoop isLooping=$isLooping", 52, "_GameKeyMultiSendQueue.kt")

            if (!isLooping) {
                looping = true
                // With the delay flag set, even the first element waits one full interval.
                if (isFirstEleDelay) {
                    handler.sendEmptyMessageDelayed(MSG, interval)
                } else {
                    handler.sendEmptyMessage(MSG)
                }
            }
        }
    }

    fun enqueue(e: E) {
        queue.add(e)
        ensureLooping()
    }

    // Handles one queued element per tick; the loop stops at the first tick that finds the queue empty.
    override fun handleMessage(msg: Message): Boolean {
        synchronized(this) {
            // The next tick is scheduled before operate runs, so with interval 50 and three
            // elements queued at once they run at about 0, 50 and 100ms, and the loop ends at
            // 150ms.
            queue.poll().also {
                if (it != null) {
                    handler.sendEmptyMessageDelayed(MSG, interval)
                } else {
                    looping = false
                }
            }
        }?.also {
            // operate is invoked after the lock is released, so a slow callback does not block
            // enqueue.
            operate.invoke(it)
        }

        return true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        synchronized(this) {
            // Pending ticks are dropped but the queue itself is kept, so elements still queued run
            // once a later enqueue restarts the loop.
            handler.removeCallbacksAndMessages(null)
            looping = false
        }
    }

    companion object {
        private const val TAG = "EmitQueue"

        private const val MSG = 100
    }
}
