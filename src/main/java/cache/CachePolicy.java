package cache;

/**
 * How a request uses the response cache: only the cache, cache first, network first, only the network,
 * cache then network (V2: the cached answer is delivered and the network answer follows).
 */
public enum CachePolicy {
    CacheOnly,
    CacheFirst,
    NetFirst,
    NetOnly,
    CacheThenNet,
    CacheThenNetV2
}
