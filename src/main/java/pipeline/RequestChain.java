package pipeline;

import com.dalvenix.core.data.exception.DataException;

/**
 * One request on its way through a strategy: it gives the request, turns a raw holder into the
 * response, and keeps the last response it was given.
 */
public interface RequestChain<Req, H, Rsp> {
    Req getRequest();

    Rsp transform(H holder) throws DataException;

    void setResult(Rsp result);
}
