/*
 * Starts APM for the application from one ApmConfig. It hands the config to every registered
 * listener and wires the config's observer into the three static trackers. It then applies the
 * optional resource filter and path resolver, and starts Matrix tracing and the block monitor only
 * when their flags are set. initMatrix builds a Matrix instance whose trace plugin reports issues
 * back through that same observer.
 */
package app.apm;

import block.BlockMonitor;
import app.config4.ConfigPair;
import app.config4.EvilMethodConfig;
import app.config3.AppInfo;
import app.janky.IssueListener;
import log.Logger;
import reflect.ReflectUtils;
import app.trace.JankTracer;
import app.network.NetworkTracer;
import app.network.RequestState;
import app.network.TraceContext;

import android.app.Application;

import com.tencent.matrix.Matrix;
import com.tencent.matrix.trace.TracePlugin;
import com.tencent.matrix.trace.config.TraceConfig;
import com.tencent.matrix.util.MatrixLog;

public class ApmManager {
    public static String TAG = "APMMgr";

    /**
     * The trackers are static and created when the class loads, so they exist before init and are
     * shared by all callers.
     */
    public static RequestState startupTracker = new RequestState();

    public static TraceContext frameTracker = new TraceContext();

    public static NetworkTracer resourceTracker = new NetworkTracer();

    public static void init(Application context, ApmConfig config) {
        ApmReportObserver observer = config.getPluginListener();
        for (IssueListener listener : observer.getListeners()) {
            listener.onDataReport(config);
        }

        startupTracker.setConnection(config.getPluginListener());
        frameTracker.setConnection(config.getPluginListener());
        resourceTracker.setConnection(config.getPluginListener());

        // When no resource config is given, init sets neither the report filter nor the path
        // resolver.
        ConfigPair resourceConfig = config.getResourceConfig();
        if (resourceConfig != null) {
            resourceTracker.setReportFilter(resourceConfig.getFirstConfig());
            resourceTracker.setPathResolver(resourceConfig.getSecondConfig());
        }

        ApmReporter.INSTANCE.setConfig(config.getReporterConfig());
        if (config.isMatrixEnabled()) {
            initMatrix(context, config);
        }
        if (config.isBlockEnabled()) {
            BlockMonitor.INSTANCE.start(config.getBlockConfig());
        }
        Logger.infoFormat(TAG, "APM init end:%s", new Object[]{System.currentTimeMillis()}, 58, "_APMMgr.java");
    }

    public static void initMatrix(Application context, ApmConfig config) {
        EvilMethodConfig apmConfig = config.getDynamicConfig();
        // Requires a non-null dynamic config. The first flag turns on FPS tracing, and the second
        // turns on evil-method and ANR tracing together.
        boolean fpsEnabled = apmConfig.isPrimaryEnabled();
        boolean traceEnabled = apmConfig.isSecondaryEnabled();
        Logger.info(TAG, "APMMgr.initMatrix", 66, "_APMMgr.java");

        Matrix.Builder builder = new Matrix.Builder(context);
        builder.pluginListener(config.getPluginListener()); // add general pluginListener

        TraceConfig traceConfig = new TraceConfig.Builder()
                .dynamicConfig(apmConfig)
                .enableFPS(fpsEnabled)
                .enableEvilMethodTrace(traceEnabled)
                .enableAnrTrace(traceEnabled)
                .isDebug(AppInfo.isDebug())
                .build();

        TracePlugin tracePlugin = new TracePlugin(traceConfig);
        builder.plugin(tracePlugin);
        Matrix.init(builder.build());
        MatrixLog.setMatrixLogImp(null);

        // Done after Matrix.init and before tracePlugin.start(), so the tracer swap is in place
        // when tracing starts.
        if (config.isEvilMethodEnabled()) {
            // replaces the plugin's field by name
            ReflectUtils.setField(tracePlugin, "evilMethodTracer", new JankTracer(traceConfig));
        }
        tracePlugin.start();
    }
}
