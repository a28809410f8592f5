/*
 * Either flag true with no text, or flag false carrying a text.
 */
package app.friendship;

public class ImLoginEvent extends BaseMessage{

    public ImLoginEvent() {
        super(true, null);
    }

    public ImLoginEvent(String text) {
        super(false, text);
    }

    public boolean isSuccess() {
        return flag;
    }

    public String getErrorMsg() {
        return text;
    }

}
