/*
 * Carries the code of a room join result, which toString prints under the label mCode.
 */
package app.room.model;

public class RoomJoinSuccessEvent {

    public int code;

    public int getCode() {
        return this.code;
    }

    /** The enter flow's step logs the code under this name. */
    public int getSuccessCode() {
        return this.code;
    }

    public RoomJoinSuccessEvent(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "RoomJoinSuccess{mCode=" + this.code + '}';
    }
}
