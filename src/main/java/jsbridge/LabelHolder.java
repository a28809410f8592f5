/*
 * Mutable holder for one string, read back through getText.
 */
package jsbridge;

public class LabelHolder {
    public String text;

    public LabelHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
