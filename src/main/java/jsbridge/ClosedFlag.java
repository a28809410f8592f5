/*
 * Mutable holder for one boolean, read back through getFlag.
 */
package jsbridge;

public class ClosedFlag {
    public boolean closed;

    public ClosedFlag(boolean closed) {
        this.closed = closed;
    }

    public boolean getFlag() {
        return this.closed;
    }
}
