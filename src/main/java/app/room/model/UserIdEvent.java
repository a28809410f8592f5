/*
 * Carries a single user id as an event value.
 */
package app.room.model;

public class UserIdEvent {
    public long userId;

    public UserIdEvent(long userId) {
        this.userId = userId;
    }
}
