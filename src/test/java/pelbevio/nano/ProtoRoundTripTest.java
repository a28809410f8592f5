package pelbevio.nano;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.protobuf.nano.MessageNano;

import java.util.HashMap;

import org.junit.Test;

public class ProtoRoundTripTest {

    @Test
    public void liveRoomDataSurvivesToByteArrayAndParseFrom() throws Exception {
        RoomExt.LiveRoomExtendData data = new RoomExt.LiveRoomExtendData();
        data.token = "tok-\u00e9\u4e2d";
        data.liveStatus = 2;
        data.liveTime = 1_700_000_000_123L;
        data.controllerName = new String[] {"alice", "", "bob"};

        data.cdnInfo = new RoomExt.CDNInfo();
        data.cdnInfo.url = "rtmp://cdn.example/live";
        data.cdnInfo.ipList = new String[] {"edge-a.example", "edge-b.example"};

        RoomExt.Controller c7 = new RoomExt.Controller();
        c7.userId = 7L;
        c7.userName = "seven";
        RoomExt.Controller c300 = new RoomExt.Controller();
        c300.userId = -5L;
        c300.userName = "neg";
        data.controllers = new HashMap<>();
        data.controllers.put(7, c7);
        data.controllers.put(300, c300);

        byte[] bytes = MessageNano.toByteArray(data);
        assertEquals(data.getSerializedSize(), bytes.length);
        RoomExt.LiveRoomExtendData back = RoomExt.LiveRoomExtendData.parseFrom(bytes);

        assertEquals("tok-\u00e9\u4e2d", back.token);
        assertEquals(2, back.liveStatus);
        assertEquals(1_700_000_000_123L, back.liveTime);
        assertArrayEquals(new String[] {"alice", "", "bob"}, back.controllerName);
        assertNotNull(back.cdnInfo);
        assertEquals("rtmp://cdn.example/live", back.cdnInfo.url);
        assertArrayEquals(new String[] {"edge-a.example", "edge-b.example"}, back.cdnInfo.ipList);
        assertEquals(2, back.controllers.size());
        assertEquals("seven", back.controllers.get(7).userName);
        assertEquals(7L, back.controllers.get(7).userId);
        assertEquals(-5L, back.controllers.get(300).userId);
        assertEquals("neg", back.controllers.get(300).userName);
        assertNull(back.requestData);
        assertEquals("", back.stopLiveReason);

        // Unset fields stay off the wire, so an empty message parses back to the defaults.
        assertEquals(0, MessageNano.toByteArray(new RoomExt.LiveRoomExtendData()).length);
        RoomExt.LiveRoomExtendData empty = RoomExt.LiveRoomExtendData.parseFrom(new byte[0]);
        assertEquals(0, empty.controllerName.length);
        assertNull(empty.controllers);
    }
}
