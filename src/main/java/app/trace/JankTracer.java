/*
 * Detects main-thread messages that run too long and reports the stack seen most often while they
 * ran. dispatchBegin schedules the reporter, which samples the main thread's stack every 50 ms on
 * the Matrix handler thread. dispatchEnd stops sampling and, when the message took at least the
 * threshold, passes copies of the samples and of the latest frame stage costs to reportStacks. The
 * report is built on the handler thread, logged, and raised as an Issue through TracePlugin.
 */
package app.trace;

import android.os.Looper;

import com.tencent.matrix.Matrix;
import com.tencent.matrix.report.Issue;
import com.tencent.matrix.trace.TracePlugin;
import com.tencent.matrix.trace.config.TraceConfig;
import com.tencent.matrix.trace.constants.Constants;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.tencent.matrix.trace.tracer.EvilMethodTracer;
import com.tencent.matrix.trace.util.Utils;
import com.tencent.matrix.util.DeviceUtil;
import com.tencent.matrix.util.MatrixHandlerThread;
import com.tencent.matrix.util.MatrixLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import log.Logger;

/**
 * 帧率防劣化监控
 * <p>
 * 从参考参考自EvilMethodTracer 实现
 * <p>
 */
public class JankTracer extends EvilMethodTracer {
    private static final String TAG = "Matrix.EvilMethodExTracer";

    public final TraceConfig mConfig;

    /**
     * Input, animation and traversal costs in ns of the latest frame, in that order; written by
     * doFrame and read by dispatchEnd.
     */
    public long[] frameCosts = new long[3];

    /**
     * Added to by the reporter on the handler thread and copied or cleared in dispatchEnd, so
     * every access locks on the list itself.
     */
    public List<StackTraceElement[]> stackSamples = new ArrayList<>();

    public JankReporter reporter;

    /**
     * Messages shorter than this many ms are not reported; read once at construction.
     */
    public long mEvilThresholdMs;


    public JankTracer(TraceConfig traceConfig) {
        super(traceConfig);
        reporter = new JankReporter();
        mConfig = traceConfig;
        mEvilThresholdMs = traceConfig.getEvilThresholdMs();
    }

    @Override
    public void dispatchBegin(long beginNs, long cpuBeginMs, long token) {
        super.dispatchBegin(beginNs, cpuBeginMs, token);
        // Removing first keeps a single sampling loop; the first sample comes 50 ms after the
        // message begins.
        MatrixHandlerThread.getDefaultHandler().removeCallbacks(reporter);
        MatrixHandlerThread.getDefaultHandler().postDelayed(reporter, 50);
    }

    /**
     * 报告帧率卡顿详细信息
     * <p>
     * 处理详细参考 {@link EvilMethodTracer#dispatchEnd}
     */
    @Override
    public void dispatchEnd(long beginNs, long cpuBeginMs, long endNs, long cpuEndMs, long token, boolean lastFrame) {
        // The parent receives zeros for every timing; only lastFrame is passed through.
        super.dispatchEnd(0, 0, 0, 0, 0, lastFrame);
        // Cancels the pending sample, ending the sampling loop for this message.
        MatrixHandlerThread.getDefaultHandler().removeCallbacks(reporter);
        // E.g. with a 200 ms threshold, a 230 ms message is reported, with samples taken near 50,
        // 100, 150 and 200 ms.
        long cost = TimeUnit.NANOSECONDS.toMillis(endNs - beginNs);
        //小于阈值不进行上报
        if (cost >= mEvilThresholdMs) {
            //加长数组拷贝目标数组长度 让目标数组数据不变
            long[] copy = new long[3];
            // The copy keeps this message's stage costs even if doFrame overwrites frameCosts
            // before the posted report runs.
            System.arraycopy(frameCosts, 0, copy, 0, 3);
            String scene = AppMethodBeat.getVisibleScene();
            ArrayList<StackTraceElement[]> stackSamples;
            synchronized (JankTracer.this.stackSamples) {
                // A snapshot is passed because the shared list is cleared just below and refilled
                // by the next message.
                stackSamples = new ArrayList<>(JankTracer.this.stackSamples);
            }
            reporter.reportStacks(stackSamples, copy, scene, cost, cpuEndMs - cpuBeginMs);
        }
        synchronized (stackSamples) {
            // Cleared whether or not a report was made, so samples never carry over to the next
            // message.
            stackSamples.clear();
        }
    }

    @Override
    public void doFrame(String focusedActivity, long startNs, long endNs, boolean isVsyncFrame, long intendedFrameTimeNs, long inputCostNs, long animationCostNs, long traversalCostNs) {
        frameCosts[0] = inputCostNs;
        frameCosts[1] = animationCostNs;
        frameCosts[2] = traversalCostNs;
    }

    public class JankReporter implements Runnable {
        /**
         * The stack text is included only when the config is in debug mode; stage costs are
         * printed in ns as given, and costMs in ms.
         */
        public final String buildReport(String scene, int[] processStat, boolean isForeground, String logcatStack, long threadPriority, String stackKey, String usage, long inputCostNs, long animationCostNs, long traversalCostNs, long costMs) {
            StringBuilder stringBuilder = new StringBuilder();
            final String NEW_LINE = "\n";
            final String SEP = "\t\t";
            stringBuilder.append(String.format("-" + NEW_LINE + ">>>>>>>>>>>>>>>>>>>>> maybe happens Jankiness!(%sms) <<<<<<<<<<<<<<<<<<<<<" + NEW_LINE, costMs));
            stringBuilder.append("|* scene: ").append(scene).append(NEW_LINE);
            stringBuilder.append("|* [ProcessStat]").append(NEW_LINE);
            stringBuilder.append("|*").append(SEP).append("Priority: ").append(processStat[0]).append(NEW_LINE);
            stringBuilder.append("|*").append(SEP).append("Nice: ").append(processStat[1]).append(NEW_LINE);
            stringBuilder.append("|*").append(SEP).append("Foreground: ").append(isForeground).append(NEW_LINE);
            stringBuilder.append("|* [CPU]").append(NEW_LINE);
            stringBuilder.append("|*").append(SEP).append("usage: ").append(usage).append(NEW_LINE);
            stringBuilder.append("|* [doFrame]").append(NEW_LINE);
            stringBuilder.append("|*").append(SEP).append("inputCost: ").append(inputCostNs).append(NEW_LINE);
            stringBuilder.append("|*").append(SEP).append("animationCost: ").append(animationCostNs).append(NEW_LINE);
            stringBuilder.append("|*").append(SEP).append("traversalCost: ").append(traversalCostNs).append(NEW_LINE);
            stringBuilder.append("|* [Trace]").append(NEW_LINE);
            if (mConfig.isDebug()) {
                stringBuilder.append(logcatStack);
            }
            stringBuilder.append("=========================================================================");
            return stringBuilder.toString();
        }

        /**
         * 上报卡顿详情
         */
        public void reportStacks(final List<StackTraceElement[]> stacks, final long[] stageCosts, final String scene, final long cost, final long cpuTime) {
            MatrixHandlerThread.getDefaultHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Empty when the message ended before the first 50 ms sample.
                    if (stacks.size() < 1) {
                        return;
                    }

                    HashMap<String, Integer> countMap = new HashMap<>();
                    for (StackTraceElement[] stack : stacks) {
                        // Samples are grouped by the text Utils.getStack gives with a limit of 30,
                        // so equal texts share one count.
                        String group = Utils.getStack(stack, "", 30);
                        Integer integer = countMap.get(group);
                        if (null != integer) {
                            countMap.put(group, integer + 1);
                        } else {
                            countMap.put(group, 1);
                        }
                    }

                    List<Map.Entry<String, Integer>> entries = new ArrayList<>(countMap.entrySet());
                    Collections.sort(entries, new Comparator<Map.Entry<String, Integer>>() {
                        @Override
                        public int compare(Map.Entry<String, Integer> o1,
                                           Map.Entry<String, Integer> o2) {
                            // Highest count first; e.g. counts 3 and 1 give 1 - 3 = -2, so the
                            // 3-count entry leads, while ties follow HashMap iteration order.
                            return (o2.getValue() - o1.getValue());
                        }
                    });

                    //出现次数最多的堆栈
                    String topStack = entries.get(0).getKey();
                    String usage = Utils.calculateCpuUsage(cpuTime, cost);

                    int[] processStat = Utils.getProcessPriority(android.os.Process.myPid());
                    // Logs the report with the top stack as its trace, zero priority and an empty
                    // stack key.
                    Logger.warnFormat(TAG, "%s", new Object[]{buildReport(scene, processStat, isForeground(), topStack, 0, "", usage, stageCosts[0], stageCosts[1], stageCosts[2], cost)}, 116, "_EvilMethodExTracer.java");

                    try {
                        TracePlugin tracePlugin = Matrix.with().getPluginByClass(TracePlugin.class);
                        // Without a TracePlugin no issue is raised, but the log line above is
                        // still written.
                        if (null == tracePlugin) {
                            return;
                        }
                        JSONObject reportJson = DeviceUtil.getDeviceInfo(new JSONObject(), Matrix.with().getApplication());
                        reportJson.put("detail", Constants.Type.NORMAL);
                        reportJson.put("cost", cost);
                        reportJson.put("usage", usage);
                        reportJson.put("scene", scene);
                        reportJson.put("stack", topStack);
                        reportJson.put("stackKey", "");
                        Issue issue = new Issue();
                        issue.setTag("Trace_EvilMethod");
                        issue.setContent(reportJson);
                        tracePlugin.onDetectIssue(issue);
                    } catch (JSONException e) {
                        MatrixLog.e(TAG, "[JSONException error: %s", e);
                    }

                }
            });
        }

        @Override
        public void run() {
            // Runs on the Matrix handler thread and reads the main thread's stack from there.
            StackTraceElement[] stack = Looper.getMainLooper().getThread().getStackTrace();
            synchronized (stackSamples) {
                stackSamples.add(stack);
            }
            // Reposts itself every 50 ms until dispatchEnd or the next dispatchBegin removes it.
            MatrixHandlerThread.getDefaultHandler().postDelayed(this, 50);
        }
    }


}
