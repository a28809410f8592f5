/*
 * Carries the result code of a leave-chair request, which toString prints.
 */
package app.room.model;

public class OnLeaveChairResponse {
    public int code;

    public int getCode() {
        return this.code;
    }

    public OnLeaveChairResponse(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "OnLeaveChairResponse{code=" + this.code + '}';
    }
}
