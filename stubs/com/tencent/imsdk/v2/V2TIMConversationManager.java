/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk, imsdk-plus; the registry only has the old
 * imsdk 5.1.62, which lacks this API and needs native libraries). Only the members the app calls;
 * the work is done locally by V2TIMManager's in-process store.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The logged-in user's conversation list in the local store: pages, lookups, drafts, deletion. */
public class V2TIMConversationManager {
    private final ImLocalStore store = ImLocalStore.INSTANCE;

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        store.convListeners.add(listener);
    }

    /** Conversations newest first, from position nextSeq, count of them. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        ImLocalStore.UserData me = store.current();
        if (me == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        V2TIMConversationResult result = new V2TIMConversationResult();
        synchronized (store) {
            List<V2TIMConversation> all = new ArrayList<>(me.conversations.values());
            Collections.sort(all, (a, b) -> Long.compare(b.orderKey, a.orderKey));
            // Unlike the Tencent SDK, where nextSeq is an opaque cursor, this stub reads it as a
            // plain offset into the list sorted newest first, and the nextSeq it returns is the
            // end index: with 5 conversations, nextSeq 0 and count 2 give items 0 and 1 and
            // nextSeq 2.
            int from = (int) Math.max(0, nextSeq);
            int to = Math.min(all.size(), from + Math.max(count, 0));
            for (int i = from; i < to; i++) result.conversationList.add(all.get(i).copy());
            result.nextSeq = to;
            result.finished = to >= all.size();
        }
        // This stub calls the callback at once on the calling thread, while the Tencent SDK calls
        // it later on the main thread.
        if (callback != null) callback.onSuccess(result);
    }

    public void getConversationList(List<String> conversationIDList, V2TIMValueCallback<List<V2TIMConversation>> callback) {
        ImLocalStore.UserData me = store.current();
        if (me == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        List<V2TIMConversation> list = new ArrayList<>();
        synchronized (store) {
            for (String id : conversationIDList) {
                V2TIMConversation c = me.conversations.get(id);
                if (c != null) list.add(c.copy());
            }
        }
        if (callback != null) callback.onSuccess(list);
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        ImLocalStore.UserData me = store.current();
        if (me == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        V2TIMConversation c;
        synchronized (store) {
            c = me.conversations.get(conversationID);
            c = c == null ? null : c.copy();
        }
        if (callback == null) return;
        if (c == null) {
            callback.onError(6013, "no conversation " + conversationID);
        } else {
            callback.onSuccess(c);
        }
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        ImLocalStore.UserData me = store.current();
        if (me == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        synchronized (store) {
            me.conversations.remove(conversationID);
            me.history.remove(conversationID);
        }
        if (callback != null) callback.onSuccess();
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        ImLocalStore.UserData me = store.current();
        V2TIMConversation snapshot = null;
        if (me != null) {
            synchronized (store) {
                V2TIMConversation c = me.conversations.get(conversationID);
                if (c != null) {
                    c.draftText = draftText == null || draftText.isEmpty() ? null : draftText;
                    c.draftTimestamp = System.currentTimeMillis() / 1000;
                    snapshot = c.copy();
                }
            }
        }
        if (snapshot == null) {
            if (callback != null) callback.onError(me == null ? 6014 : 6013, "no conversation " + conversationID);
            return;
        }
        store.notifyConversation(snapshot, false);
        if (callback != null) callback.onSuccess();
    }
}
