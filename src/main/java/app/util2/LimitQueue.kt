/*
 * Provides a concurrent FIFO queue capped at a fixed number of elements. After every add or
 * addAll, the oldest elements are polled from the head until the size is within the limit again.
 * An exception during adding is logged and returned as false instead of propagating.
 */
package app.util2

import log.Logger
import java.util.concurrent.ConcurrentLinkedQueue

class LimitQueue<E>(private val limit: Int) : ConcurrentLinkedQueue<E>() {


    override val size: Int
        get() = super.size

    override fun add(element: E): Boolean {
        var result = false
        try {
            result = super.add(element)
            // Example: with limit 3 holding a, b, c, adding d polls a, leaving b, c, d.
            trimToLimit()
        } catch (e: Exception) {
            Logger.error("LimitQueue", "add element, current size = $size", e, 18, "_LimitQueue.kt")
            result = false
        }
        return result
    }

    override fun addAll(elements: Collection<E>): Boolean {
        var result = false
        try {
            result = super.addAll(elements)
            trimToLimit()
        } catch (e: Exception) {
            Logger.error("LimitQueue", "current size = $size , addAll ${elements.size}", e, 29, "_LimitQueue.kt")
            result = false
        }
        return result
    }

    // Drops the oldest elements until the queue fits the limit
    private fun trimToLimit() {
        val currentTimeMillis = System.currentTimeMillis()
        // ConcurrentLinkedQueue computes size by walking the queue, so each loop check costs time
        // in proportion to its length.
        while (size > limit) {
            poll()
        }
        Logger.debug("LimitQueue", "size = $size resize time = ${System.currentTimeMillis() - currentTimeMillis}", 37, "_LimitQueue.kt")
    }

    companion object
}
