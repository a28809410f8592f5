/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk, imsdk-plus; the registry only has the old
 * imsdk 5.1.62, which lacks this API and needs native libraries). Only the members the app calls;
 * the work is done locally by V2TIMManager's in-process store.
 */
package com.tencent.imsdk.v2;

/** Which page of a conversation's history to read: direction, anchor and size. */
public class V2TIMMessageListGetOption {
    public static final int V2TIM_GET_CLOUD_OLDER_MSG = 1;
    public static final int V2TIM_GET_CLOUD_NEWER_MSG = 2;
    public static final int V2TIM_GET_LOCAL_OLDER_MSG = 3;
    public static final int V2TIM_GET_LOCAL_NEWER_MSG = 4;

    private int getType = V2TIM_GET_CLOUD_OLDER_MSG;
    private String userID;
    private String groupID;
    private int count;
    private V2TIMMessage lastMsg;
    private long lastMsgSeq;
    private long getTimeBegin;
    private long getTimePeriod;

    public int getGetType() { return getType; }
    public void setGetType(int getType) { this.getType = getType; }
    public String getUserID() { return userID; }
    public void setUserID(String userID) { this.userID = userID; }
    public String getGroupID() { return groupID; }
    public void setGroupID(String groupID) { this.groupID = groupID; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public V2TIMMessage getLastMsg() { return lastMsg; }
    public void setLastMsg(V2TIMMessage lastMsg) { this.lastMsg = lastMsg; }
    public long getLastMsgSeq() { return lastMsgSeq; }
    public void setLastMsgSeq(long lastMsgSeq) { this.lastMsgSeq = lastMsgSeq; }
    public long getGetTimeBegin() { return getTimeBegin; }
    public void setGetTimeBegin(long getTimeBegin) { this.getTimeBegin = getTimeBegin; }
    public long getGetTimePeriod() { return getTimePeriod; }
    public void setGetTimePeriod(long getTimePeriod) { this.getTimePeriod = getTimePeriod; }
}
