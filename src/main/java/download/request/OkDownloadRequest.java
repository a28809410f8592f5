/*
 * Implements a download request over an OkHttp Response, picking a fast or normal parser at
 * construction. A caller attaches a callback and calls reset, which clears the value store and
 * stamps host, content length and start times, then hands the Response to parseResponse.
 * onParseFinish, reportError and deliverResponse forward results to the callback. Progress goes
 * through TaskExecutor on a runnable that holds the request and listener weakly, and it is dropped
 * if either is gone or the request was canceled.
 */
package download.request;

import http.HttpResponse;
import okhttp3.Response;

import util.StringUtils;

import core.GroupListener;
import core.RequestKeys;
import task.TaskExecutor;

import log.Logger;

import android.os.SystemClock;
import android.util.SparseArray;

import parser.DownloadFastResponseParser;
import app.download3.DownloadNormalResponseParser;
import app.download3.ResponseParser;

import com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.ServerError;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OkDownloadRequest implements DownloadRequest {

    public DownloadCallback callback;
    public boolean canceled;
    public Map<String, String> headers;
    public String path;
    public Map<String, String> pendingHeaders;
    public boolean ready;
    public int retryCount;
    /**
     * Chosen once in the constructor; it decides both parsing and isResumable.
     */
    public ResponseParser strategy;
    public String url;
    /**
     * Int-keyed store behind putValue and the typed getters, keyed by RequestKeys constants. reset
     * clears it.
     */
    public final SparseArray<Object> values;
    public String sessionTag;
    /**
     * Defaults to true, so progress is delivered unless it is switched off.
     */
    public boolean needProgress = true;

    public OkDownloadRequest(String downloadUrl, String filePath, boolean isFastDownload) {
        values = new SparseArray<>();
        ready = false;
        canceled = false;
        url = downloadUrl;
        path = filePath;
        retryCount = 0;
        // ConcurrentHashMap rejects null keys and values, so putting a null header name or value
        // throws.
        headers = new ConcurrentHashMap<>();
        pendingHeaders = new ConcurrentHashMap<>();

        // Both parsers receive this request.
        if (isFastDownload) {
            strategy = new DownloadFastResponseParser(this);
        } else {
            strategy = new DownloadNormalResponseParser(this);
        }
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void parseResponse(Response response) {
        try {
            // A ServerError goes to the callback as is; any other exception is wrapped in a
            // ServerError first, so onFailure sees only ServerError from here. The callback must
            // be set before this call, because both branches dereference it.
            strategy.parse(new HttpResponse(response));
        } catch (ServerError e) {
            e.printStackTrace();
            callback.onFailure(e);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(new ServerError(e));
        }
    }

    @Override
    public DownloadCallback getCallback() {
        return callback;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public void setCallback(DownloadCallback cb) {
        callback = cb;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void setContentLength(long length) {
        // Stored as a decimal string, for example 1024 becomes "1024", so read it back with
        // getStringValue.
        putValue(RequestKeys.CONTENT_LENGTH, String.valueOf(length));
    }

    @Override
    public int getIntValue(int key) {
        // Returns 0 both for a missing key and for a stored value that is not an Integer, because
        // the failed cast is caught.
        try {
            Object value = values.get(key, null);
            return value == null ? 0 : (Integer) value;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public void onParseFinish() {
        Logger.debug("OkDownloadRequest", "onParseFinish for url:%s", new Object[]{getUrl()}, 221, "_OkDownloadRequest.java");
        // Elapsed time is measured from START_TIME, which reset records. Without reset, START_TIME
        // reads 0 and the elapsed value becomes the whole elapsedRealtime.
        long startTime = getLongValue(RequestKeys.START_TIME);
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        putValue(RequestKeys.ELAPSED_TIME, elapsed);
        // Success carries null; the timing stays in the value store under ELAPSED_TIME.
        callback.onSuccess(null);
    }

    @Override
    public long getLongValue(int key) {
        try {
            Object value = values.get(key, null);
            // Uses the same fallback as getIntValue: a missing key or a non-Long value reads as
            // 0L, so an Integer stored under a key, such as ATTEMPT_COUNT, reads as 0 here.
            return value == null ? 0L : (Long) value;
        } catch (Exception e) {
            return 0L;
        }
    }

    @Override
    public void setServerName(String name) {
        // A null name leaves any earlier SERVER_NAME in place, and putValue drops an empty string
        // as well.
        if (name != null) {
            putValue(RequestKeys.SERVER_NAME, name);
        }
    }

    @Override
    public void reportError(Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void putValue(int key, Object value) {
        // Empty strings are not stored
        if (value instanceof String && (value == null || "".equals(value))) {
            return;
        }
        // Non-string values, null included, are stored, and a put under an existing key replaces
        // the old value.
        values.put(key, value);
    }

    @Override
    public void setReady(boolean isReady) {
        ready = isReady;
    }

    @Override
    public boolean isReady() {
        // Needs both the flag and an attached callback, so setReady(true) alone is not enough.
        return ready && callback != null;
    }

    @Override
    public void deliverResponse(GroupListener response) {
        // With progress switched off, the listener is dropped here, before any task is queued.
        if (!needProgress) {
            return;
        }
        DeliverRunnable runnable = new DeliverRunnable(this, response);
        // Queues delivery with TaskExecutor instead of calling the callback directly, so
        // onResponse runs later and rechecks the cancel flag.
        TaskExecutor.execute(0, runnable);
    }

    @Override
    public void recordAttempt(boolean success, long elapsed) {
        // Stores the constant 1 as an Integer and does not increment it. A failure sets
        // FAILED_FLAG; a success stores elapsed as a Long under SUCCESS_DURATION. Neither branch
        // clears the other key.
        putValue(RequestKeys.ATTEMPT_COUNT, 1);

        if (!success) {
            putValue(RequestKeys.FAILED_FLAG, 1);
        } else {
            putValue(RequestKeys.SUCCESS_DURATION, elapsed);
        }
    }

    @Override
    public String getSessionTag() {
        return sessionTag;
    }

    public void setSessionTag(String tag) {
        sessionTag = tag;
    }

    @Override
    public void reset() {
        // The callback is told first, then the values are wiped and restamped, and a canceled
        // request becomes usable again.
        canceled = false;

        if (callback != null) {
            callback.onReset();
        }

        values.clear();

        if (!StringUtils.isEmpty(url)) {
            if (headers.containsKey("Host")) {
                String hostInfo = getUrl() + " host: " + headers.get("Host");
                putValue(RequestKeys.HOST_INFO, hostInfo);
            } else {
                putValue(RequestKeys.HOST_INFO, getUrl());
            }
        }

        // Content length starts as the string "-1" until setContentLength replaces it. START_TIME
        // feeds the elapsed time in onParseFinish.
        putValue(RequestKeys.CONTENT_LENGTH, String.valueOf(-1));
        putValue(RequestKeys.START_TIME, SystemClock.elapsedRealtime());
        putValue(RequestKeys.THREAD_CPU_TIME, SystemClock.currentThreadTimeMillis());
    }

    @Override
    public boolean isNeedProgress() {
        return needProgress;
    }

    @Override
    public void setNeedProgress(boolean need) {
        needProgress = need;
    }

    @Override
    public boolean isResumable() {
        // Delegates to the parser picked in the constructor.
        return strategy.isResumable();
    }

    @Override
    public String getStringValue(int key) {
        // Turns any stored type into text with toString, so Integer 5 reads as "5". A missing key
        // gives null.
        Object value = values.get(key, null);
        return value == null ? null : value.toString();
    }

    /**
     * Holds the request and listener weakly, so a queued delivery does not keep them alive. Being
     * static, it holds no reference to an outer instance.
     */
    public static class DeliverRunnable implements Runnable {

        public final WeakReference<OkDownloadRequest> requestRef;
        public final WeakReference<GroupListener> responseRef;

        public DeliverRunnable(OkDownloadRequest request, GroupListener response) {
            requestRef = new WeakReference<>(request);
            responseRef = new WeakReference<>(response);
        }

        @Override
        public void run() {
            OkDownloadRequest request = requestRef.get();
            GroupListener response = responseRef.get();

            // If either referent has been collected, the delivery is stale and is dropped
            // silently.
            if (request == null || response == null) {
                return;
            }

            // The cancel flag is checked at run time, so calling cancel() after deliverResponse
            // still suppresses the update.
            if (request.isCanceled()) {
                Logger.warn(this, "Canceled in delivery runnable", 254, "_OkDownloadRequest.java");
                return;
            }

            // The callback is re-read here, since it may have been replaced or set to null after
            // queueing.
            if (request.getCallback() != null) {
                request.getCallback().onResponse(response);
            }
        }
    }
}
