package network.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.request.Request;
import app.request.TaskRequestHolder;
import com.dalvenix.core.data.exception.DataException;
import app.request.ExtendedRequest;
import app.request.RequestHolder;
import callback.ResponseCallback;
import dataflow.RequestCallback;
import net.NetResponseWrapper;
import request.FunctionRequest;
import httpqueue.Cache;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pipeline.RequestChain;
import policy.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CacheFirstStrategyTest {

    @Test
    public void freshCacheEntryAnswersWithoutNetwork() {
        @SuppressWarnings("unchecked")
        final Request<String> request = (Request<String>) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Request.class}, (p, m, a) -> {
                    if (m.getName().equals("getCacheKey")) return "user/profile";
                    return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        datasource.NetworkDispatcher.cache.put("user/profile",
                new Cache.CacheEntry("cached".getBytes(StandardCharsets.UTF_8), 60_000L, System.currentTimeMillis()));
        final List<String> chainResults = new ArrayList<>();
        RequestChain<Request<String>, TaskRequestHolder, String> chain = new RequestChain<Request<String>, TaskRequestHolder, String>() {
            public Request<String> getRequest() { return request; }
            public String transform(TaskRequestHolder h) { return new String(h.payload.data, StandardCharsets.UTF_8); }
            public void setResult(String r) { chainResults.add(r); }
        };
        final List<Object> got = new ArrayList<>();
        CacheFirstStrategy<String> strategy = new CacheFirstStrategy<>();
        strategy.execute(chain, new RequestCallback<String>() {
            public void onSuccess(String result, DataSource source) { got.add(result); got.add(source); }
            public void onError(DataException e, DataSource source) { got.add(e); }
            public void onCancelled() { got.add("cancelled"); }
        });
        assertEquals(2, got.size());
        assertEquals("cached", got.get(0));
        assertSame(strategy.netCache, got.get(1));
        assertEquals("cached", chainResults.get(0));
    }

    interface FunctionChain extends RequestChain<Request<String>, TaskRequestHolder, String>, FunctionRequest {
    }

    @Test
    public void unreadableCacheEntryFallsBackToTheNetwork() {
        @SuppressWarnings("unchecked")
        final Request<String> request = (Request<String>) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Request.class, ExtendedRequest.class}, (p, m, a) -> {
                    if (m.getName().equals("getCacheKey")) return "user/broken";
                    if (m.getReturnType() == boolean.class) return Boolean.FALSE;
                    if (m.getReturnType() == int.class) return 0;
                    if (m.getReturnType() == long.class) return 0L;
                    return null;
                });
        datasource.NetworkDispatcher.cache.put("user/broken",
                new Cache.CacheEntry("broken".getBytes(StandardCharsets.UTF_8), 60_000L, System.currentTimeMillis()));
        FunctionChain chain = new FunctionChain() {
            public Request<String> getRequest() { return request; }
            public String transform(TaskRequestHolder h) throws DataException {
                String s = new String(h.payload.data, StandardCharsets.UTF_8);
                if (s.equals("broken")) throw new DataException("cannot parse");
                return s;
            }
            public void setResult(String r) { }
            public String getFuncName() { return "user/broken"; }
        };
        final List<Object> got = new ArrayList<>();
        CacheFirstStrategy<String> strategy = new CacheFirstStrategy<>();
        strategy.withPolicy(new policy.CachePolicy<ExtendedRequest>() {
            public void send(ExtendedRequest r, ResponseCallback<RequestHolder> cb) {
                try {
                    cb.onResponse(new RequestHolder(new NetResponseWrapper("fresh".getBytes(StandardCharsets.UTF_8))));
                } catch (DataException e) {
                    cb.onError(e);
                }
            }
            public boolean cancel(ExtendedRequest r) { return false; }
        });
        strategy.execute(chain, new RequestCallback<String>() {
            public void onSuccess(String result, DataSource source) { got.add(result); }
            public void onError(DataException e, DataSource source) { got.add(e); }
            public void onCancelled() { got.add("cancelled"); }
        });
        assertEquals(1, got.size());
        assertEquals("fresh", got.get(0));
    }
}
