/*
 * Entry-set base whose contains is final and delegates to abstract containsEntry, so subclasses
 * define membership while remove keeps inherited behaviour.
 */
package collections.map

abstract class AbstractEntrySet<E : Map.Entry<out K, V>, K, V> : AbstractMutableSet<E>() {
    override fun remove(element: E): Boolean {
        return super.remove(element)
    }

    final override fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    abstract fun containsEntry(element: Map.Entry<K, V>): Boolean
}
