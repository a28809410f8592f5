/*
 * Carries one boolean flag, fixed at construction and read through isFlag.
 */
package app.friendship;

public class FlagHolder {

    public boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

}
