package com.dalvenix.core.data.exception;

/**
 * A cache-only request found nothing in the cache.
 */
public class CacheNotFoundError extends DataException {
    public CacheNotFoundError() {
        super("cache not found");
    }
}
