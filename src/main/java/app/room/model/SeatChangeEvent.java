/*
 * Carries one chair id as an event value, with a getter.
 */
package app.room.model;

public class SeatChangeEvent {
    public int chairId;

    public SeatChangeEvent(int chairId) {
        this.chairId = chairId;
    }

    public int getChairId() {
        return this.chairId;
    }
}
