/*
 * A read-only list of enum constants that gets its backing array from a provider on first access
 * and then keeps it. Membership and index lookups go straight to each constant's ordinal instead
 * of scanning the list, and Java serialization replaces the list with a SerializedEnumEntries.
 */
package enums

import java.io.Serializable
import kotlin.collections.AbstractList

/**
 * A default implementation of `EnumEntries<T>` interface, backed by the entries array of the provided [entriesProvider].
 * The entries array is obtained from the `entriesProvider` lambda once, on demand, and is stored for the future calls.
 */
class EnumEntriesList<T : Enum<T>>(
    private val entriesProvider: () -> Array<T>,
) : EnumEntries<T>, AbstractList<T>(), Serializable {

    /**
     * Volatile, so an array cached by one thread is seen by other threads; two first accesses that
     * race may both run the provider, and the last write is kept.
     */
    @Volatile
    private var cachedEntries: Array<T>? = null

    private val entries: Array<T>
        get() {
            val cached = cachedEntries
            if (cached != null) {
                return cached
            }
            return entriesProvider().also { cachedEntries = it }
        }

    private fun writeReplace(): Any = SerializedEnumEntries(entries)

    /**
     * Present only if the array holds this exact constant at its ordinal, e.g. ordinal 2 matches
     * only when entries[2] is the same constant.
     */
    fun containsEntry(element: T): Boolean = entries.getOrNull(element.ordinal) == element

    fun indexOfEntry(element: T): Int = indexOf(element)

    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        checkElementIndex(index, entries.size)
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        return containsEntry(element)
    }

    override fun indexOf(element: T): Int {
        return findEntryIndex(element)
    }

    /**
     * Goes through indexOfEntry and indexOf to the same ordinal lookup, so it returns the same
     * result as indexOf.
     */
    override fun lastIndexOf(element: T): Int {
        return indexOfEntry(element)
    }

    fun findEntryIndex(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) != element) -1 else ordinal
    }
}
