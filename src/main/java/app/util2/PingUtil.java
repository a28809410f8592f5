/*
 * Runs the system ping binary as a child process and extracts the average round-trip time from its
 * summary line, rounded to whole milliseconds. Any failure gives -1.
 */
package app.util2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PingUtil {
    /** The round-trip time of pinging host (the same as getPingAverageTime). */
    public static int parseRtt(String host, int count, int timeout) {
        return getPingAverageTime(host, count, timeout);
    }

    /** Average round-trip time to host in ms (the name the node ping uses). */
    public static int ping(String host, int count, int timeout) {
        return getPingAverageTime(host, count, timeout);
    }

    public static int getPingAverageTime(String host, int count, int timeout) {
        String output;
        String normalizedHost = normalizeHost(host);
        if (normalizedHost == null || (output = runCommand(buildPingCommand(count, timeout, normalizedHost))) == null) {
            return -1;
        }
        // Example: the summary "rtt min/avg/max/mdev = 10.1/12.6/15.0/1.2 ms" leaves
        // "10.1/12.6/15.0/1.2 ms" after the 19-character skip. Index 1 of the split is 12.6, which
        // rounds to 13. Output that cannot be parsed ends in the catch and returns -1.
        try {
            // skip "min/avg/max/mdev = " and take the avg value
            return Math.round(Float.valueOf(output.substring(output.indexOf("min/avg/max/mdev") + 19).split("/")[1]).floatValue());
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static String buildPingCommand(int count, int timeout, String host) {
        // -c limits the number of echo requests, and -w sets a deadline in seconds after which
        // ping exits.
        return "/system/bin/ping -c " + count + " -w " + timeout + " " + host;
    }

    public static String normalizeHost(String host) {
        return host;
    }

    /**
     * Collects standard output line by line, each line followed by a newline, and returns null on
     * IOException. The finally block destroys the started process once reading ends.
     */
    public static String runCommand(String command) {
        Process process = null;
        try {
            try {
                process = Runtime.getRuntime().exec(command);
                InputStream inputStream = process.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    sb.append(line);
                    sb.append("\n");
                }
                bufferedReader.close();
                inputStream.close();
                return sb.toString();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
