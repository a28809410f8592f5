package app.download5;

import Kh.A_2;
import Kh.C_2;
import Kh.e_2;
import Kh.f_2;
import Kh.q_2;
import Kh.y_2;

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
 * ConcurrentHashMap rejects null keys and values, so request and the result of client.a must be
 * non-null.
 */
public class DownloadManager {
    public ConcurrentHashMap<DownloadRequest, e_2> calls = new ConcurrentHashMap<>();
    public y_2 client;

    /**
     * Passes each map entry to builder.a(key, value) in key-set order. An empty map adds nothing.
     */
    public final void addHeaders(A_2.a_2 builder, Map<String, String> map) {
        Iterator<String> iterator;
        Set<String> headers = map.keySet();
        iterator = headers.iterator();
        while (true) {
            if (!iterator.hasNext()) break;
            String key = iterator.next();
            builder.a(key, map.get(key));
        }
    }

    public void cancel(DownloadRequest request) {
        // This runs even when calls has no entry, for example after a callback has already removed
        // it.
        request.cancel();

        e_2 call = this.calls.get(request);
        if (call != null) {
            call.cancel();
            this.calls.remove(request);
        }
    }

    public void enqueue(final DownloadRequest request) {
        A_2.a_2 builder = new A_2.a_2().w(request.getUrl());
        this.addHeaders(builder, request.getHeaders());
        e_2 call = this.client.a(builder.b());
        // This is stored before i0 registers the callback, so a callback's remove always comes
        // after this put.
        this.calls.put(request, call);
        call.i0(new f_2() {
            @Override
            public void c(e_2 call, IOException e) {
                // The entry is removed first, so a later cancel finds nothing and only marks the
                // request.
                calls.remove(request);
                request.reportError(new RequestError(e.getMessage()));
            }

            @Override
            public void e(e_2 call, C_2 response) throws IOException {
                calls.remove(request);
                // reset, parseResponse and onParseFinish run in this order, after the entry has
                // been dropped.
                request.reset();
                request.parseResponse(response);
                request.onParseFinish();

            }
        });
    }

    public DownloadManager(q_2 dns) {
        // These properties are set before the client is built. 180000 ms is 180 seconds.
        System.setProperty("com.mewe.wolf.downloadcenter.http.maxConnections", "3");
        System.setProperty("com.mewe.wolf.downloadcenter.http.keepAliveDuration", String.valueOf(180000));
        this.client = new y_2.a_2().e(30L, TimeUnit.SECONDS).P(30L, TimeUnit.SECONDS).b0(30L, TimeUnit.SECONDS).f(dns).c();
    }
}
