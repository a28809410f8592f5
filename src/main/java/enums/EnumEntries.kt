package enums

/**
 * A read-only [List] of all enum constants of the given enum type [E], in the order they're declared.
 */
public interface EnumEntries<E : Enum<E>> : List<E>
