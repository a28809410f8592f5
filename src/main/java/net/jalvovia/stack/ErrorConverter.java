package net.jalvovia.stack;

import httpqueue.Cache;
import net.NetResponseWrapper;

/**
 * Turns a network answer into a response-cache entry stored now, kept as long as the queue's
 * cache keeps answers (five minutes).
 */
public class ErrorConverter {
    public static final long TTL_MILLIS = 5 * 60 * 1000L;

    public static Cache.CacheEntry convert(NetResponseWrapper response) {
        return new Cache.CacheEntry(response.data, TTL_MILLIS, System.currentTimeMillis());
    }
}
