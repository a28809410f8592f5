package insight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.config3.AppInfo;
import cache.StatMemoryCache;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile;

import common.InsightConfig;
import connect.MarsProfileHelper;
import crypto.Digests;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.protobuf.nano.MessageNano;

import stat_pb.nano.StatCommon;
import standin.server.StandInServer;

/**
 * Nothing in the app calls Insight.init; this test starts insight itself and checks that a tracked
 * event is uploaded as a signed TrackingReq through the app's HTTP pipeline.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InsightUploadTest {

    @Test
    public void trackedEventIsUploadedSigned() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        BaseApp.gContext = app;
        AppInfo.init(app);
        StandInServer.get().clearReceived();
        DefaultMarsProfile profile = new DefaultMarsProfile();
        profile.setShortLinkHost(InetAddress.getLoopbackAddress().getHostName());
        profile.setShortLinkPort(StandInServer.get().startHttp(0));
        profile.setCgiPath("/proxyyun");
        MarsProfileHelper.setProfile(profile);
        TimeSource.getInstance().setProvider(new TimeProvider() {
            @Override
            public long getServerTime() {
                return 1700000000123L;
            }

            @Override
            public String getName() {
                return "test";
            }
        });

        InsightConfig config = new InsightConfig(app);
        config.databaseDisabled = true;
        config.application = "app-1";
        config.signPrefix = "p";
        // A negative interval turns the heartbeat off; init must still finish and upload.
        config.heartBeatEnabled = true;
        config.foregroundInterval = -1;
        Insight.getInstance().init(config);
        Map<String, Object> params = new HashMap<>();
        params.put("room_id", 7L);
        Insight.getInstance().track("enter_room", params);

        waitFor(() -> StandInServer.get().last("stat.StatCommonObj", "Tracking") != null);
        StandInServer.Received sent = StandInServer.get().last("stat.StatCommonObj", "Tracking");
        StatCommon.TrackingReq req = sent.decode(StatCommon.TrackingReq.class);
        assertEquals("app-1", req.application);
        assertEquals(1700000000L, req.timestamp);
        assertEquals(1, req.trackingParamList.length);
        assertEquals("enter_room", req.trackingParamList[0].event);
        boolean found = false;
        for (StatCommon.TrackingParam p : req.trackingParamList[0].trackingParams) {
            if ("room_id".equals(p.key)) {
                assertEquals("7", p.value);
                assertEquals(1, p.trackingParamType);
                found = true;
            }
        }
        assertTrue(found);
        assertEquals("1700000000", sent.opt.get("unix"));
        // The sign is the MD5 of prefix + seconds + the request serialized without its sign.
        String sign = req.sign;
        req.sign = "";
        byte[] head = "p1700000000".getBytes();
        byte[] body = MessageNano.toByteArray(req);
        assertEquals(Digests.digest("MD5", ByteBuffer.allocate(head.length + body.length).put(head).put(body).array()), sign);
    }

    @Test
    public void takenIdsBelongToTheTakenEvents() {
        // The first event was not stored, so it has no row; the second is in row 5.
        StatMemoryCache cache = new StatMemoryCache();
        cache.add(new InsightBean("first"));
        cache.setDbId(5);
        cache.add(new InsightBean("second"));

        assertEquals("first", cache.takeBeans(1).get(0).getName());
        List<Long> ids = cache.takeIds(1);
        // Row 5 holds the event still queued; deleting it after this send would lose that event.
        assertFalse(ids.contains(5L));
        assertEquals("second", cache.takeBeans(1).get(0).getName());
        assertTrue(cache.takeIds(1).contains(5L));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
