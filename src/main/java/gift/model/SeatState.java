/*
 * Mutable holder for one seat in a room: the RoomExt.Chair it is built from plus nickname, token,
 * score, seat number, ready flag and chair index, all filled in through setters after
 * construction.
 */
package gift.model;

import pelbevio.nano.RoomExt.Chair;
import pelbevio.nano.RoomExt;

public class SeatState {
    public RoomExt.Chair chair;
    public String avatarUrl;
    /**
     * Starts at -1 rather than 0, so a chair index that was never set can be told apart from index
     * 0 until setChairIndex is called.
     */
    public int chairIndex = -1;
    public String nickname;
    public int score;
    /**
     * Defaults to 0, unlike chairIndex, so an unset seat number looks the same as seat 0.
     */
    public int seatNo;
    public String token;
    public boolean ready;

    public SeatState(RoomExt.Chair chair) {
        this.chair = chair;
    }

    public RoomExt.Chair getChair() {
        return chair;
    }

    public int getScore() {
        return score;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToken() {
        return token;
    }

    @Deprecated
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getSeatNo() {
        return seatNo;
    }

    public int getChairIndex() {
        return chairIndex;
    }

    public boolean isReady() {
        return ready;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Deprecated
    public void setAvatarUrl(String url) {
        this.avatarUrl = url;
    }

    public void setSeatNo(int no) {
        this.seatNo = no;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setChairIndex(int chairIndex) {
        this.chairIndex = chairIndex;
    }
}
