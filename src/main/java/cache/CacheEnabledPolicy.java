/*
 * Sends ExtendedRequests over HttpURLConnection on a pool of four daemon threads. send wraps each
 * request in a FutureTask kept in pending, post does the blocking POST and returns the body, and
 * cancel drops a pending task. A request is removed from pending before its callback is called, so
 * a callback never finds its own request still pending.
 */
package cache;

import app.request.ExtendedRequest;
import app.request.RequestHolder;

import callback.ResponseCallback;

import com.dalvenix.core.data.exception.DataException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import net.NetResponseWrapper;

/**
 * The short-link transport: each request is POSTed with its headers to its URL on a pool thread,
 * and the answer's body is handed to the callback. A request that has not started yet can be taken
 * back.
 */
public class CacheEnabledPolicy extends policy.CachePolicy<ExtendedRequest> {
    /**
     * The threads are daemons, so they do not keep the process alive. At most four posts run at
     * once; the rest wait in the executor's queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "http-request");
        t.setDaemon(true);
        return t;
    });

    /**
     * Keyed by the request object, so cancel must be given the same request (or an equal one) that
     * send was given.
     */
    public final Map<ExtendedRequest, Future<?>> pending = new ConcurrentHashMap<>();

    @Override
    public void send(final ExtendedRequest request, final ResponseCallback<RequestHolder> callback) {
        FutureTask<Void> task = new FutureTask<>(() -> {
            try {
                callback.onPrepareSend();
                byte[] body = post(request);
                pending.remove(request);
                callback.onResponse(new RequestHolder(new NetResponseWrapper(body)));
            } catch (DataException e) {
                pending.remove(request);
                callback.onError(e);
            } catch (Exception e) {
                pending.remove(request);
                // Any other failure, such as an IOException, is wrapped with code -1 so that
                // callers can tell it apart from an HTTP status.
                DataException error = new DataException(e.getMessage(), e);
                error.setCode(-1);
                callback.onError(error);
            }
        }, null);
        // Stored before execute, so the pool cannot finish the task and remove its entry before
        // the entry has been put in.
        pending.put(request, task);
        executor.execute(task);
    }

    @Override
    public boolean cancel(ExtendedRequest request) {
        Future<?> future = pending.remove(request);
        // cancel(false) does not interrupt. A task cancelled before its turn never runs its body,
        // so no callback is called for it.
        return future != null && future.cancel(false);
    }

    public static byte[] post(ExtendedRequest request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // A zero or negative timeout leaves the connection's default in place.
            if (request.getConnectTimeout() > 0) {
                connection.setConnectTimeout(request.getConnectTimeout());
            }
            if (request.getReadTimeout() > 0) {
                connection.setReadTimeout(request.getReadTimeout());
            }
            Map<String, String> headers = request.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    if (header.getKey() != null && header.getValue() != null) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
            }
            byte[] body = request.getBody();
            // The output stream is opened even when there is no body, so the POST goes out with an
            // empty body.
            try (OutputStream out = connection.getOutputStream()) {
                if (body != null) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            // Only 200 counts as success. Any other status, such as 204, becomes a DataException
            // that carries it as the code.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new DataException(code, "http " + code + " " + connection.getResponseMessage());
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    answer.write(buf, 0, n);
                }
            }
            return answer.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
