/*
 * Mutable holder for one string, read back through getText.
 */
package jsbridge;

public class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
