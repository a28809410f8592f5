package policy;

import app.request.ExtendedRequest;
import app.request.RequestHolder;

/**
 * A transport for requests (the long link, or plain HTTP): it sends a request and can take back one
 * that has not gone out yet. The mode is the transport's variant, set once by its owner.
 */
public abstract class CachePolicy<R extends ExtendedRequest> implements DataSource<R, RequestHolder> {
    public int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public abstract boolean cancel(R request);

    /**
     * Whether an answer for the request may be kept in the response cache: only requests that name
     * a cache key.
     */
    public boolean allows(Object request) {
        return request instanceof app.request.CacheableRequest && ((app.request.CacheableRequest) request).getCacheKey() != null;
    }
}
