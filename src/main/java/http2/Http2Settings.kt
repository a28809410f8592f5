package http2

/**
 * Setting values indexed by id; [flags] has the bit `1 shl id` set for every id that holds a value.
 */
internal class Http2Settings
{
    // Bit `1 shl id` is set for every id that holds a value, e.g. id 4 sets 16.
    var flags:Int = 0

    private val values:IntArray = IntArray(MAX_ENTRIES)

    /**
     * Returns the value at `id`, or 0 if it is unset.
     */
    fun getValue(id:Int):Int = values[id]

    /**
     * Returns the number of settings that are set.
     */
    fun size():Int = Integer.bitCount(flags)

    /**
     * Updates these settings with all of the settings in `other`.
     */
    fun merge(other:Http2Settings)
    {
        // Only ids set in other are copied, so ids unset there keep their current value here.
        for (i in 0 until MAX_ENTRIES)
        {
            if (other.isSet(i))
                set(i, other.getValue(i))
        }
    }

    fun set(id:Int, value:Int):Http2Settings
    {
        // Ids outside 0..9 are dropped without touching flags, so flags never has a bit above bit
        // 9.
        if (id < 0 || id >= values.size) return this//Ignore unknown settings.
        flags = flags or (1 shl id)
        values[id] = value
        return this
    }

    // Valid only for ids below 32, because `1 shl id` uses only the low five bits of id.
    fun isSet(id:Int):Boolean = flags and (1 shl id) != 0

    /**
     * Returns the header table size
     */
    val headerTableSize:Int
        get()
        {
            // Mask 2 is `1 shl HEADER_TABLE_SIZE`; -1 means the value was never set.
            return if (flags and 2 != 0) values[MARKED_ID] else -1//-1 NOT SET
        }

    fun getMaxConcurrentStreams():Int
    {
        // Mask 16 is `1 shl MAX_CONCURRENT_STREAMS`; when unset this returns Int.MAX_VALUE.
        return if (flags and 16 != 0) values[MAX_CONCURRENT_STREAMS] else Int.MAX_VALUE
    }

    fun getMaxFrameSize(defaultValue:Int):Int
    {
        // Mask 32 is `1 shl MAX_FRAME_SIZE`; when unset the caller's default is returned.
        return if (flags and 32 != 0) values[MAX_FRAME_SIZE] else defaultValue
    }

    fun getInitialWindowSize():Int
    {
        // Mask 128 is `1 shl INITIAL_WINDOW_SIZE`; when unset this returns 65535.
        return if (flags and 128 != 0) values[INITIAL_WINDOW_SIZE] else DEFAULT_INITIAL_WINDOW_SIZE
    }

    companion object
    {
        const val MAX_ENTRIES:Int = 10
        const val HEADER_TABLE_SIZE:Int = 1

        const val MAX_CONCURRENT_STREAMS:Int = 4

        private const val INITIAL_WINDOW_SIZE:Int = 7
        const val MAX_FRAME_SIZE:Int = 5

        /** Returned when the initial window size is unset. */
        const val DEFAULT_INITIAL_WINDOW_SIZE:Int = 65535
        const val MARKED_ID:Int = HEADER_TABLE_SIZE
    }
}
