/*
 * A serialization proxy that stores only the enum class, read from the array's component type. On
 * deserialization, readResolve builds a new entries list from that class's declared constants.
 */
package enums

import java.io.Serializable

/**
 * Provides implementation for [EnumEntries] during serialization.
 * Only the enum class is stored; the deserialized instance of this class is replaced
 * with an enum entries list of its constants in [SerializedEnumEntries.readResolve] method.
 */
class SerializedEnumEntries<E : Enum<E>>(entries: Array<E>) : Serializable {
    @Suppress("UNCHECKED_CAST")
    private val enumClass: Class<E> = entries.javaClass.componentType!! as Class<E>

    private fun readResolve(): Any = enumEntries(enumClass.enumConstants)

    private companion object {
        private const val serialVersionUID: Long = 0L
    }
}
