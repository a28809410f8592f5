/*
 * Serves a request from the cache when it holds a value, and goes to the network only on a miss or
 * a cache read error.
 */
package network.cache;

import app.request.Request;
import app.request.TaskRequestHolder;
import cachemode.CachedResult;
import dataflow.RequestCallback;
import pipeline.RequestChain;
import policy.DataSource;

import com.dalvenix.core.data.exception.DataException;

public class CacheFirstStrategy<Rsp> extends BaseNetworkStrategy<Rsp> {

    @Override
    public void execute(RequestChain<? extends Request<Rsp>, TaskRequestHolder, Rsp> chain, RequestCallback<Rsp> callback) {
        loadFromCache(chain, new RequestCallback<CachedResult<Rsp>>() {
            @Override
            public void onSuccess(CachedResult<Rsp> result, DataSource source) {
                Rsp data = result.isEmpty() ? null : result.value;
                if (data != null) {
                    callback.onSuccess(data, source);
                    // The caller keeps the cached value. refresh passes no callback, so the newer
                    // response only updates the chain and, for streaming requests, the dispatcher
                    // cache.
                    if (result.needsRefresh()) {
                        refresh(chain);
                    }
                } else {
                    // On a miss, the caller's result comes from fetch instead.
                    fetch(chain, callback);
                }
            }

            @Override
            public void onError(DataException e, DataSource source) {
                // A cache read error falls back to the network and reports to the caller.
                fetch(chain, callback);
            }

            @Override
            public void onCancelled() {
                callback.onCancelled();
            }
        });
    }
}
