/*
 * Carries one piece of text, as any CharSequence, in an event.
 */
package app.room.model;

public class TextEvent {
    public CharSequence text;

    public TextEvent(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return this.text;
    }
}
