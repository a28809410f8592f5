package httpqueue

/**
 * Answers kept by key (the request url by default) until their time to live runs out.
 */
class Cache {
    class CacheEntry(val data: ByteArray, val ttlMillis: Long, val storedAt: Long = System.currentTimeMillis()) {
        fun isExpired(now: Long = System.currentTimeMillis()): Boolean = now - storedAt > ttlMillis
    }

    private val entries = HashMap<String, CacheEntry>()

    @Synchronized
    fun get(key: String): CacheEntry? {
        val entry = entries[key] ?: return null
        if (entry.isExpired()) {
            entries.remove(key)
            return null
        }
        return entry
    }

    @Synchronized
    fun put(key: String, entry: CacheEntry) {
        entries[key] = entry
    }

    @Synchronized
    fun remove(key: String) {
        entries.remove(key)
    }
}
