/*
 * Base for request strategies that combine a network call with a local response cache. fetch first
 * tries to serve a background request from a valid cache file on a shared executor; otherwise it
 * sends the request through the policy, timing it, reporting statistics and counting in-flight
 * calls in static counters that every instance shares. loadFromCache reads the dispatcher and
 * turns an entry into a CachedResult. Subclasses combine these two paths in execute. The policy
 * both sends requests and is handed to callbacks as the data source, so withPolicy changes both.
 */
package network.cache;

import stats.StatisticsRecord;
import stat.StatisticsReporter;
import cachefile.CacheValidator;
import cachemode.CachedResult;
import log.Logger;
import executor.CacheExecutorTask;
import httpqueue.Cache;
import net.NetResponseWrapper;
import connect.ConnectManagerImpl;
import app.request.CacheRequestHolder;
import app.request.Request;
import app.request.RequestHolder;
import app.request.TaskRequestHolder;
import net.jalvovia.stack.ErrorConverter;
import dataflow.RequestCallback;
import pipeline.RequestChain;
import request.FunctionRequest;
import datasource.NetworkDispatcher;
import callback.ResponseCallback;
import cache.CacheEnabledPolicy;
import policy.CachePolicy;
import strategy.RequestStrategy;

import android.os.SystemClock;

import com.dalvenix.core.data.exception.DataException;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseNetworkStrategy<Rsp> extends RequestStrategy<Request<Rsp>, TaskRequestHolder, Rsp> {

    /**
     * Cache that loadFromCache queries. A network response is written here only when the request
     * is streaming and isCacheAllowed returns true.
     */
    public NetworkDispatcher netCache = new NetworkDispatcher();
    /**
     * Sends network requests. Its runtime type also picks the in-flight counter, since only a
     * CacheEnabledPolicy instance counts against cacheInFlight.
     */
    public CachePolicy policy = new CacheEnabledPolicy();
    /**
     * Static, so all strategy instances share one executor for background cache-file loads.
     */
    public static final CacheExecutorTask cacheExecutor = new CacheExecutorTask("http_function_read_cache");
    // Number of calls currently in flight, counted separately per kind of policy
    public static AtomicInteger cacheInFlight = new AtomicInteger(0);
    /**
     * Both counters are static, so they count calls from every strategy instance.
     */
    public static AtomicInteger networkInFlight = new AtomicInteger(0);


    /**
     * Asks whichever policy is current, so the answer can change after withPolicy.
     */
    public boolean allowsCache(RequestChain<? extends Request<Rsp>, TaskRequestHolder, Rsp> requestChain) {
        return policy.allows(requestChain.getRequest());
    }

    public final void doNetworkRequest(RequestChain<? extends Request<Rsp>, TaskRequestHolder, Rsp> chain, RequestCallback<Rsp> callback, Request<Rsp> request) {
        long start = SystemClock.elapsedRealtime();
        boolean isShortLink = ConnectManagerImpl.getInstance().isConnected();
        final StatisticsRecord record = new StatisticsRecord();
        // The chain must also be a FunctionRequest, or this cast throws ClassCastException.
        String funcName = ((FunctionRequest) chain).getFuncName();
        boolean isCache = policy instanceof CacheEnabledPolicy;
        // The check is on the runtime type, so a subclass of CacheEnabledPolicy is also counted as
        // a cached call.
        AtomicInteger atomicInteger = isCache ? cacheInFlight : networkInFlight;
        record.setCacheEnabled(isCache);
        record.setShortLink(isShortLink);
        // getAndIncrement stores the count as it was before this call. With two calls already in
        // flight, the record gets 2 and the counter becomes 3.
        record.setCount(atomicInteger.getAndIncrement());
        Logger.i("BaseNetworkStrategy", "onCallStart, path:%s isShortLink:%b count:%d", new Object[]{funcName, record.isShortLink(), record.getCount()},
                76, "_BaseNetworkStrategy.java");
        StatisticsReporter.getInstance().onCallStart(chain, record);
        // The request must be an ExtendedRequest for this cast. The callback closes over start,
        // record and the counter chosen above, so its decrement always hits the same counter as
        // the increment.
        policy.send((app.request.ExtendedRequest) request, new ResponseCallback<RequestHolder>() {
            // Makes sure the in-flight counter is decremented only once per call
            private boolean counted = false;

            @Override
            public void onPrepareSend() {

            }

            @Override
            public void onResponse(RequestHolder requestHolder) throws DataException {
                record.setCostMs(SystemClock.elapsedRealtime() - start);
                record.setBodySize(requestHolder.payload.data.length);
                // Net cost is the total minus the elapsedMs the payload carries. For example, a
                // total of 300 ms with 120 ms elapsed gives 180 ms.
                record.setNetCost(record.getTotalCost() - requestHolder.payload.elapsedMs);
                record.setSource(requestHolder.payload.source);
                StatisticsReporter.getInstance().onResponse(chain, record);
                int count;
                if (!counted) {
                    count = atomicInteger.decrementAndGet();
                    counted = true;
                } else {
                    // Later terminal callbacks only read the current value for the log.
                    count = atomicInteger.get();
                }
                Logger.i("BaseNetworkStrategy", "onResponse, path:%s isShortLink:%b count:%d cost:%d",
                        new Object[]{funcName, record.isShortLink(), count, record.getTotalCost()}, 103, "_BaseNetworkStrategy.java");
                // Statistics and the counter are updated before transform, so a DataException
                // thrown by transform still leaves the call counted as finished.
                Rsp result = chain.transform(new TaskRequestHolder(requestHolder.payload));
                chain.setResult(result);
                if (callback != null) {
                    // The caller receives the result before it is cached, with the policy field as
                    // the data source.
                    callback.onSuccess(result, policy);
                }
                // Only streaming requests are stored, and subclasses can turn storing off through
                // isCacheAllowed.
                if (request.isStreaming() && isCacheAllowed()) {
                    netCache.put(request, new CacheRequestHolder(ErrorConverter.convert(requestHolder.payload)));
                }
            }

            @Override
            public void onCancel() {
                // On cancel and on error, the caller is notified before statistics and the counter
                // are updated.
                if (callback != null) {
                    callback.onCancelled();
                }
                StatisticsReporter.getInstance().onCancel(chain);
                int count;
                if (!counted) {
                    count = atomicInteger.decrementAndGet();
                    counted = true;
                } else {
                    count = atomicInteger.get();
                }
                Logger.i("BaseNetworkStrategy", "onCancelled, path:%s isShortLink:%b count:%d cost:%d",
                        new Object[]{funcName, record.isShortLink(), count, record.getTotalCost()}, 149, "_BaseNetworkStrategy.java");
            }

            @Override
            public void onError(DataException e) {
                if (callback != null) {
                    callback.onError(e, policy);
                }
                // The cost is measured only after the caller's onError has returned, so it
                // includes the time spent in that callback.
                record.setCostMs(SystemClock.elapsedRealtime() - start);
                StatisticsReporter.getInstance().onError(chain, e, record);
                int count;
                if (!counted) {
                    count = atomicInteger.decrementAndGet();
                    counted = true;
                } else {
                    count = atomicInteger.get();
                }
                Logger.i("BaseNetworkStrategy", "onError, path:%s isShortLink:%b count:%d cost:%d",
                        new Object[]{funcName, record.isShortLink(), count, record.getTotalCost()}, 131, "_BaseNetworkStrategy.java");
            }
        });
    }


    /**
     * Returns this for chaining. Later calls use the new policy for sending and for the counter
     * choice. Callbacks of calls already sent read the field when they fire, so they report the
     * new policy as their source.
     */
    public BaseNetworkStrategy<Rsp> withPolicy(CachePolicy policy) {
        this.policy = policy;
        return this;
    }

    /**
     * The callback is invoked without a null check on every path, so it must not be null.
     */
    public void loadFromCache(RequestChain<? extends Request<Rsp>, TaskRequestHolder, Rsp> chain, RequestCallback<CachedResult<Rsp>> callback) {
        Request<Rsp> request = chain.getRequest();
        netCache.query(request, new ResponseCallback<CacheRequestHolder>() {
            @Override
            public void onPrepareSend() {

            }

            @Override
            public void onResponse(CacheRequestHolder data) throws DataException {
                Cache.CacheEntry entry = data.payload;
                CachedResult<Rsp> result;
                // A null entry yields CachedResult.empty(). Otherwise the stored data goes through
                // the chain's transform and is wrapped with its stored time and TTL.
                if (entry == null) {
                    result = CachedResult.empty();
                } else {
                    Rsp response = chain.transform(new TaskRequestHolder(new NetResponseWrapper(entry.getData())));
                    // The chain's result is set just as for a network response, so the chain holds
                    // the cached value afterwards.
                    chain.setResult(response);
                    result = new CachedResult<>(response, entry.getStoredAt(), entry.getTtlMillis());
                }
                // The dispatcher, not the policy, is reported as the data source for cache reads.
                callback.onSuccess(result, netCache);
            }

            @Override
            public void onCancel() {
                callback.onCancelled();
            }

            @Override
            public void onError(DataException e) {
                // Before the error is reported, a holder with a null payload is stored under this
                // request.
                netCache.put(request, new CacheRequestHolder(null));
                callback.onError(e, netCache);
            }

        });
    }

    public void fetch(RequestChain<? extends Request<Rsp>, TaskRequestHolder, Rsp> chain, RequestCallback<Rsp> callback) {
        Request<Rsp> request = chain.getRequest();
        // The network is used only when the background-cache path declines. A true return means
        // the callback will be called later from the cache executor.
        if (!tryReadFromCache(callback, request)) {
            doNetworkRequest(chain, callback, request);
        }
    }

    // Fetches without reporting the result to a caller
    public void refresh(RequestChain<? extends Request<Rsp>, TaskRequestHolder, Rsp> chain) {
        // The null callback works because every callback use on the background-cache and network
        // paths checks for null first.
        fetch(chain, null);
    }

    /**
     * NetOnlyStrategy overrides this to return false. It decides whether streaming network
     * responses are written into netCache.
     */
    public boolean isCacheAllowed(){
        return true;
    }

    // Background requests are served from a valid local cache file on the cache executor
    public final boolean tryReadFromCache(RequestCallback<Rsp> callback, Request<Rsp> request) {
        // Foreground requests never read the cache file and go straight to the network.
        if (!request.isBackground()) {
            return false;
        }
        CacheValidator validator = new CacheValidator(request.getName());
        boolean valid = validator.isValid(request.getPath());
        if (valid) {
            // The load runs on the cache executor while this method returns true at once. The task
            // captures the validator and the request.
            cacheExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    Rsp rsp = validator.load(request.getPath(), request.getResponseType());
                    if (callback != null) {
                        callback.onSuccess(rsp, policy);
                    }
                }
            });
            return true;
        }
        return false;
    }

}
