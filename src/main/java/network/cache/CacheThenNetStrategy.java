/*
 * Shows a cached value first, then always fetches from the network with the same callback.
 */
package network.cache;

import app.request.Request;
import app.request.TaskRequestHolder;
import cachemode.CachedResult;
import dataflow.RequestCallback;
import pipeline.RequestChain;
import policy.DataSource;

import com.dalvenix.core.data.exception.DataException;

public class CacheThenNetStrategy<Rsp> extends BaseNetworkStrategy<Rsp> {

    @Override
    public void execute(RequestChain<? extends Request<Rsp>, TaskRequestHolder, Rsp> chain, RequestCallback<Rsp> callback) {
        loadFromCache(chain, new RequestCallback<CachedResult<Rsp>>() {
            @Override
            public void onSuccess(CachedResult<Rsp> result, DataSource source) {
                Rsp data = result.isEmpty() ? null : result.value;
                if (data != null) {
                    callback.onSuccess(data, source);
                }
                // This runs after a hit and after a miss alike. On a hit the caller's onSuccess
                // can fire twice: first with the cached value, then with the network result.
                // needsRefresh is not consulted, because the network is always asked.
                fetch(chain, callback);
            }

            @Override
            public void onError(DataException e, DataSource source) {

            }

            @Override
            public void onCancelled() {
                callback.onCancelled();
            }
        });
    }
}
