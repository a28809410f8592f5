/*
 * Sends the request through fetch and, via NetFirstFallbackCallback, falls back to the cache only
 * when the network reports an error.
 */
package network.cache;

import app.request.Request;
import app.request.TaskRequestHolder;
import dataflow.RequestCallback;
import pipeline.RequestChain;

public class NetFirstStrategy<Rsp> extends BaseNetworkStrategy<Rsp> {

    @Override
    public void execute(RequestChain<? extends Request<Rsp>, TaskRequestHolder, Rsp> chain, RequestCallback<Rsp> callback) {
        fetch(chain, new NetFirstFallbackCallback(this, callback, chain));
    }
}
