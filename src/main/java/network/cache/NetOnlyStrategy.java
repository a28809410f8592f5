/*
 * Goes to the network through fetch without consulting the dispatcher cache.
 */
package network.cache;

import app.request.Request;
import app.request.TaskRequestHolder;
import dataflow.RequestCallback;
import pipeline.RequestChain;

public class NetOnlyStrategy<Rsp> extends BaseNetworkStrategy<Rsp> {

    @Override
    public void execute(RequestChain<? extends Request<Rsp>, TaskRequestHolder, Rsp> chain, RequestCallback<Rsp> callback) {
        fetch(chain, callback);
    }

    @Override
    public boolean isCacheAllowed() {
        // Stops doNetworkRequest from storing streaming responses. Background requests can still
        // be read from a cache file inside fetch.
        return false;
    }
}
