package app.download5;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.OkHttpClient;

import com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.RequestError;

import download.request.DownloadRequest;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Holds one entry in calls per request, from enqueue until its callback fires or it is cancelled.
 * ConcurrentHashMap rejects null keys and values, so request and the result of client.newCall must be
 * non-null.
 */
public class DownloadManager {
    public ConcurrentHashMap<DownloadRequest, Call> calls = new ConcurrentHashMap<>();
    public OkHttpClient client;

    /**
     * Passes each map entry to builder.addHeader(key, value) in key-set order. An empty map adds nothing.
     */
    public final void addHeaders(Request.Builder builder, Map<String, String> map) {
        Iterator<String> iterator;
        Set<String> headers = map.keySet();
        iterator = headers.iterator();
        while (true) {
            if (!iterator.hasNext()) break;
            String key = iterator.next();
            builder.addHeader(key, map.get(key));
        }
    }

    public void cancel(DownloadRequest request) {
        // This runs even when calls has no entry, for example after a callback has already removed
        // it.
        request.cancel();

        Call call = this.calls.get(request);
        if (call != null) {
            call.cancel();
            this.calls.remove(request);
        }
    }

    public void enqueue(final DownloadRequest request) {
        Request.Builder builder = new Request.Builder().url(request.getUrl());
        this.addHeaders(builder, request.getHeaders());
        Call call = this.client.newCall(builder.build());
        // This is stored before enqueue registers the callback, so a callback's remove always comes
        // after this put.
        this.calls.put(request, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The entry is removed first, so a later cancel finds nothing and only marks the
                // request.
                calls.remove(request);
                request.reportError(new RequestError(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                calls.remove(request);
                // reset, parseResponse and onParseFinish run in this order, after the entry has
                // been dropped.
                request.reset();
                request.parseResponse(response);
                request.onParseFinish();

            }
        });
    }

    public DownloadManager(Dns dns) {
        // These properties are set before the client is built. 180000 ms is 180 seconds.
        System.setProperty("com.mewe.wolf.downloadcenter.http.maxConnections", "3");
        System.setProperty("com.mewe.wolf.downloadcenter.http.keepAliveDuration", String.valueOf(180000));
        this.client = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).dns(dns).build();
    }
}
