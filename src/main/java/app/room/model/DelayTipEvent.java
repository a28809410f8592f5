/*
 * Carries one integer value for a delay tip event.
 */
package app.room.model;

public class DelayTipEvent {
    public int value;

    public DelayTipEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
