/*
 * Keeps up to maxPoolSize instances in a fixed array used as a stack. push adds on top and pop
 * takes the most recently pushed one. Membership is checked by identity, not equals.
 */
package app.ui.layout

open class ObjectPool<T>(maxPoolSize: Int) {
    private val items: Array<Any?>
    private var size: Int = 0


    init {
        // A capacity of zero or less would make every push fail, so it is rejected at
        // construction.
        if (maxPoolSize <= 0) throw IllegalArgumentException("The max pool size must be > 0")
        this.items = arrayOfNulls(maxPoolSize)
    }


    open fun pop(): T? {
        if (size > 0) {
            --size
            val i = items[size]
            // Clearing the slot stops the pool from keeping a reference to an instance it has
            // handed out.
            items[size] = null
            return i as T
        }
        return null
    }

    operator fun contains(instance: T): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) return true
        }
        return false
    }

    open fun push(instance: T): Boolean {
        // Pushing the same instance twice throws rather than letting pop return it to two owners;
        // the check scans every stored item.
        if (contains(instance)) throw IllegalStateException("Already in the pool!")
        if (size < items.size) {
            items[size] = instance
            ++size
            return true
        }
        // When the pool is full, the instance is not stored and the caller gets false.
        return false
    }
}
