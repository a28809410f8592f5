/*
 * Request that exposes a cache key and maximum-age and stale durations in milliseconds.
 */
package app.request;

public interface CacheableRequest extends BaseRequest {
    long getMaxAgeMillis();

    long getStaleMillis();

    String getCacheKey();
}
