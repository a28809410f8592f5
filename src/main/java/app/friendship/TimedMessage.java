/*
 * Message with flag true, no text, and a timestamp.
 */
package app.friendship;

public class TimedMessage extends BaseMessage{
    public long timestamp;

    public TimedMessage(long timestamp) {
        super(true, null);
        this.timestamp = timestamp;
    }

}
