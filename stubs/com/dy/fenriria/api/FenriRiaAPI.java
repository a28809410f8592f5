/*
 * Stand-in for the cloud-game streaming SDK's entry point (com.dy.fenriria.api.FenriRiaAPI). The
 * real SDK plays the remote game stream; here only the members the project calls exist, and no
 * stream is ever opened.
 */
package com.dy.fenriria.api;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class FenriRiaAPI {
    private static final FenriRiaAPI INSTANCE = new FenriRiaAPI();

    /** True only in the SDK's automated-test builds; this stand-in is never one. */
    public boolean isAutoTest;

    public static FenriRiaAPI instance() {
        return INSTANCE;
    }

    private final Map<Long, FenriRiaSession> sessions = new HashMap<>();
    private Context context;
    private int testMode;
    private boolean fec;
    private String mediaConfig = "";
    private long userId;
    private String key = "";

    public void initSdk(Context context) {
        this.context = context;
    }

    public void setTestMode(int mode) {
        testMode = mode;
    }

    public void openFec(boolean open) {
        fec = open;
    }

    public void setMediaConfig(String config) {
        mediaConfig = config;
    }

    public void setUserId(long uid) {
        userId = uid;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /** One session per server id; creating again for the same id returns the existing one. */
    public synchronized FenriRiaSession createSession(long serverId) {
        FenriRiaSession session = sessions.get(serverId);
        if (session == null) {
            session = new FenriRiaSession(serverId);
            sessions.put(serverId, session);
        }
        return session;
    }

    public synchronized void removeSession(long serverId) {
        FenriRiaSession session = sessions.remove(serverId);
        if (session != null) {
            session.stop();
        }
    }
}
