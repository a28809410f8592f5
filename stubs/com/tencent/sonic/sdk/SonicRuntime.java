/*
 * Stand-in for Tencent VasSonic's (com.tencent.sonic.sdk) runtime, the app-side hooks the SDK calls
 * (user agent, cookies, logging, threads). The stand-in engine caches nothing and calls none of them.
 */
package com.tencent.sonic.sdk;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public abstract class SonicRuntime {
    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }

    /**
     * This stub neither creates the folder nor checks that it exists, while VasSonic's own version
     * creates the folder when it is absent.
     */
    public File getSonicCacheDir() {
        return new File(context.getCacheDir(), "sonic");
    }

    public abstract String getCurrentUserAccount();

    public abstract String getUserAgent();

    public abstract boolean isSonicUrl(String url);

    public abstract Object createWebResourceResponse(String mimeType, String encoding, InputStream data,
                                                     Map<String, String> headers);

    public abstract void notifyError(SonicSessionClient client, String url, int errorCode);

    public abstract boolean isNetworkValid();

    public abstract String getHostDirectAddress(String url);

    public abstract void postTaskToThread(Runnable task, long delayMillis);

    public abstract boolean setCookie(String url, List<String> cookies);

    public abstract String getCookie(String url);

    public abstract void showToast(CharSequence text, int duration);

    public abstract void log(String tag, int level, String message);
}
