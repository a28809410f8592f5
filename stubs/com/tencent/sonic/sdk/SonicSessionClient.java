/*
 * Stand-in for Tencent VasSonic's (com.tencent.sonic.sdk) session client, the app's link between a
 * session and its WebView. The stand-in caches nothing: no resource is ever served from a cache,
 * so the WebView loads everything from the network itself.
 */
package com.tencent.sonic.sdk;

public abstract class SonicSessionClient {
    private SonicSession session;

    void bindSession(SonicSession session) {
        this.session = session;
    }

    public SonicSession getSession() {
        return session;
    }

    /** Tells the session the WebView is ready to load; nothing is preloaded, so nothing to hand over. */
    public void clientReady() {
    }

    public void pageFinish(String url) {
    }

    /** Returns a cached response for the url, or null to let the WebView fetch it; always null here. */
    public Object requestResource(String url) {
        return null;
    }
}
