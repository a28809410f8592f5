/*
 * Sends the app's generated call classes and a server push through the Mars long link to
 * StandInServer, and one call over HTTP. setUp points the server at a fresh data folder, clears
 * what it has received, installs the default Mars profile, registers the created Mars service's
 * binder for bindService and starts the connection manager. Each test writes its answer JSON with
 * write, brings the link up with connect where needed, issues a call or a push, and waits with
 * waitFor for a callback before checking both the caller's result and the request the server
 * recorded.
 */
package app.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.config3.AppInfo;
import app.mars.service.MarsServiceProxy;

import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.TransmitService;
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile;
import com.dalvenix.core.connect.mars.service.MarsServiceNative;
import com.dalvenix.core.data.exception.DataException;
import com.google.protobuf.nano.MessageNano;

import connect.ConnectManagerImpl;
import connect.MarsProfileHelper;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pelbevio.nano.TaskExt;
import pelbevio.nano.UserStatusExt;
import pelbevio.nano.WebExt;
import standin.server.StandInServer;

/**
 * Calls made through the app's own call classes go through the request pipeline (TransmitCenter,
 * TaskQueue, MarsServiceProxy, the Mars service) and the Mars stand-in to the stand-in server, which
 * answers from the data folder a run gives it; pushes go the other way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LongLinkCallTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Root of the server's answers; write resolves its paths under it.
     */
    private File data;

    @Before
    public void setUp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppInfo.init(app);
        data = tmp.newFolder("server");
        StandInServer.get().setDataDir(data);
        // StandInServer.get() is one shared server, so clearing makes last() see only this test's
        // requests.
        StandInServer.get().clearReceived();
        // The intent built next carries MarsProfileHelper.getProfile() as its "profile" extra, so
        // the profile is set first.
        MarsProfileHelper.setProfile(new DefaultMarsProfile());

        // What Android does when the app binds its Mars service.
        Intent intent = new Intent(app, MarsServiceNative.class).putExtra("profile", MarsProfileHelper.getProfile());
        MarsServiceNative service = Robolectric.buildService(MarsServiceNative.class, intent).create().get();
        IBinder binder = service.onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MarsServiceNative.class), binder);

        // The login test calls no connect(): its execute brings the link up itself.
        ConnectManagerImpl.getInstance().start(app);
    }

    @Test
    public void loginCallGetsTheServersDataAndTheServerGetsTheRequest() throws Exception {
        // The folder and file name pair with the service and method names that last() is later
        // asked for.
        write("userstatus.UserStatusExtObj/Login.json", "{\"accountId\": 4242}");
        UserStatusExt.LoginReq req = new UserStatusExt.LoginReq();
        req.key = "token-1";
        req.deviceType = 2;
        // The anonymous call class can only set final holders, and AtomicReference makes a value
        // set in a callback visible to the polling thread.
        AtomicReference<UserStatusExt.LoginRes> response = new AtomicReference<>();
        AtomicReference<DataException> error = new AtomicReference<>();

        new UserStatusExtCall.UserStatusLoginCall(req) {
            @Override
            public void onResponse(UserStatusExt.LoginRes rsp, boolean fromCache) {
                // super keeps the call class's own handling of the answer.
                super.onResponse(rsp, fromCache);
                response.set(rsp);
            }

            @Override
            public void onFailure(DataException e, boolean fromCache) {
                super.onFailure(e, fromCache);
                error.set(e);
            }
        }.execute();
        // Waits for either outcome, so a failure is reported by assertNull(error) instead of a
        // timeout.
        waitFor(() -> response.get() != null || error.get() != null);

        assertNull(error.get());
        assertEquals(4242L, response.get().accountId);
        StandInServer.Received received = StandInServer.get().last("userstatus.UserStatusExtObj", "Login");
        assertNotNull(received);
        // Decodes the bytes the server received back into a LoginReq, showing that key and
        // deviceType survived encoding.
        UserStatusExt.LoginReq sent = received.decode(UserStatusExt.LoginReq.class);
        assertEquals("token-1", sent.key);
        assertEquals(2, sent.deviceType);
    }

    @Test
    public void callWhosePathIsInTheGlobalCmdIdMapGoesOutWithThatCmdId() throws Exception {
        connect();
        UserStatusExtCall.UserStatusLoginCall call = new UserStatusExtCall.UserStatusLoginCall(new UserStatusExt.LoginReq());
        // globalCmdIds is static and keyed by the call's source, so the entry for 777 is removed
        // in finally to keep it out of later tests.
        MarsServiceProxy.globalCmdIds.put(call.getSource(), 777);
        try {
            call.execute();
            waitFor(() -> StandInServer.get().last("userstatus.UserStatusExtObj", "Login") != null);
        } finally {
            MarsServiceProxy.globalCmdIds.remove(call.getSource());
        }

        assertEquals(777, StandInServer.get().last("userstatus.UserStatusExtObj", "Login").cmdId);
    }

    @Test
    public void pushReachesTheWatcherOfItsCommand() throws Exception {
        connect();
        AtomicReference<MessageNano> pushed = new AtomicReference<>();
        PushListener watcher = (int pushType, MessageNano body, Map<String, String> context) -> pushed.set(body);
        // The watcher is registered for command 210001 with AchievementFinishPush as its body
        // type, which is why the body is cast to that class after the push arrives.
        TransmitService.getInstance().addProtoWatcher(watcher, 210001, TaskExt.AchievementFinishPush.class);

        // The server encodes the JSON as an AchievementFinishPush and sends it under command
        // 210001.
        StandInServer.get().push(210001, TaskExt.AchievementFinishPush.class, "{\"redCount\": 3, \"redDotCount\": 7}");
        waitFor(() -> pushed.get() != null);

        TaskExt.AchievementFinishPush push = (TaskExt.AchievementFinishPush) pushed.get();
        assertEquals(3, push.redCount);
        assertEquals(7, push.redDotCount);
    }

    @Test
    public void serverFailureCodeReachesTheCallersErrorPath() throws Exception {
        // "@ret" and "@desc" make the server answer with a failure code and message, which reach
        // the caller as the DataException's code and message.
        write("web.WebExtObj/DoDailySign.json", "{\"@ret\": 37008, \"@desc\": \"please sign in again\"}");
        connect();
        ConnectManagerImpl.getInstance().setForeground(true);
        WebExt.DoDailySignReq req = new WebExt.DoDailySignReq();
        req.day = 3;
        AtomicReference<WebExt.DoDailySignRes> response = new AtomicReference<>();
        AtomicReference<DataException> error = new AtomicReference<>();

        new WebExtCall.DoDailySignCall(req) {
            @Override
            public void onResponse(WebExt.DoDailySignRes rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                response.set(rsp);
            }

            @Override
            public void onFailure(DataException e, boolean fromCache) {
                super.onFailure(e, fromCache);
                error.set(e);
            }
        }.execute();
        waitFor(() -> response.get() != null || error.get() != null);

        assertNull(response.get());
        assertEquals(37008, error.get().getCode());
        assertEquals("please sign in again", error.get().getMessage());
        // The request still reached the server, with its day field intact.
        assertEquals(3L, StandInServer.get().last("web.WebExtObj", "DoDailySign").decode(WebExt.DoDailySignReq.class).day);
    }

    @Test
    public void localCallGoesOverHttpToTheHostOfTheSettings() throws Exception {
        // "@class" names the answer type, because DynConfigGetRes does not follow the call name
        // GetDynConfig.
        write("web.WebExtObj/GetDynConfig.json", "{\"@class\": \"pelbevio.nano.WebExt$DynConfigGetRes\","
                + " \"mapStrings\": [{\"key\": \"home_tab\", \"value\": \"2\"}]}");
        DefaultMarsProfile profile = (DefaultMarsProfile) MarsProfileHelper.getProfile();
        // Points short-link calls at the loopback host and at the port startHttp returns.
        profile.setShortLinkHost(InetAddress.getLoopbackAddress().getHostName());
        profile.setShortLinkPort(StandInServer.get().startHttp(0));
        AtomicReference<WebExt.DynConfigGetRes> response = new AtomicReference<>();
        AtomicReference<DataException> error = new AtomicReference<>();

        new WebExtCall.GetDynConfigCall(new WebExt.DynConfigGetReq()) {
            @Override
            public void onResponse(WebExt.DynConfigGetRes rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                response.set(rsp);
            }

            @Override
            public void onFailure(DataException e, boolean fromCache) {
                super.onFailure(e, fromCache);
                error.set(e);
            }
        }.execute();
        waitFor(() -> response.get() != null || error.get() != null);

        assertNull(error.get());
        assertEquals("home_tab", response.get().mapStrings[0].key);
        assertEquals("2", response.get().mapStrings[0].value);
        // The request arrived over HTTP, with "/proxyyun" as its path.
        assertEquals("/proxyyun", StandInServer.get().last("web.WebExtObj", "GetDynConfig").path);
    }

    /** Binds the Mars service and waits until the long link is up, as the first call would. */
    private void connect() throws InterruptedException {
        // Binds the Mars service; bindService receives the binder registered in setUp.
        MarsServiceProxy.getInstance().checkAndStartService();
        waitFor(() -> MarsServiceProxy.getInstance().isConnected() && MarsServiceProxy.getInstance().getState() == 1);
    }

    private void write(String path, String json) throws Exception {
        File file = new File(data, path);
        // Creates the service folder first, for example web.WebExtObj for DoDailySign.json.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after 30000 ms; each round idles the main looper so posted callbacks run, then
        // sleeps 10 ms so other threads progress, and the final assert fails with "timed out".
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
