/*
 * Carries a room join result code and message. toString prints both, with the message in single
 * quotes.
 */
package app.room.model;

public class RoomJoinFail {

    public int result;
    public String message;

    public RoomJoinFail(int result, String message) {
        this.result = result;
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public int getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "RoomJoinFail{result=" + this.result + ", message='" + this.message + '\'' + '}';
    }
}
