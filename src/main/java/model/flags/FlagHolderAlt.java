/*
 * Same shape as FlagHolder: one public boolean given at construction, exposed by getEnabled.
 */
package model.flags;

public class FlagHolderAlt {

    public boolean enabled;

    public FlagHolderAlt(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
