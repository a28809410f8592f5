/*
 * Holds one mutable public boolean, set at construction and read through getEnabled.
 */
package model.flags;

public class FlagHolder {
    public boolean enabled;

    public FlagHolder(boolean flag) {
        this.enabled = flag;
    }

    public boolean getEnabled() {
        return enabled;
    }

}
