package peernode2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.IBinder;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.config3.AppInfo;
import binder.NodeBind;
import com.dalvenix.core.app.BaseApp;
import com.talmero.hybrid.peernode.server.PeerNodeManagerService;
import ipc.AcrossBinder;
import peernode.ProxyPeerNodeAcross;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Two peer nodes bind to the manager service; a service registered on one is called from the
 * other's side through the manager's AcrossBinder, as a call from another process arrives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasePeerNodeCallTest {

    public interface Greeter {
        String greet(String name, int times);
    }

    public interface Meter {
        double rate();
    }

    static class Node extends BasePeerNode {
        private final String name;

        Node(String name) {
            this.name = name;
        }

        @Override
        public String getPeerName() {
            return name;
        }

        @Override
        public void initBinding() {
        }
    }

    @Test
    public void callReachesTheServiceRegisteredOnAnotherNode() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        BaseApp.gContext = app;
        AppInfo.initProcessInfo(app);
        IBinder managerBinder = Robolectric.setupService(PeerNodeManagerService.class).onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PeerNodeManagerService.class), managerBinder);

        Node game = new Node("gameNode");
        game.register(Greeter.class, (name, times) -> {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < times; i++) {
                sb.append(i == 0 ? "" : ", ").append("hi ").append(name);
            }
            return sb.toString();
        });
        game.bind();
        Node main = new Node("mainNode");
        main.bind();
        shadowOf(Looper.getMainLooper()).idle();

        // Same process: the manager hands back the bound node itself.
        assertSame(game, main.peer("gameNode"));

        // Another process's side: connect through the manager, then call through its AcrossBinder.
        AcrossBinder managerSide = NodeBind.Stub.asInterface(managerBinder)
                .connect("mainNode", new ProxyPeerNodeAcross(main));
        Greeter remote = new ProxyPeerNode("mainNode", managerSide).findNode("gameNode").getService(Greeter.class);
        assertEquals("hi Ann, hi Ann", remote.greet("Ann", 2));
    }

    @Test
    public void callToAServiceNotRegisteredGivesTheTypeDefault() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        BaseApp.gContext = app;
        AppInfo.initProcessInfo(app);
        IBinder managerBinder = Robolectric.setupService(PeerNodeManagerService.class).onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PeerNodeManagerService.class), managerBinder);

        Node game = new Node("gameNode");
        game.bind();
        Node main = new Node("mainNode");
        main.bind();
        shadowOf(Looper.getMainLooper()).idle();

        // No node registered Meter, so the call through the proxy gets the default for double.
        AcrossBinder managerSide = NodeBind.Stub.asInterface(managerBinder)
                .connect("mainNode", new ProxyPeerNodeAcross(main));
        Meter remote = new ProxyPeerNode("mainNode", managerSide).findNode("gameNode").getService(Meter.class);
        assertEquals(0d, remote.rate(), 0d);
    }
}
