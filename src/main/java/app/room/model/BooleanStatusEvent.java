/*
 * Pairs a boolean flag with an integer index. Only the flag has a getter.
 */
package app.room.model;

public class BooleanStatusEvent {
    public boolean flag;
    public int index;

    public BooleanStatusEvent(boolean flag, int index) {
        this.flag = flag;
        this.index = index;
    }

    public boolean isFlag() {
        return this.flag;
    }
}
