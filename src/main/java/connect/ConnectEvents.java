/*
 * Event types that ConnectManagerImpl posts through AppLogger.postCallback: the connection flag,
 * transport status, long-link status and errors, network quality, and foreground changes. Each one
 * carries public fields. Most events are built fresh, but the error and quality events are reused
 * instances that are overwritten before each post. Both status events treat a value of 1 as
 * online.
 */
package connect;

public class ConnectEvents {

    public static class ConnectedEvent extends ConnectEvents {
        public boolean connected;

        public ConnectedEvent(boolean connected) {
            this.connected = connected;
        }
    }

    public static class StatusEvent extends ConnectEvents {
        public int status;

        public StatusEvent(int status) {
            this.status = status;
        }

        public boolean isOnline() {
            return this.status == 1;
        }
    }

    public static class LongLinkStatusEvent extends ConnectEvents {
        public int status;

        public LongLinkStatusEvent(int status) {
            this.status = status;
        }

        public int getStatus() {
            return this.status;
        }

        public boolean isOnline() {
            return this.status == 1;
        }
    }

    /**
     * Unlike the three classes above, this class does not extend ConnectEvents.
     */
    public static class LongLinkErrorEvent {
        public int code = 0;
        public int rtt = 0;
        public int recvCount = 0;
        public int subCode = 0;
    }

    public static class NetworkQualityEvent {
        public int quality = 0;
    }

    public static class ForegroundChangeEvent {
        public boolean foreground;

        public ForegroundChangeEvent(boolean foreground) {
            this.foreground = foreground;
        }
    }
}
