package datasource;

import app.request.CacheRequestHolder;
import app.request.Request;
import callback.ResponseCallback;
import httpqueue.Cache;
import policy.DataSource;

import com.dalvenix.core.data.exception.DataException;

/**
 * The response cache of the strategies, keyed by the request's cache key: query answers the
 * stored entry (a null payload on a miss), put stores an entry or, with a null payload, drops it.
 */
public class NetworkDispatcher implements DataSource<Request<?>, CacheRequestHolder> {
    public static final Cache cache = new Cache();

    public void query(Request<?> request, ResponseCallback<CacheRequestHolder> callback) {
        send(request, callback);
    }

    @Override
    public void send(Request<?> request, ResponseCallback<CacheRequestHolder> callback) {
        callback.onPrepareSend();
        try {
            callback.onResponse(new CacheRequestHolder(cache.get(request.getCacheKey())));
        } catch (DataException e) {
            callback.onError(e);
        }
    }

    public void put(Request<?> request, CacheRequestHolder holder) {
        if (holder.payload != null) {
            cache.put(request.getCacheKey(), holder.payload);
        } else {
            cache.remove(request.getCacheKey());
        }
    }
}
