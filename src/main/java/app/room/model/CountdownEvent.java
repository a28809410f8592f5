/*
 * Carries a countdown length in seconds as an event value.
 */
package app.room.model;

public class CountdownEvent {
    public int seconds;
    public CountdownEvent(int seconds) {
        this.seconds = seconds;
    }
}
