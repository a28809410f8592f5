package memory

/**
 * Process-wide flags read at run time.
 */
object RuntimeFlags {
    /** Set while the system reports low memory; heavy decoders decline work while it is on. */
    object LowMemoryFlag {
        @Volatile
        var isLowMemory: Boolean = false
    }
}
