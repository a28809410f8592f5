/*
 * Maps a cache.CachePolicy value to a new strategy on each call, so instance fields such as the
 * policy and dispatcher are never shared between callers.
 */
package network.cache;

import cache.CachePolicy;

public class StrategyFactory {

    public static <T> BaseNetworkStrategy<T> create(CachePolicy policy) {

        switch (policy) {
            case CacheOnly:
                return new CacheOnlyStrategy<>();
            case CacheFirst:
                return new CacheFirstStrategy<>();
            case NetFirst:
                return new NetFirstStrategy<>();
            case NetOnly:
                return new NetOnlyStrategy<>();
            case CacheThenNet:
                return new CacheThenNetStrategy<>();
            case CacheThenNetV2:
                return new CacheThenNetV2Strategy<>();
            // Any other value falls back to network-only. A null policy throws
            // NullPointerException in the switch.
            default:
                return new NetOnlyStrategy<>();
        }
    }
}
