/*
 * Holds one public, mutable int value and returns it unchanged.
 */
package gift2;

public class IntValueHolder {
    public int value;

    public IntValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
