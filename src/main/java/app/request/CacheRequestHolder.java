package app.request;

/**
 * Holder whose final payload is a cache entry; it may be null.
 */
public class CacheRequestHolder extends Holder<net.Cache.CacheEntry> {
    public CacheRequestHolder(net.Cache.CacheEntry cacheEntry) {
        super(cacheEntry);
    }
}
