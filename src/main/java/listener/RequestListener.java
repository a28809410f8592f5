package listener;

import app.request.Holder;
import app.request.RequestParams;
import dataflow.RequestCallback;
import dataflow.RequestChain;

/**
 * Runs a request and reports its outcome to the callback.
 */
public interface RequestListener<P extends RequestParams, R extends Holder<?>, Rsp> {
    void execute(RequestChain<P, R, Rsp> request, RequestCallback<Rsp> callback);
}
