/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk, imsdk-plus; the registry only has the old
 * imsdk 5.1.62, which lacks this API and needs native libraries). Only the members the app calls;
 * the work is done locally by V2TIMManager's in-process store.
 */
package com.tencent.imsdk.v2;

/** One message: its elements, its conversation (userID for one-to-one, groupID for a group) and send state. */
public class V2TIMMessage {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;
    public static final int V2TIM_ELEM_TYPE_MERGER = 10;

    String msgID = "";
    long timestamp;
    String sender;
    String nickName;
    String faceUrl;
    String userID;
    String groupID;
    int status = V2TIM_MSG_STATUS_SENDING;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    V2TIMElem firstElem;
    boolean self;
    boolean read;
    long seq;
    long random;
    int localCustomInt;
    String localCustomData = "";
    String cloudCustomData = "";

    public V2TIMMessage() {
    }

    public String getMsgID() { return msgID; }
    public long getTimestamp() { return timestamp; }
    public String getSender() { return sender; }
    public String getNickName() { return nickName; }
    public String getFaceUrl() { return faceUrl; }
    public String getUserID() { return userID; }
    public String getGroupID() { return groupID; }
    public int getStatus() { return status; }
    public int getElemType() { return elemType; }
    public boolean isSelf() { return self; }
    public boolean isRead() { return read; }
    public long getSeq() { return seq; }
    public long getRandom() { return random; }
    public int getLocalCustomInt() { return localCustomInt; }
    public void setLocalCustomInt(int value) { localCustomInt = value; }
    public String getLocalCustomData() { return localCustomData; }
    public void setLocalCustomData(String data) { localCustomData = data; }
    public String getCloudCustomData() { return cloudCustomData; }
    public void setCloudCustomData(String data) { cloudCustomData = data; }

    private V2TIMElem elemOf(int type, Class<? extends V2TIMElem> cls) {
        return elemType == type && cls.isInstance(firstElem) ? firstElem : null;
    }

    public V2TIMTextElem getTextElem() { return (V2TIMTextElem) elemOf(V2TIM_ELEM_TYPE_TEXT, V2TIMTextElem.class); }
    public V2TIMCustomElem getCustomElem() { return (V2TIMCustomElem) elemOf(V2TIM_ELEM_TYPE_CUSTOM, V2TIMCustomElem.class); }
    public V2TIMImageElem getImageElem() { return (V2TIMImageElem) elemOf(V2TIM_ELEM_TYPE_IMAGE, V2TIMImageElem.class); }
    public V2TIMFaceElem getFaceElem() { return (V2TIMFaceElem) elemOf(V2TIM_ELEM_TYPE_FACE, V2TIMFaceElem.class); }
    /** Sound, video, file, location, group tips and merged messages are never made here: always null. */
    public V2TIMElem getSoundElem() { return null; }
    public V2TIMElem getVideoElem() { return null; }
    public V2TIMElem getFileElem() { return null; }
    public V2TIMElem getLocationElem() { return null; }
    public V2TIMElem getGroupTipsElem() { return null; }
    public V2TIMElem getMergerElem() { return null; }

    /** The copy a receiver or a history query gets (elements are shared, they do not change once sent). */
    V2TIMMessage copy() {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = msgID; m.timestamp = timestamp; m.sender = sender; m.nickName = nickName; m.faceUrl = faceUrl;
        m.userID = userID; m.groupID = groupID; m.status = status; m.elemType = elemType; m.firstElem = firstElem;
        m.self = self; m.read = read; m.seq = seq; m.random = random; m.localCustomInt = localCustomInt;
        m.localCustomData = localCustomData; m.cloudCustomData = cloudCustomData;
        return m;
    }

    @Override
    public String toString() {
        return "V2TIMMessage{msgID=" + msgID + ", seq=" + seq + ", sender=" + sender + ", userID=" + userID
                + ", groupID=" + groupID + ", elemType=" + elemType + ", status=" + status + "}";
    }
}
