/*
 * Carries a single integer count as an event value.
 */
package app.room.model;

public class CountEvent {
    public int count;
    public CountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }
}
