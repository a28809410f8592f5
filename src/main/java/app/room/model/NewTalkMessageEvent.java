/*
 * Wraps one TalkMessage as a single event object for a new message.
 */
package app.room.model;

import com.talmero.room.api.bean.TalkMessage;

public class NewTalkMessageEvent {
    public TalkMessage message;

    public NewTalkMessageEvent(TalkMessage talkMessage) {
        this.message = talkMessage;
    }

    public TalkMessage getMessage() {
        return this.message;
    }
}
