/*
 * Carries a list of TalkMessage objects as one event, keeping the list it was given.
 */
package app.room.model;

import com.talmero.room.api.bean.TalkMessage;

import java.util.List;

public class TalkMessagesEvent {
    public List<TalkMessage> messages;
    public TalkMessagesEvent(List<TalkMessage> list) {
        this.messages = list;
    }
    public List<TalkMessage> getMessages() {
        return this.messages;
    }
}
