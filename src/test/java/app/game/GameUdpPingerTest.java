package app.game;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * A ping against a UDP socket on this machine. The pinger's package is instrumented so that its
 * clock is Robolectric's, which stands still until the test moves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "app.game")
public class GameUdpPingerTest {

    @Test
    public void otherDatagramArrivingAtTheDeadlineEndsTheWait() throws Exception {
        try (DatagramSocket server = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            CountDownLatch done = new CountDownLatch(1);
            GameUdpPinger pinger = new GameUdpPinger(InetAddress.getLoopbackAddress().getHostAddress(), server.getLocalPort());
            pinger.setCallback(rate -> done.countDown());
            pinger.start();

            DatagramPacket probe = new DatagramPacket(new byte[100], 100);
            server.receive(probe);
            Thread.sleep(50);
            // Exactly at the probe's 300 ms deadline, a datagram that is not the echo arrives.
            ShadowSystemClock.advanceBy(Duration.ofMillis(300));
            server.send(new DatagramPacket(new byte[]{1}, 1, probe.getSocketAddress()));

            // The other probes go unanswered and time out, so the result comes within a few seconds.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            // The pinger's socket is closed by then, so its port can be bound again.
            new DatagramSocket(probe.getPort()).close();
        }
    }
}
