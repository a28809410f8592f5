/*
 * A flag with optional text; the one-argument constructor leaves text null.
 */
package app.friendship;

public class FlaggedText {
    public boolean flag;
    public String text;

    public FlaggedText(boolean flag) {
        this.flag = flag;
    }

    public FlaggedText(boolean flag, String text) {
        this.flag = flag;
        this.text = text;
    }
}
