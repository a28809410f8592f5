/*
 * Wraps the caller's callback for a network-first call. Successes pass straight through, while a
 * network error starts a cache read whose outcome CacheFallbackCallback reports.
 */
package network.cache;

import dataflow.RequestCallback;
import pipeline.RequestChain;
import policy.DataSource;

import com.dalvenix.core.data.exception.DataException;

public class NetFirstFallbackCallback<Rsp> implements RequestCallback<Rsp> {

    public final NetFirstStrategy strategy;
    public final RequestCallback callback;
    public final RequestChain chain;

    public NetFirstFallbackCallback(NetFirstStrategy strategy, RequestCallback callback, RequestChain chain) {
        this.strategy = strategy;
        this.callback = callback;
        this.chain = chain;
    }

    @Override
    public void onSuccess(Rsp data, DataSource source) {
        callback.onSuccess(data, source);
    }

    // The network failed, so fall back to the cache
    @Override
    public void onError(DataException error, DataSource source) {
        // The error is kept so the caller receives it if the cache also has nothing. The lookup
        // uses the same chain as the failed call.
        strategy.loadFromCache(chain, new CacheFallbackCallback(this, error));
    }

    @Override
    public void onCancelled() {

    }
}
