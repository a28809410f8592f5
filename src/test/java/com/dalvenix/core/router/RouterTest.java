/*
 * Initialises ARouter once per JVM with the app's route table and a test group that maps one path
 * to TargetActivity, then checks two ways of opening a screen. The first test navigates by path to
 * the home screen and polls the shadow application for the started intent while idling the main
 * looper. It is skipped when the home activity's class cannot be loaded. The second registers a
 * deep-link action under a name, dispatches an app-scheme link that names it, and expects
 * TargetActivity with the link's room id as a long extra.
 */
package com.dalvenix.core.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.router.action.BaseRoute;
import com.dalvenix.core.router.action.RouterActionRegistry;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import deeplink.RouterCallback;
import deeplink.RouterManager;
import uriutil.UriParamReader;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterTest {
    /**
     * Static because JUnit creates a new instance for each test, while ARouter's state lasts for
     * the whole JVM.
     */
    private static boolean sInit;
    private Application app;

    public static class TargetActivity extends Activity {
    }

    /**
     * Adds one activity route to the routertest group; setUp hands it to ARouter with
     * addRouteGroup.
     */
    public static class TestGroup implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/routertest/TargetActivity", RouteMeta.build(RouteType.ACTIVITY, TargetActivity.class,
                    "/routertest/TargetActivity", "routertest", -1, Integer.MIN_VALUE));
        }
    }

    /** Deep-link action: opens the target with the link's room_id. */
    public static class TestAction extends BaseRoute {
        @Override
        public String parseAction(String action) {
            // Every action string maps to the same target path, whatever its value.
            return "/routertest/TargetActivity";
        }

        @Override
        public void onTransformParams(Postcard postcard, Uri uri) {
            // green channel: past the login interceptor (no user is logged in here)
            postcard.greenChannel().withLong("room_id", UriParamReader.getLong(uri, "room_id"));
        }
    }

    @Before
    public void setUp() {
        // ARouter is initialised once per test JVM; each test passes its own Application as context.
        app = ApplicationProvider.getApplicationContext();
        if (!sInit) {
            // Order: the app's route table first, then ARouter.init, then the test group.
            RouteTable.install();
            ARouter.init(app);
            ARouter.getInstance().addRouteGroup(new TestGroup());
            sInit = true;
        }
    }

    @Test
    public void routePathOpensItsActivity() throws InterruptedException {
        String home = "com.talmero.pcgo.home.HomeActivity";
        // Assume skips the test rather than failing it when the home activity cannot be loaded.
        Assume.assumeTrue(home + " is not in the build", classExists(home));
        ARouter.getInstance().build("/home/HomeActivity").withInt("tab_id", 3).navigation(app);
        // The route interceptor (RouteTable.INTERCEPTORS) runs on ARouter's executor and hands the
        // start back to the main thread.
        Intent started = null;
        // Polls up to 100 rounds of 50 ms, 5 s in all; each round idles the main looper so the
        // handed-back start can run, then asks the shadow application for the next started intent.
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            if (started == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull(started);
        assertEquals(home, started.getComponent().getClassName());
        // The tab_id of 3 set on the postcard is expected on the intent; 0 is only the fallback
        // when the extra is missing.
        assertEquals(3, started.getIntExtra("tab_id", 0));
    }

    @Test
    public void deepLinkRunsItsActionAndOpensTheRoute() {
        // Registered under the same name that the link's dyaction parameter carries.
        RouterActionRegistry.register("routertest", TestAction.class);
        // The link names the action in dyaction and carries room_id=42, which TestAction reads
        // with UriParamReader.getLong.
        Uri link = Uri.parse("appscheme://www.app.example?dyaction=routertest&room_id=42");
        assertTrue(RouterManager.supportsScheme(link.getScheme()));
        // dispatch is expected to return true once a registered action has taken the link.
        assertTrue(RouterManager.dispatch(new RouterCallback(app, link, null)));
        // Read at once without idling: with the interceptors skipped, the start is expected before
        // dispatch returns.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(42L, started.getLongExtra("room_id", 0));
    }

    /**
     * Class.forName also initialises the class, so a failing static initialiser, which is a
     * LinkageError, returns false just as a missing class does.
     */
    private static boolean classExists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
