/*
 * Carries an error code and its message together as one event.
 */
package app.room.model;

public class ErrorEvent {
    public int code;
    public String message;

    public ErrorEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
