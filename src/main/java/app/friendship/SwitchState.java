/*
 * A switch with a delay value; it starts enabled, and the constructor sets only delayMillis.
 */
package app.friendship;

public class SwitchState {

    public boolean enabled = true;
    public long delayMillis;


    public SwitchState(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
