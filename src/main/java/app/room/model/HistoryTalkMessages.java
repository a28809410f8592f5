/*
 * Holds a list of history TalkMessage objects as one event, keeping the list reference it was
 * given.
 */
package app.room.model;

import com.talmero.room.api.bean.TalkMessage;

import java.util.List;

public class HistoryTalkMessages {
    public List<TalkMessage> talkMessages;

    public HistoryTalkMessages(List<TalkMessage> list) {
        this.talkMessages = list;
    }

    public List<TalkMessage> getTalkMessages() {
        return this.talkMessages;
    }
}
