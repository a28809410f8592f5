/*
 * Starts the app module against a StandInServer that answers over local HTTP, then asks
 * AppInfoCtrl twice for the country list of type 1. The first answer must come from the JSON file
 * written for GetAllCountryInfo, and the request must carry type 1. The second answer must match
 * the first while the server records no request at all. The context, AppInfo and the connection
 * profile are all set up before AppInit runs, so the module's services start with the server's
 * port in place.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.config.AppComponent;
import app.config3.AppInfo;

import callback.ResultCallback;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile;
import com.dalvenix.core.service.ServiceManager;
import com.talmero.pcgo.app.AppInit;

import connect.MarsProfileHelper;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pelbevio.nano.Common;
import pelbevio.nano.UserExt;
import standin.server.StandInServer;

/**
 * The app module init binds AppComponent; its country list comes from the server once per
 * request type and is then answered from the cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppComponentCountryListTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void countryListComesFromTheServerOnceThenFromTheCache() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        BaseApp.gContext = app;
        AppInfo.init(app);
        File data = tmp.newFolder("server");
        // The file path pairs the service with its method, and the @class field gives the response
        // type: two countries, in order.
        write(data, "user.UserExtObj/GetAllCountryInfo.json", "{\"@class\": \"pelbevio.nano.UserExt$GetAllCountryRes\","
                + " \"countrys\": [{\"name\": \"Brazil\", \"code\": \"BR\"}, {\"name\": \"Thailand\", \"code\": \"TH\"}]}");
        StandInServer.get().setDataDir(data);
        // Drops requests recorded earlier, so last below can only see this test's call.
        StandInServer.get().clearReceived();
        DefaultMarsProfile profile = new DefaultMarsProfile();
        profile.setShortLinkHost(InetAddress.getLoopbackAddress().getHostName());
        // Port 0 leaves the choice of port to the server; the port it returns is the one the short
        // link points at.
        profile.setShortLinkPort(StandInServer.get().startHttp(0));
        MarsProfileHelper.setProfile(profile);

        AppInit init = new AppInit();
        init.registerServices();
        init.delayInit();
        AppComponent component = ServiceManager.getService(AppComponent.class);

        List<Common.CountryInfo> first = countries(component, 1);
        assertEquals(2, first.size());
        assertEquals("BR", first.get(0).code);
        assertEquals("Thailand", first.get(1).name);
        // The last GetAllCountryInfo request, decoded as GetAllCountryReq, must carry the type
        // passed to countries, here 1.
        assertEquals(1, StandInServer.get().last("user.UserExtObj", "GetAllCountryInfo")
                .decode(UserExt.GetAllCountryReq.class).type);

        // Cleared again so the count below sees only the second call. Zero recorded requests then
        // shows that the cache answered.
        StandInServer.get().clearReceived();
        List<Common.CountryInfo> second = countries(component, 1);
        assertEquals("BR", second.get(0).code);
        assertEquals(0, StandInServer.get().received().size());
    }

    private static List<Common.CountryInfo> countries(AppComponent component, int type) throws InterruptedException {
        // Uses an AtomicReference so the value set in the callback is visible to the polling loop,
        // whatever thread the callback runs on.
        AtomicReference<List<Common.CountryInfo>> result = new AtomicReference<>();
        component.getAppInfoCtrl().getCountryList(type, new ResultCallback<List<Common.CountryInfo>>() {
            @Override
            public void onSuccess(List<Common.CountryInfo> list) {
                result.set(list);
            }

            @Override
            public void onError(int code, String msg) {
                // A failure leaves the result null, so unless this throw reaches the test thread,
                // waitFor then fails with "timed out".
                throw new AssertionError("country list failed: " + code + " " + msg);
            }
        });
        waitFor(() -> result.get() != null);
        assertNotNull(result.get());
        return result.get();
    }

    private static void write(File dir, String path, String json) throws Exception {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 10 s of wall time, idling the main looper each round so that work posted
        // there runs. The final assertTrue fails with "timed out" if done never turns true.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
