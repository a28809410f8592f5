package network;

/**
 * Network state events posted on the app's event bus.
 */
public class NetworkEvents {

    /** The device's network went up (connected) or down. */
    public static class NetworkChangeEvent {
        private final boolean connected;

        public NetworkChangeEvent(boolean connected) {
            this.connected = connected;
        }

        public boolean isConnected() {
            return connected;
        }
    }
}
