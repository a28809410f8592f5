/*
 * Carries a single chair index as an event value.
 */
package app.room.model;

public class ChairIndexEvent {
    public int chairIndex;
    public ChairIndexEvent(int chairIndex) {
        this.chairIndex = chairIndex;
    }
}
