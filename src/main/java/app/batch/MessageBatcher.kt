/*
 * Collects items from any thread and hands them to onBatch as one batch on the main looper. add
 * and addAll append under a shared lock and post one message only while idle. handleMessage then
 * delivers the batch, clears it and resets idle under that same lock.
 */
package app.batch

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 攒批数据，并在主线程中一次性交给 onBatch 处理。
 */
abstract class MessageBatcher<T> : Handler.Callback {
    private val lock = Any()
    private val handler = Handler(Looper.getMainLooper(), this)
    private val pending = CopyOnWriteArrayList<T>()
    private val token = pending.hashCode()
    final fun add(data: T) = synchronized(lock) {
        pending.add(data)
        scheduleFlush()
    }

    final fun addAll(data: List<T>) = synchronized(lock) {
        pending.addAll(data)
        scheduleFlush()
    }    
    fun scheduleFlush() {
        if (idle) {
            idle = false
            handler.sendEmptyMessage(token)
        }
    }

    @Volatile private var idle = true
    override fun handleMessage(msg: Message) : Boolean {
        synchronized(lock) {
            if (msg.what == token) {
                // onBatch receives the live pending list, which is cleared as soon as it returns,
                // so anything it keeps must be copied.
                onBatch(pending)
                pending.clear()
                idle = true
            }
        }
        return true
    }
    abstract fun onBatch(data: List<T>)
}
