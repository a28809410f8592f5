/*
 * Adds a count; the text constructor sets flag false, and the no-argument one sets flag true.
 */
package app.friendship;

public class CountedMessage extends BaseMessage{

    public int count;

    public CountedMessage(String text,int count) {
        super(false, text);
        this.count = count;

    }

    public CountedMessage() {
        super(true, null);
    }



    public int getCount() {
        return count;
    }
}
