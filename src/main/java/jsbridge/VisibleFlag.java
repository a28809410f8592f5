/*
 * Mutable holder for one boolean, read back through getFlag.
 */
package jsbridge;

public class VisibleFlag {
    public boolean visible;

    public VisibleFlag(boolean visible) {
        this.visible = visible;
    }

    public boolean getFlag() {
        return this.visible;
    }
}
