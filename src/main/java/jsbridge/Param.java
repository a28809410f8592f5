/*
 * Named argument value paired with the type used for method matching, which by default is the
 * value's runtime class.
 */
package jsbridge;

public class Param {
    public Object value;
    public String name;
    public Class<?> type;

    public Param(String name, Object value) {
        // value must be non-null here, because its class is read.
        this(name, value, value.getClass());
    }

    public Param(String name, Object value, Class<?> type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public Object getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.name + ":" + this.value.toString();
    }
}
