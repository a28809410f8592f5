package block;

/**
 * Settings of the main-thread block monitor. The defaults watch every second and count the main
 * thread as blocked when it has not run a posted check for 3 seconds.
 */
public interface BlockConfig {
    default long getCheckIntervalMs() {
        return 1000L;
    }

    default long getBlockThresholdMs() {
        return 3000L;
    }
}
