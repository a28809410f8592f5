/*
 * Wraps a single TalkMessage so it can be passed as one event object.
 */
package app.room.model;

import com.talmero.room.api.bean.TalkMessage;

public class TalkMessageEvent {

    public TalkMessage message;
    public TalkMessageEvent(TalkMessage talkMessage) {
        this.message = talkMessage;
    }

    public TalkMessage getMessage() {
        return message;
    }


}
