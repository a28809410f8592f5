/*
 * Fetches an image as an InputStream for Glide over OkHttp. It tries originalUrl first and
 * switches to fallbackUrl once if the request fails or returns a non-success status. loadData
 * starts loadUrl, which enqueues an asynchronous call. The OkHttp callback then hands the body
 * stream to Glide, retries on the fallback, or reports failure. The latest call, response body and
 * stream are kept in fields so that cancel and cleanup can reach them.
 */
package app.image;

import log.Logger;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Callback;

import com.bumptech.glide.util.ContentLengthInputStream;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Glide fetcher that streams originalUrl, retries once with fallbackUrl on a failed request,
 * and reports each successful body size to the optional listener.
 */
public class WebPReloadOkHttpStreamFetcher implements DataFetcher<InputStream> {
    public InputStream stream;
    public ResponseBody responseBody;
    /**
     * Volatile because loadUrl replaces it, possibly on OkHttp's callback thread during a fallback
     * retry, while cancel reads it from another thread; cancel only reaches the most recent call.
     */
    public volatile Call call;
    public final Call.Factory callFactory;
    public final String originalUrl;
    public final String fallbackUrl;
    /**
     * May be null; when set, it receives the URL that succeeded, the fallback URL and the body's
     * content length.
     */
    public final DownloadListener2 callback;

    public WebPReloadOkHttpStreamFetcher(Call.Factory builder, String originUrl, String fallbackUrl, DownloadListener2 dataCallback) {
        this.callFactory = builder;
        this.originalUrl = originUrl;
        this.fallbackUrl = fallbackUrl;
        this.callback = dataCallback;
    }

    @Override
    @NonNull
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        // The stream is closed first and its IOException is swallowed, so the response body below
        // is still closed.
        try {
            InputStream inputStream = this.stream;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException ignored) {
        }

        if (this.responseBody != null) {
            this.responseBody.close();
        }
    }

    @Override
    public void cancel() {
        Call httpClient = this.call;
        if (httpClient != null) {
            httpClient.cancel();
        }
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull final DataFetcher.DataCallback<? super InputStream> dataCallback) {
        try {
            // loadUrl returns once the call is enqueued and results arrive through the OkHttp
            // callback, so this catch only sees IOExceptions thrown while starting the request.
            loadUrl(this.originalUrl, dataCallback);
        } catch (IOException e) {
            // Retry with the fallback URL unless the request was cancelled.
            if (!TextUtils.isEmpty(this.fallbackUrl) && (this.call == null || !this.call.isCanceled())) {
                StringBuilder sb = new StringBuilder();
                sb.append("loadData parse error load origin :");
                sb.append(this.originalUrl);
                sb.append(" ,originUrl : ");
                sb.append(this.fallbackUrl);
                sb.append(" ,error : ");
                sb.append(e.toString());
                Logger.info("WebPReloadOkHttpStreamFetcher", sb.toString(), 53, "_WebPReloadOkHttpStreamFetcher.java");
                try {
                    loadUrl(this.fallbackUrl, dataCallback);
                } catch (IOException e2) {
                    dataCallback.onLoadFailed(e2);
                }
            } else {
                Logger.info("WebPReloadOkHttpStreamFetcher", "loadData parse error not load :" + this.originalUrl + ", error : " + e, 50, "_WebPReloadOkHttpStreamFetcher.java");
                dataCallback.onLoadFailed(e);
            }
        }
    }

    @Override
    @NonNull
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    public final void loadUrl(final String url, @NonNull final DataFetcher.DataCallback<? super InputStream> dataCallback) throws IOException {
        Logger.info("WebPReloadOkHttpStreamFetcher", "loadData url:" + url, 64, "_WebPReloadOkHttpStreamFetcher.java");
        Request build = new Request.Builder().url(url).build();
        // Each attempt overwrites call, so cancel targets the current attempt, whether it is the
        // original or the fallback.
        this.call = this.callFactory.newCall(build);
        this.call.enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException iOException) {
                Logger.info("WebPReloadOkHttpStreamFetcher", "loadData onFailure url:" + url + ", error :" + iOException, 71, "_WebPReloadOkHttpStreamFetcher.java");
                // The url check limits the fallback to one attempt: if the original fails,
                // fallbackUrl is loaded; if that also fails, url equals fallbackUrl and the error
                // goes to Glide. When originalUrl already equals fallbackUrl, no retry happens.
                if (!TextUtils.isEmpty(WebPReloadOkHttpStreamFetcher.this.fallbackUrl) && !url.equals(WebPReloadOkHttpStreamFetcher.this.fallbackUrl) && !call.isCanceled()) {
                    try {
                        loadUrl(WebPReloadOkHttpStreamFetcher.this.fallbackUrl, dataCallback);
                    } catch (IOException e2) {
                        dataCallback.onLoadFailed(e2);
                    }
                    return;
                }
                dataCallback.onLoadFailed(iOException);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Stored before the status check so that cleanup can close it on success.
                WebPReloadOkHttpStreamFetcher.this.responseBody = response.body();
                if (response.isSuccessful()) {
                    Objects.requireNonNull(WebPReloadOkHttpStreamFetcher.this.responseBody);
                    // OkHttp reports -1 when the length is unknown, and that value is passed
                    // unchanged to the listener and to the stream wrapper.
                    long size = WebPReloadOkHttpStreamFetcher.this.responseBody.contentLength();
                    if (WebPReloadOkHttpStreamFetcher.this.callback != null) {
                        WebPReloadOkHttpStreamFetcher.this.callback.onDownloaded(url, WebPReloadOkHttpStreamFetcher.this.fallbackUrl, size);
                    }
                    Logger.debug("WebPReloadOkHttpStreamFetcher", "loadData onResponse url: " + url + " ,size = " + size, 85, "_WebPReloadOkHttpStreamFetcher.java");
                    WebPReloadOkHttpStreamFetcher.this.stream = ContentLengthInputStream.obtain(WebPReloadOkHttpStreamFetcher.this.responseBody.byteStream(), size);
                    dataCallback.onDataReady(WebPReloadOkHttpStreamFetcher.this.stream);
                    return;
                }
                response.close();
                // Non-success statuses take the same path as network errors, so a 404 on the
                // original URL becomes an IOException naming code 404 and triggers the fallback.
                onFailure(call, new IOException("Request failed with code: " + response.code()));
            }
        });
    }
}
