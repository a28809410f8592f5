/*
 * Carries a single integer index as an event value.
 */
package app.room.model;

public class IndexEvent {
    public int index;

    public IndexEvent(int index) {
        this.index = index;
    }
}
