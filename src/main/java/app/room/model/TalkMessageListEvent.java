/*
 * Carries a list of TalkMessage objects as one event, keeping the list it was given rather than a
 * copy.
 */
package app.room.model;

import com.talmero.room.api.bean.TalkMessage;

import java.util.List;

public class TalkMessageListEvent {
    public List<TalkMessage> talkMessages;

    public TalkMessageListEvent(List<TalkMessage> list) {
        this.talkMessages = list;
    }

    public List<TalkMessage> getTalkMessages() {
        return this.talkMessages;
    }
}
