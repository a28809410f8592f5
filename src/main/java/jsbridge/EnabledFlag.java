/*
 * Mutable holder for one boolean, read back through getFlag.
 */
package jsbridge;

public class EnabledFlag {
    public boolean enabled;

    public EnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getFlag() {
        return this.enabled;
    }
}
