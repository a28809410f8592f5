/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk, imsdk-plus; the registry only has the old
 * imsdk 5.1.62, which lacks this API and needs native libraries). Only the members the app calls;
 * the work is done locally by V2TIMManager's in-process store.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/** Makes, sends and reads messages against the local store. Callbacks run on the calling thread. */
public class V2TIMMessageManager {
    private final ImLocalStore store = ImLocalStore.INSTANCE;
    private final Random random = new Random();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        store.msgListeners.add(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMTextElem elem = new V2TIMTextElem();
        elem.setText(text);
        return make(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, elem);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.setData(data);
        return make(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, elem);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMImageElem elem = new V2TIMImageElem();
        elem.setPath(imagePath);
        return make(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, elem);
    }

    private V2TIMMessage make(int type, V2TIMElem elem) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = type;
        m.firstElem = elem;
        m.self = true;
        m.sender = store.loginUser;
        return m;
    }

    /**
     * Sends to userID (one-to-one) or groupID. The sender must be logged in and, for a group, a
     * member. The message is numbered in its conversation, stored for the sender and delivered
     * (stored unread) to the peer or the other members; onlineUserOnly messages are not stored.
     */
    public String sendMessage(V2TIMMessage message, String userID, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        ImLocalStore.UserData me = store.current();
        boolean toGroup = groupID != null && !groupID.isEmpty();
        int code = 0;
        String desc = null;
        if (me == null) {
            code = 6014; desc = "not logged in";
        } else if (!toGroup && (userID == null || userID.isEmpty())) {
            code = 6017; desc = "no receiver";
        } else if (toGroup && !me.joinedGroups.contains(groupID)) {
            code = 10007; desc = "not a member of " + groupID;
        }
        if (code != 0) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            if (callback != null) callback.onError(code, desc);
            return "";
        }
        // The priority and offlinePushInfo arguments are ignored here, while the SDK uses them for
        // group delivery priority and offline push.
        String sender = store.loginUser;
        // one-to-one conversations share one numbering for both sides
        String shared = toGroup ? "group_" + groupID
                : "c2c_" + (sender.compareTo(userID) < 0 ? sender + "|" + userID : userID + "|" + sender);
        long seq = store.nextSeq(shared);
        message.seq = seq;
        message.random = random.nextInt() & 0x7fffffffL;
        message.msgID = seq + "-" + message.random;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.sender = sender;
        message.self = true;
        message.read = true;
        message.userID = toGroup ? null : userID;
        message.groupID = toGroup ? groupID : null;
        V2TIMImageElem image = message.getImageElem();
        // No file is uploaded, unlike the SDK: all three image versions point at the local path
        // with size, width and height left at 0, and progress jumps straight to 100.
        if (image != null && image.imageList.isEmpty() && image.getPath() != null) {
            int[] types = {V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN, V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB,
                    V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE};
            for (int t : types) {
                V2TIMImageElem.V2TIMImage img = new V2TIMImageElem.V2TIMImage();
                img.type = t;
                img.uuid = message.msgID + "_" + t;
                img.url = "file://" + image.getPath();
                image.imageList.add(img);
            }
            if (callback != null) callback.onProgress(100);
        }
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        // An onlineUserOnly message is neither stored nor delivered to anyone here, while the SDK
        // still delivers it to receivers who are online.
        if (!onlineUserOnly) {
            Object[] mine = store.store(me, ImLocalStore.convId(userID, groupID), message.copy(), false);
            store.notifyConversation((V2TIMConversation) mine[0], (Boolean) mine[1]);
            deliver(message, sender, userID, groupID, toGroup);
        }
        if (callback != null) callback.onSuccess(message);
        return message.msgID;
    }

    private void deliver(V2TIMMessage message, String sender, String userID, String groupID, boolean toGroup) {
        List<String> receivers = new ArrayList<>();
        synchronized (store) {
            if (toGroup) {
                for (String u : store.users.keySet()) {
                    if (!u.equals(sender) && store.users.get(u).joinedGroups.contains(groupID)) receivers.add(u);
                }
            } else if (!userID.equals(sender)) {
                receivers.add(userID);
            }
        }
        for (String u : receivers) {
            V2TIMMessage in = message.copy();
            in.self = false;
            in.read = false;
            // a one-to-one message sits in the receiver's conversation with the sender
            in.userID = toGroup ? null : sender;
            store.store(store.user(u), ImLocalStore.convId(in.userID, groupID), in, true);
        }
    }

    /**
     * One page of a conversation's history, newest first. Older pages hold seq <= lastMsgSeq (or
     * before lastMsg), newer pages seq >= lastMsgSeq.
     */
    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        ImLocalStore.UserData me = store.current();
        if (me == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        String convId = ImLocalStore.convId(option.getUserID(), option.getGroupID());
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (store) {
            List<V2TIMMessage> all = me.history.get(convId);
            if (all != null) {
                // Cloud and local directions read the same local history here, since no server is
                // involved.
                boolean older = option.getGetType() == V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
                        || option.getGetType() == V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG;
                long anchor = option.getLastMsgSeq();
                if (anchor <= 0 && option.getLastMsg() != null) {
                    anchor = older ? option.getLastMsg().seq - 1 : option.getLastMsg().seq + 1;
                }
                int count = option.getCount() > 0 ? option.getCount() : 20;
                if (older) {
                    for (int i = all.size() - 1; i >= 0 && page.size() < count; i--) {
                        V2TIMMessage m = all.get(i);
                        if (anchor <= 0 || m.seq <= anchor) page.add(m.copy());
                    }
                } else {
                    for (int i = 0; i < all.size() && page.size() < count; i++) {
                        V2TIMMessage m = all.get(i);
                        if (anchor <= 0 || m.seq >= anchor) page.add(m.copy());
                    }
                    Collections.reverse(page);
                }
            }
        }
        if (callback != null) callback.onSuccess(page);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead("c2c_" + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead("group_" + groupID, callback);
    }

    private void markRead(String convId, V2TIMCallback callback) {
        ImLocalStore.UserData me = store.current();
        if (me == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        V2TIMConversation snapshot = null;
        synchronized (store) {
            V2TIMConversation conv = me.conversations.get(convId);
            List<V2TIMMessage> all = me.history.get(convId);
            if (all != null) {
                for (V2TIMMessage m : all) m.read = true;
            }
            if (conv != null && conv.unreadCount > 0) {
                conv.unreadCount = 0;
                snapshot = conv.copy();
            }
        }
        if (snapshot != null) store.notifyConversation(snapshot, false);
        if (callback != null) callback.onSuccess();
    }
}
