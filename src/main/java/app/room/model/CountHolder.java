/*
 * Holds no fields, so getValue has no stored count to return.
 */
package app.room.model;

public class CountHolder {
    // Always throws a NullPointerException.
    public int getValue() {
        throw null;
    }
}
