/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk, imsdk-plus; the registry only has the old
 * imsdk 5.1.62, which lacks this API and needs native libraries). Only the members the app calls;
 * the work is done locally by V2TIMManager's in-process store.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-in's server and local database in one: per user, the conversations, each
 * conversation's messages (ascending seq) and the joined groups. A message sent to a user or group
 * is also stored, as received and unread, for the peer user / every other member.
 */
final class ImLocalStore {
    static final ImLocalStore INSTANCE = new ImLocalStore();

    static final class UserData {
        final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();
        final Map<String, List<V2TIMMessage>> history = new HashMap<>();
        final Set<String> joinedGroups = new HashSet<>();
    }

    final Map<String, UserData> users = new HashMap<>();
    final Map<String, Long> convSeq = new HashMap<>();
    final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> convListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    boolean initialized;
    String loginUser;
    int loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
    long orderCounter;

    synchronized UserData user(String userId) {
        UserData d = users.get(userId);
        if (d == null) {
            d = new UserData();
            users.put(userId, d);
        }
        return d;
    }

    synchronized UserData current() {
        return loginUser == null ? null : user(loginUser);
    }

    static String convId(String userID, String groupID) {
        return groupID != null && !groupID.isEmpty() ? "group_" + groupID : "c2c_" + userID;
    }

    synchronized long nextSeq(String sharedKey) {
        Long s = convSeq.get(sharedKey);
        long next = s == null ? 1 : s + 1;
        convSeq.put(sharedKey, next);
        return next;
    }

    /** Stores msg in owner's conversation convId; returns [snapshot, isNew] for the listeners. */
    synchronized Object[] store(UserData owner, String convId, V2TIMMessage msg, boolean unread) {
        List<V2TIMMessage> list = owner.history.get(convId);
        if (list == null) {
            list = new ArrayList<>();
            owner.history.put(convId, list);
        }
        list.add(msg);
        V2TIMConversation conv = owner.conversations.get(convId);
        boolean isNew = conv == null;
        if (isNew) {
            conv = new V2TIMConversation();
            conv.conversationID = convId;
            conv.type = msg.groupID != null && !msg.groupID.isEmpty() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
            conv.userID = msg.userID;
            conv.groupID = msg.groupID;
            owner.conversations.put(convId, conv);
        }
        conv.lastMessage = msg;
        conv.orderKey = ++orderCounter;
        if (unread) {
            conv.unreadCount++;
        }
        return new Object[]{conv.copy(), isNew};
    }

    void notifyConversation(V2TIMConversation snapshot, boolean isNew) {
        List<V2TIMConversation> one = new ArrayList<>();
        one.add(snapshot);
        for (V2TIMConversationListener l : convListeners) {
            if (isNew) {
                l.onNewConversation(one);
            } else {
                l.onConversationChanged(one);
            }
        }
    }
}
