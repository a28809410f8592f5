package strategy;

import dataflow.RequestCallback;
import pipeline.RequestChain;

/**
 * Decides how one request chain is answered (cache, network, or both) and reports to the callback.
 */
public abstract class RequestStrategy<Req, H, Rsp> {
    public abstract void execute(RequestChain<? extends Req, H, Rsp> chain, RequestCallback<Rsp> callback);
}
