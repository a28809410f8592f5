/*
 * Declares the room enter and leave calls on the "room.RoomExtObj" interface, sent through the
 * "/proxymsg" source from ProxyMsgRequest with isSecure true and isLocal false. Both requests
 * return flags of 2 and add a "roomid" header to the headers from the superclass: leaving always
 * sends "-1", and entering sends the id from getRoomId.
 */
package app.rpc;

import com.google.protobuf.nano.MessageNano;

import java.util.Map;

import pelbevio.nano.RoomExt.EnterRoomReq;
import pelbevio.nano.RoomExt.EnterRoomRes;
import pelbevio.nano.RoomExt.LeaveRoomReq;
import pelbevio.nano.RoomExt.LeaveRoomRes;
import pelbevio.nano.RoomExt;

public abstract class RoomRequest<Req extends MessageNano, Rsp extends MessageNano>
        extends ProxyMsgRequest<Req, Rsp> {
    public RoomRequest(Req data) {
        super(data);
    }

    @Override
    public String getInterfaceName() {
        return "room.RoomExtObj";
    }

    @Override
    public boolean isSecure() {
        return true;
    }

    @Override
    public boolean isLocal() {
        return false;
    }

    public static class LeaveRoomRequest extends RoomRequest<RoomExt.LeaveRoomReq, RoomExt.LeaveRoomRes> {
        public LeaveRoomRequest(RoomExt.LeaveRoomReq data) {
            super(data);
        }

        @Override
        public RoomExt.LeaveRoomRes createDefaultResponse() {
            return new RoomExt.LeaveRoomRes();
        }

        @Override
        public Map<String, String> getHeaders() {
            // Writes into the map that super.getHeaders() returns, so that map must be mutable;
            // any existing roomid entry is replaced.
            Map<String, String> headers = super.getHeaders();
            headers.put("roomid", "-1");
            return headers;
        }

        @Override
        public int getFlags() {
            return 2;
        }

        @Override
        public String getFuncName() {
            return "LeaveRoom";
        }
    }

    public static abstract class EnterRoomRequest
            extends RoomRequest<RoomExt.EnterRoomReq, RoomExt.EnterRoomRes> {

        /**
         * Subclasses must supply the room id, which is read each time getHeaders runs.
         */
        public abstract long getRoomId();

        public EnterRoomRequest(RoomExt.EnterRoomReq data) {
            super(data);
        }

        @Override
        public RoomExt.EnterRoomRes createDefaultResponse() {
            return new RoomExt.EnterRoomRes();
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = super.getHeaders();
            // The id goes out in decimal, so a room id of 8812 becomes the header value "8812".
            headers.put("roomid", String.valueOf(getRoomId()));
            return headers;
        }

        @Override
        public int getFlags() {
            return 2;
        }

        @Override
        public String getFuncName() {
            return "EnterRoom";
        }
    }
}
