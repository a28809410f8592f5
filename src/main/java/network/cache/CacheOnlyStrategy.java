/*
 * Answers a request from the cache alone and reports a CacheNotFoundError when the cache holds no
 * value.
 */
package network.cache;

import app.request.Request;
import app.request.TaskRequestHolder;
import cachemode.CachedResult;
import dataflow.RequestCallback;
import pipeline.RequestChain;
import policy.DataSource;

import com.dalvenix.core.data.exception.CacheNotFoundError;
import com.dalvenix.core.data.exception.DataException;

public class CacheOnlyStrategy<Rsp> extends BaseNetworkStrategy<Rsp> {

    @Override
    public void execute(RequestChain<? extends Request<Rsp>, TaskRequestHolder, Rsp> chain, RequestCallback<Rsp> callback) {
        loadFromCache(chain, new RequestCallback<CachedResult<Rsp>>() {
            @Override
            public void onSuccess(CachedResult<Rsp> result, DataSource source) {
                Rsp data = result.isEmpty() ? null : result.value;
                if (data != null) {
                    callback.onSuccess(data, source);
                    // A stale hit still contacts the network through refresh, but the caller only
                    // ever sees the cached value.
                    if (result.needsRefresh()) {
                        refresh(chain);
                    }
                } else {
                    // This calls the anonymous callback's own onError, so a miss reaches the
                    // caller as an error along the same path as a cache read failure.
                    onError(new CacheNotFoundError(), source);
                }
            }

            @Override
            public void onError(DataException e, DataSource source) {
                callback.onError(e, source);
            }

            @Override
            public void onCancelled() {
                callback.onCancelled();
            }
        });
    }
}
