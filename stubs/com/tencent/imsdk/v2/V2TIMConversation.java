/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk, imsdk-plus; the registry only has the old
 * imsdk 5.1.62, which lacks this API and needs native libraries). Only the members the app calls;
 * the work is done locally by V2TIMManager's in-process store.
 */
package com.tencent.imsdk.v2;

/** A conversation ("c2c_<user>" or "group_<group>") as last seen: its newest message, unread count and draft. */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    String conversationID;
    int type;
    String userID;
    String groupID;
    String showName;
    String faceUrl;
    int unreadCount;
    V2TIMMessage lastMessage;
    String draftText;
    long draftTimestamp;
    long orderKey;

    public String getConversationID() { return conversationID; }
    public int getType() { return type; }
    public String getUserID() { return userID; }
    public String getGroupID() { return groupID; }
    public String getShowName() { return showName; }
    public String getFaceUrl() { return faceUrl; }
    public int getUnreadCount() { return unreadCount; }
    public V2TIMMessage getLastMessage() { return lastMessage; }
    public String getDraftText() { return draftText; }
    public long getDraftTimestamp() { return draftTimestamp; }
    public long getOrderKey() { return orderKey; }

    /** A snapshot: later changes in the store do not show through objects already handed out. */
    V2TIMConversation copy() {
        V2TIMConversation c = new V2TIMConversation();
        c.conversationID = conversationID; c.type = type; c.userID = userID; c.groupID = groupID;
        c.showName = showName; c.faceUrl = faceUrl; c.unreadCount = unreadCount;
        c.lastMessage = lastMessage == null ? null : lastMessage.copy();
        c.draftText = draftText; c.draftTimestamp = draftTimestamp; c.orderKey = orderKey;
        return c;
    }
}
