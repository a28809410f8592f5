/*
 * Stand-in for the Tencent Matrix APM SDK (com.tencent.matrix), which the Maven repository does not
 * serve. Only the members the app's APM code (app.apm, app.trace, app.janky) calls, written from those callers.
 */
package com.tencent.matrix.trace.util;

import java.io.BufferedReader;
import java.io.FileReader;

public class Utils {
    /** At most limit frames, one a line, each prefixed. */
    public static String getStack(StackTraceElement[] trace, String preFixStr, int limit) {
        if (trace == null || trace.length < 1) {
            return "";
        }
        if (limit < 0 || limit > trace.length) {
            limit = trace.length;
        }
        StringBuilder sb = new StringBuilder(" \n");
        for (int i = 0; i < limit; i++) {
            sb.append(preFixStr).append("at ").append(trace[i].getClassName()).append('.')
                    .append(trace[i].getMethodName()).append('(').append(trace[i].getLineNumber()).append(")\n");
        }
        return sb.toString();
    }

    /** CPU time as a share of wall time, e.g. "50.00%". */
    public static String calculateCpuUsage(long threadMs, long ms) {
        if (threadMs <= 0) {
            return ms > 1000 ? "0%" : "100%";
        }
        if (threadMs >= ms) {
            return "100%";
        }
        return String.format("%.2f", 1.f * threadMs / ms * 100) + "%";
    }

    /** {priority, nice} from /proc/<pid>/stat (fields 18 and 19); zeros when unreadable. */
    public static int[] getProcessPriority(int pid) {
        int[] result = {0, 0};
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/stat"))) {
            String line = reader.readLine();
            if (line != null) {
                String[] args = line.substring(line.lastIndexOf(')') + 2).split(" ");
                result[0] = Integer.parseInt(args[15]);
                result[1] = Integer.parseInt(args[16]);
            }
        } catch (Exception ignored) {
        }
        return result;
    }
}
