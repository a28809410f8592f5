/*
 * A request that is also its own callback: dispatch hands itself to the listener both as the
 * request and as the callback, and does nothing when no listener is given.
 */
package dataflow;

import app.request.Holder;
import app.request.RequestParams;
import listener.RequestListener;

public abstract class ListenableRequest<P extends RequestParams, R extends Holder<?>, Rsp> extends RequestChain<P, R, Rsp>
        implements RequestCallback<Rsp> {
    public void dispatch(RequestListener<P, R, Rsp> listener) {
        if (listener == null) return;
        listener.execute(this, this);
    }
}
