/*
 * Mutable holder for one boolean, read back through getFlag.
 */
package jsbridge;

public class ActiveFlag {
    public boolean isActive;

    public ActiveFlag(boolean active) {
        this.isActive = active;
    }

    public boolean getFlag() {
        return this.isActive;
    }
}
