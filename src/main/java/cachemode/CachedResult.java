package cachemode;

/**
 * A response read from the cache with the time it was stored and how long it stays fresh; the
 * empty result stands for a cache miss.
 */
public class CachedResult<T> {
    private static final CachedResult<?> EMPTY = new CachedResult<>(null, 0, 0);

    public final T value;
    public final long timestamp;
    public final long maxAge;

    public CachedResult(T value, long timestamp, long maxAge) {
        this.value = value;
        this.timestamp = timestamp;
        this.maxAge = maxAge;
    }

    @SuppressWarnings("unchecked")
    public static <T> CachedResult<T> empty() {
        return (CachedResult<T>) EMPTY;
    }

    public boolean isEmpty() {
        return this == EMPTY;
    }

    public boolean needsRefresh() {
        return System.currentTimeMillis() - timestamp > maxAge;
    }
}
