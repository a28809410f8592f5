/*
 * Holds one mutable boolean, read through the field or getFlag.
 */
package app.util2;

public class FlagHolder {
    public boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
