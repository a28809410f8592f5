/*
 * Takes the cache lookup that NetFirstFallbackCallback starts after a network failure and settles
 * the caller's callback from it. A cached value is delivered, with a background refresh when it
 * needs one. An empty cache or a cache error reports the original network error instead.
 */
package network.cache;

import cachemode.CachedResult;
import dataflow.RequestCallback;
import policy.DataSource;

import com.dalvenix.core.data.exception.DataException;

public class CacheFallbackCallback<Rsp> implements RequestCallback<CachedResult<Rsp>> {

    public final NetFirstFallbackCallback outer;
    public final DataException error;

    public CacheFallbackCallback(NetFirstFallbackCallback outer, DataException error) {
        this.outer = outer;
        this.error = error;
    }

    @Override
    public void onSuccess(CachedResult<Rsp> result, DataSource source) {
        // The value is read only when the result is not empty, and a null value is treated like a
        // miss.
        Rsp data = result.isEmpty() ? null : result.value;
        if (data != null) {
            outer.callback.onSuccess(data, source);
            if (result.needsRefresh()) {
                outer.strategy.refresh(outer.chain);
            }
        } else {
            outer.callback.onError(error, source);
        }
    }

    // Reports the original network error rather than the cache error
    @Override
    public void onError(DataException e, DataSource source) {
        outer.callback.onError(error, source);
    }

    @Override
    public void onCancelled() {
    }
}
