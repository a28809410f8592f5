/*
 * Stateless marker class whose instances carry no data, only their type.
 */
package app.room.model;

public class RoomSignalI {
    public RoomSignalI() {
    }
}
