/*
 * Carries a single seat index as an event value.
 */
package app.room.model;

public class SeatEvent {
    public int seatIndex;

    public SeatEvent(int seatIndex) {
        this.seatIndex = seatIndex;
    }
}
