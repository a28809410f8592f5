package codec;

/**
 * One argument of a peer-node call: the argument's class name and its value.
 */
public class ArgValue {
    private final String type;
    private final Object value;

    public ArgValue(String type, Object value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
