/*
 * Holds one string key and one string value in public fields, both null until set through the
 * setters or directly.
 */
package app.game.entry;

public class KeyValuePair {
    public String key;
    public String value;

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
