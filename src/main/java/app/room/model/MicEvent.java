/*
 * Carries a single microphone index as an event value.
 */
package app.room.model;

public class MicEvent {
    public int micIndex;

    public MicEvent(int micIndex) {
        this.micIndex = micIndex;
    }
}
