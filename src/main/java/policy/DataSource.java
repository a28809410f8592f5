package policy;

import callback.ResponseCallback;

/**
 * Where a request's answer comes from: it takes the request and reports the answer, or the failure,
 * to the callback.
 */
public interface DataSource<Req, Rsp> {
    void send(Req request, ResponseCallback<Rsp> callback);
}
