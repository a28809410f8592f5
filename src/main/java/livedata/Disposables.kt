/*
 * Undo actions collected while a view is attached (observers it added); clear() runs and drops
 * them all, as the view detaches.
 */
package livedata

class Disposables {
    private val actions = ArrayList<() -> Unit>()

    fun add(action: () -> Unit) {
        synchronized(actions) { actions.add(action) }
    }

    fun clear() {
        val all = synchronized(actions) { ArrayList(actions).also { actions.clear() } }
        all.forEach { it() }
    }
}
