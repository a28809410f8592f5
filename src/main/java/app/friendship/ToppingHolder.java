/*
 * Pairs a room id with a ChatRoomExt.ToppingContent, both fixed at construction and read through
 * getters.
 */
package app.friendship;

import pelbevio.nano.ChatRoomExt.ToppingContent;
import pelbevio.nano.ChatRoomExt;

public class ToppingHolder {

    public long roomId;
    public ChatRoomExt.ToppingContent topping;

    public ToppingHolder(long roomId, ChatRoomExt.ToppingContent topping) {
        this.roomId = roomId;
        this.topping = topping;
    }

    public long getRoomId() {
        return roomId;
    }

    public ChatRoomExt.ToppingContent getTopping() {
        return topping;
    }
}
