/*
 * Holds one public, mutable int value and returns it unchanged.
 */
package gift2;

public class IntValueWrapper {
    public int value;

    public IntValueWrapper(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
