/*
 * Stand-in for Tencent VasSonic's (com.tencent.sonic.sdk) engine singleton. It caches nothing: it
 * only hands out sessions that keep their url and client.
 */
package com.tencent.sonic.sdk;

public class SonicEngine {
    private static SonicEngine instance;

    public final SonicRuntime runtime;
    public final SonicConfig config;

    private SonicEngine(SonicRuntime runtime, SonicConfig config) {
        this.runtime = runtime;
        this.config = config;
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return instance != null;
    }

    public static synchronized SonicEngine getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SonicEngine::createInstance() needs to be called before SonicEngine::getInstance()!");
        }
        return instance;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) {
            instance = new SonicEngine(runtime, config);
        }
        return instance;
    }

    /**
     * Each call makes a new session in this stub, whereas VasSonic first looks up a session
     * preloaded for the same url and reuses it.
     */
    public SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        if (url == null || !runtime.isSonicUrl(url)) {
            return null;
        }
        return new SonicSession(url, sessionConfig);
    }
}
