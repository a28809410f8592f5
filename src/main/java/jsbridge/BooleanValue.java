/*
 * Mutable holder for a nullable Boolean kept in a public field.
 */
package jsbridge;

public class BooleanValue {
    public Boolean value;

    public BooleanValue(Boolean value) {
        this.value = value;
    }
}
