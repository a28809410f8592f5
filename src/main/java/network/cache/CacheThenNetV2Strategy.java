package network.cache;

import app.request.Request;
import app.request.TaskRequestHolder;
import cachemode.CachedResult;
import dataflow.RequestCallback;
import pipeline.RequestChain;
import policy.DataSource;

import com.dalvenix.core.data.exception.DataException;

/**
 * Cache then network, second form: a cached answer is delivered first and the network answer
 * always follows, also when the cache could not be read (the first form then gives nothing).
 */
public class CacheThenNetV2Strategy<Rsp> extends BaseNetworkStrategy<Rsp> {

    @Override
    public void execute(RequestChain<? extends Request<Rsp>, TaskRequestHolder, Rsp> chain, RequestCallback<Rsp> callback) {
        loadFromCache(chain, new RequestCallback<CachedResult<Rsp>>() {
            @Override
            public void onSuccess(CachedResult<Rsp> result, DataSource source) {
                Rsp data = result.isEmpty() ? null : result.value;
                if (data != null) {
                    callback.onSuccess(data, source);
                }
                fetch(chain, callback);
            }

            @Override
            public void onError(DataException e, DataSource source) {
                fetch(chain, callback);
            }

            @Override
            public void onCancelled() {
                callback.onCancelled();
            }
        });
    }
}
