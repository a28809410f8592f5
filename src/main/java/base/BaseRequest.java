package base;

import android.os.Handler;
import android.os.Looper;

import app.request.ExtendedRequest;
import app.request.Request;
import app.request.RequestHolder;
import app.request.TaskRequestHolder;

import cache.CachePolicy;
import callback.ResponseCallback;

import com.dalvenix.core.data.exception.DataException;

import java.util.HashMap;
import java.util.Map;

import net.NetRequest;
import policy.DataSource;
import policy.RetryPolicy;

/**
 * Base of every server call: it hands itself to its transport (the strategy its subclass picks),
 * reads the transport's answer into the response message, and delivers the response or the
 * failure on the delivery handler (the main thread unless withHandler() names another).
 */
public abstract class BaseRequest<Rsp> implements Request<Rsp> {
    // Private, so that the calls' anonymous subclasses see their callers' fields of these names.
    private policy.CachePolicy<ExtendedRequest> strategy;
    private RetryPolicy retryPolicy;
    private Handler handler;
    private CachePolicy cachePolicy = CachePolicy.NetOnly;

    public void setStrategy(policy.CachePolicy<ExtendedRequest> strategy) {
        this.strategy = strategy;
    }

    public void setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    /**
     * Responses and failures of this request are delivered on the given handler.
     */
    public BaseRequest<Rsp> withHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    /** The same as withHandler, under the name the game controllers use. */
    public BaseRequest<Rsp> withConfig(Handler handler) {
        return withHandler(handler);
    }

    public void execute() {
        executeDefault();
    }

    public void execute(CachePolicy policy) {
        executeWithPolicy(policy);
    }

    public void executeDefault() {
        executeWithPolicy(CachePolicy.NetOnly);
    }

    /**
     * Sends the request through its transport. The answer is read on the transport's thread and
     * delivered on the delivery handler.
     */
    public void executeWithPolicy(CachePolicy policy) {
        this.cachePolicy = policy;
        final policy.CachePolicy<ExtendedRequest> source = strategy;
        source.send((ExtendedRequest) this, new ResponseCallback<RequestHolder>() {
            @Override
            public void onPrepareSend() {
            }

            @Override
            public void onResponse(RequestHolder holder) throws DataException {
                final Rsp rsp = onReadResponse(new TaskRequestHolder(holder.payload));
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        BaseRequest.this.onResponse(rsp, false);
                    }
                });
            }

            @Override
            public void onError(DataException error) {
                handleException(error, source);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Takes the request back from its transport if it has not been sent yet.
     */
    /** The same as release: stops the call and drops its callbacks. */
    public void cancel() {
        release();
    }

    /** Whether answers of this call may be kept in the response cache. */
    public boolean isCacheEnabled() {
        return true;
    }

    public void release() {
        if (strategy != null) {
            strategy.cancel((ExtendedRequest) this);
        }
    }

    public final void deliver(Runnable runnable) {
        Handler h = handler != null ? handler : new Handler(Looper.getMainLooper());
        h.post(runnable);
    }

    public void notifyError(final DataException dataException, final boolean fromCache) {
        deliver(new Runnable() {
            @Override
            public void run() {
                onFailure(dataException, fromCache);
            }
        });
    }

    public void handleException(DataException dataException, DataSource<?, ?> dataSource) {
        notifyError(dataException, false);
    }

    public abstract Rsp onReadResponse(TaskRequestHolder holder) throws DataException;

    public abstract Class<? extends Rsp> getResponseClass();

    public void onResponse(Rsp rsp, boolean fromCache) {
        onSuccess(rsp, fromCache);
    }

    /**
     * The response as callers that override onSuccess see it; reached through onResponse.
     */
    public void onSuccess(Rsp rsp, boolean fromCache) {
    }

    public void onFailure(DataException dataException, boolean fromCache) {
        onError(dataException, fromCache);
    }

    /**
     * The failure as callers that override onError see it; reached through onFailure.
     */
    public void onError(DataException dataException, boolean fromCache) {
    }

    @Override
    public Class<? extends Rsp> getResponseType() {
        return getResponseClass();
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public String getPath() {
        return getUrl();
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    @Override
    public boolean isBackground() {
        return false;
    }

    @Override
    public long getMaxAgeMillis() {
        return 0;
    }

    @Override
    public long getStaleMillis() {
        return 0;
    }

    @Override
    public String getCacheKey() {
        return getUrl();
    }

    /**
     * POST.
     */
    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String getTag() {
        return "";
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getParams() {
        return new HashMap<>();
    }

    @Override
    public int getConnectTimeout() {
        return getTimeoutMs();
    }

    @Override
    public int getReadTimeout() {
        return getTimeoutMs();
    }

    @Override
    public int getTimeoutMs() {
        return 15000;
    }

    @Override
    public int getRetryCount() {
        return retryPolicy == null ? 0 : retryPolicy.getRetryCount();
    }

    @Override
    public int getMaxRetries() {
        return 0;
    }

    @Override
    public boolean isTokenRequired() {
        return false;
    }

    @Override
    public NetRequest.Priority getPriority() {
        return NetRequest.Priority.NORMAL;
    }
}
