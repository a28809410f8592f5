/*
 * Carries one notice text string as an event value.
 */
package app.room.model;

public class NoticeEvent {
    public String text;

    public NoticeEvent(String text) {
        this.text = text;
    }
}
