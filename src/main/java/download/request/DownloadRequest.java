/*
 * Abstracts one HTTP download: its URL, target path and headers, a response-parsing entry point,
 * cancel and ready flags, and an int-keyed value store read back as int, long or string. Results
 * and progress leave through the attached DownloadCallback.
 */
package download.request;

import okhttp3.Response;

import core.GroupListener;

import java.util.Map;

public interface DownloadRequest {

    String getUrl();

    void parseResponse(Response response);

    DownloadCallback getCallback();

    void cancel();

    void setCallback(DownloadCallback callback);

    boolean isCanceled();

    void setContentLength(long length);

    int getIntValue(int key);

    Map<String, String> getHeaders();

    String getPath();

    void onParseFinish();

    long getLongValue(int key);

    void setServerName(String name);

    void reportError(Exception e);

    void putValue(int key, Object value);

    void setReady(boolean ready);

    boolean isReady();

    void deliverResponse(GroupListener response);

    void recordAttempt(boolean success, long elapsed);

    String getSessionTag();

    void reset();

    boolean isResumable();

    String getStringValue(int key);

    /** Whether progress is delivered to the callback (onResponse) while the body is written. */
    boolean isNeedProgress();

    void setNeedProgress(boolean needProgress);

    /** The forms the download centre reads its values in. */
    default String getString(int key) {
        return getStringValue(key);
    }

    default int getInt(int key) {
        return getIntValue(key);
    }

    default long getLong(int key) {
        return getLongValue(key);
    }
}
