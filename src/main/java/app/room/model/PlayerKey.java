/*
 * Pairs a player name with a numeric id as one value.
 */
package app.room.model;

public class PlayerKey {
    public String name;
    public long id;

    public PlayerKey(String name, long id) {
        this.name = name;
        this.id = id;
    }
}
