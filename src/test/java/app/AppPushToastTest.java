/*
 * Runs MarsServiceNative inside Robolectric, binds the app's MarsServiceProxy to it and waits for
 * the connection. It then starts the app module and has StandInServer push two toast messages:
 * type 1 first, then type 0. The test waits for the first toast and checks that exactly one was
 * shown, carrying the type 0 text. The connection is up before AppInit runs, and the pushes come
 * only after the module's init.
 */
package app;

import static org.junit.Assert.assertEquals;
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

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile;
import com.dalvenix.core.connect.mars.service.MarsServiceNative;
import com.talmero.pcgo.app.AppInit;

import connect.ConnectManagerImpl;
import connect.MarsProfileHelper;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import pelbevio.nano.SystemExt;
import standin.server.StandInServer;

/**
 * Once the app module has started, a server toast push (1101015) of type 0 is shown; other
 * types are dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPushToastTest {
    @Test
    public void toastPushOfTypeZeroIsShown() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        BaseApp.gContext = app;
        AppInfo.init(app);
        MarsProfileHelper.setProfile(new DefaultMarsProfile());
        Intent intent = new Intent(app, MarsServiceNative.class).putExtra("profile", MarsProfileHelper.getProfile());
        // Creates the service and takes its binder from onBind, using the same intent that carries
        // the profile.
        IBinder binder = Robolectric.buildService(MarsServiceNative.class, intent).create().get().onBind(intent);
        // From here on, Robolectric hands this binder to any bindService call for
        // MarsServiceNative, so the proxy connects within the test process.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MarsServiceNative.class), binder);
        ConnectManagerImpl.getInstance().start(app);
        MarsServiceProxy.getInstance().checkAndStartService();
        // Both conditions must hold before the module starts, within the 10 s limit of waitFor.
        waitFor(() -> MarsServiceProxy.getInstance().isConnected() && MarsServiceProxy.getInstance().getState() == 1);

        AppInit init = new AppInit();
        init.registerServices();
        init.delayInit();

        // Type 1 is pushed first; if its toast shows before the assertions run, the count or the
        // latest text below no longer matches.
        StandInServer.get().push(1101015, SystemExt.SysToastMsg.class, "{\"type\": 1, \"msg\": \"hidden\"}");
        StandInServer.get().push(1101015, SystemExt.SysToastMsg.class, "{\"type\": 0, \"msg\": \"Server maintenance at 3:00\"}");
        waitFor(() -> ShadowToast.shownToastCount() > 0);

        // Exactly one toast, and it carries the type 0 message.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Server maintenance at 3:00", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Polls for up to 10 s of wall time, idling the main looper every 10 ms so that posted work
     * runs, then fails with "timed out" if done is still false.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
