/*
 * Holds one mutable enabled flag, false until setEnabled is called.
 */
package app.game.entry;

public class EnabledFlag {
    public boolean enabled;

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
