package common;

import java.util.concurrent.TimeUnit;

/**
 * (This name stands for several unrelated classes in the program; here it is the download centre's
 * ping probe.) Whether a host answers one ping, run with the system's ping tool.
 */
public final class CommunityUnReadState {
    private static final long TIMEOUT_SECONDS = 5;

    private CommunityUnReadState() {
    }

    /** True when the host answered one ping within the timeout; false on no answer or any error. */
    public static boolean ping(String host) {
        if (host == null || host.isEmpty() || host.startsWith("-")) {
            return false;
        }
        Process process = null;
        try {
            process = new ProcessBuilder("ping", "-c", "1", "-W", String.valueOf(TIMEOUT_SECONDS), host)
                    .redirectErrorStream(true)
                    .start();
            if (!process.waitFor(TIMEOUT_SECONDS + 1, TimeUnit.SECONDS)) {
                return false;
            }
            return process.exitValue() == 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
