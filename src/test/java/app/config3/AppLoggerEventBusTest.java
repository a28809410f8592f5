/*
 * Checks that AppLogger's register, post and unregister calls deliver an event to a @Subscribe
 * method. The listener is registered, one event is posted, the listener is unregistered, and a
 * second event is posted. Exactly the first text is expected.
 */
package app.config3;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLoggerEventBusTest {
    public static class PingEvent {
        final String text;

        PingEvent(String text) {
            this.text = text;
        }
    }

    public static class Listener {
        final List<String> received = new ArrayList<>();

        /**
         * The assertions run right after posting with no looper idle, so ThreadMode.MAIN delivery
         * has to happen during the post call on the test thread.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onPing(PingEvent event) {
            received.add(event.text);
        }
    }

    @Test
    public void subscribeMethodReceivesEventPostedThroughAppLogger() {
        Listener listener = new Listener();
        AppLogger.registerSafely(listener);
        AppLogger.postCallback(new PingEvent("hello"));
        AppLogger.unregisterSafely(listener);
        AppLogger.postCallback(new PingEvent("after unregister"));

        // A size of one shows that the event posted after unregistering was not delivered.
        assertEquals(1, listener.received.size());
        assertEquals("hello", listener.received.get(0));
    }
}
