package jstype;

/**
 * The "callbackId" argument of a JS request, wrapped so that it can be matched by type.
 */
public class CallbackId {
    public final String id;

    public CallbackId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
