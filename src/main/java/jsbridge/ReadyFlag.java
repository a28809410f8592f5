/*
 * Mutable holder for one boolean, read back through getFlag.
 */
package jsbridge;

public class ReadyFlag {
    public boolean isReady;

    public ReadyFlag(boolean isReady) {
        this.isReady = isReady;
    }

    public boolean getFlag() {
        return this.isReady;
    }
}
