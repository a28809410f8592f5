/*
 * Stack built on a copy-on-write list. Writes and peeks are synchronized, and find reads a
 * snapshot without locking.
 */
package app.util

import java.util.concurrent.CopyOnWriteArrayList

internal class CopyOnWriteStack<E> {
    protected val items: CopyOnWriteArrayList<E> = CopyOnWriteArrayList()

    fun isEmpty(): Boolean = items.isEmpty()

    @Synchronized
    fun push(item: E): Boolean {
        return items.add(item)
    }

    /**
     * Returns the last match, the one nearest the top. With [a, b, c] and matches a and c, it
     * returns c. It returns null if nothing matches.
     */
    fun find(predicate: (E) -> Boolean): E? {
        var tmp: E? = null
        for (item in items) {
            if (predicate(item)) {
                tmp = item
            }
        }
        return tmp
    }

    /**
     * last() throws on an empty stack, so check isEmpty first.
     */
    @Synchronized
    fun peekLast(): E {
        return items.last()
    }
}
