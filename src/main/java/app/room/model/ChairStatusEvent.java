/*
 * Carries a single integer chair status as an event value.
 */
package app.room.model;

public class ChairStatusEvent {
    public int status;

    public ChairStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }
}
