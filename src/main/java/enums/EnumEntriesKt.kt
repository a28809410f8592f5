/*
 * Wraps the given array in a cached EnumEntriesList and forces the array to load before returning.
 */
package enums

/**
 * Returns a new [EnumEntries] instance backed by the specified [entries] array of enum entries.
 */
public fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> {
    val list = EnumEntriesList { entries }
    // loads the entries array right away
    list.size
    return list
}
