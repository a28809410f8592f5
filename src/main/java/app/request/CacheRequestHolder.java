/*
 * Holder whose payload is a cache entry from the HTTP queue's cache.
 */
package app.request;

public class CacheRequestHolder extends Holder<httpqueue.Cache.CacheEntry> {
    public CacheRequestHolder(httpqueue.Cache.CacheEntry cacheEntry) {
        super(cacheEntry);
    }
}
