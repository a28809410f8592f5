/*
 * Carries a single integer index for a leave event.
 */
package app.room.model;

public class LeaveEvent {
    public int index;
    public LeaveEvent(int index) {
        this.index = index;
    }
}
