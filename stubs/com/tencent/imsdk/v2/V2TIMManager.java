/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk, imsdk-plus; the registry only has the old
 * imsdk 5.1.62, which lacks this API and needs native libraries). Only the members the app calls;
 * the work is done locally by V2TIMManager's in-process store.
 */
package com.tencent.imsdk.v2;

import android.content.Context;

/** Entry of the SDK: init, login/logout, groups, listeners, and the message and conversation managers. */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    private final ImLocalStore store = ImLocalStore.INSTANCE;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        // The config is ignored, unlike the SDK, which applies its log level; any nonzero sdkAppID
        // or non-null context counts as success.
        store.initialized = sdkAppID != 0 || context != null;
        return store.initialized;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        store.sdkListeners.add(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        store.groupListeners.add(listener);
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!store.initialized) {
            if (callback != null) callback.onError(6013, "sdk not initialized");
            return;
        }
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            if (callback != null) callback.onError(70001, "invalid userID or userSig");
            return;
        }
        for (V2TIMSDKListener l : store.sdkListeners) {
            l.onConnecting();
        }
        // No server is contacted and userSig is not verified, unlike the SDK, which rejects an
        // invalid signature.
        synchronized (store) {
            store.loginUser = userID;
            store.loginStatus = V2TIM_STATUS_LOGINED;
            store.user(userID);
        }
        for (V2TIMSDKListener l : store.sdkListeners) {
            l.onConnectSuccess();
        }
        if (callback != null) callback.onSuccess();
    }

    public void logout(V2TIMCallback callback) {
        synchronized (store) {
            store.loginUser = null;
            store.loginStatus = V2TIM_STATUS_LOGOUT;
        }
        if (callback != null) callback.onSuccess();
    }

    public String getLoginUser() {
        return store.loginUser;
    }

    public int getLoginStatus() {
        return store.loginStatus;
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        ImLocalStore.UserData me = store.current();
        if (me == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        // Any groupID is joined at once and the message is ignored, whereas the SDK fails for a
        // group that does not exist.
        synchronized (store) {
            me.joinedGroups.add(groupID);
        }
        if (callback != null) callback.onSuccess();
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        ImLocalStore.UserData me = store.current();
        if (me == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        boolean was;
        synchronized (store) {
            was = me.joinedGroups.remove(groupID);
        }
        if (!was) {
            if (callback != null) callback.onError(10007, "not a member of " + groupID);
            return;
        }
        for (V2TIMGroupListener l : store.groupListeners) {
            l.onQuitFromGroup(groupID);
        }
        if (callback != null) callback.onSuccess();
    }
}
