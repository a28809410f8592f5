/*
 * Base pair of a boolean flag and a text; each subclass fixes the flag through its constructors.
 */
package app.friendship;

public class BaseMessage {
    public boolean flag;
    public String text;


    public BaseMessage(boolean flag, String text) {
        this.flag = flag;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isFlag() {
        return flag;
    }
}
