/*
 * Mutable holder for one boolean, read back through getFlag.
 */
package jsbridge;

public class ResultFlag {
    public boolean result;

    public ResultFlag(boolean flag) {
        this.result = flag;
    }

    public boolean getFlag() {
        return this.result;
    }
}
