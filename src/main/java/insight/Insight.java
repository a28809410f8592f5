/*
 * Process-wide entry point that accepts events and hands them to a stat manager through a task
 * executor. Callers must run init first. It stores the config at once. It then schedules setup of
 * device context, common parameters and the stat manager on the executor, and wires that manager
 * into the APM sender built in the constructor. track and trackRealtime only post work; each
 * posted task checks the manager when it runs, and logs a warning and drops the event if the
 * manager is still null. onActive and onLogin likewise update the shared common parameters through
 * posted tasks.
 */
package insight;

import app.insight.HeartBeatManager;
import app.insight.InsightApmDelegate;
import app.insight.InsightStatManager;
import settings.ConfigManager;
import executor.TaskExecutor;
import log.Logger;
import common.CommonParams;
import common.InsightConfig;
import foreground.AppForegroundMonitor;

import java.util.Map;

/**
 * Insight日志系统入口
 */
public class Insight implements EventSender {
    public InsightConfig config;
    /**
     * Built from ConfigManager's executor settings when the instance is created; every task in
     * this class, including the heartbeat, goes through it.
     */
    public final TaskExecutor executor = new TaskExecutor(ConfigManager.getInstance().getExecutorConfig());
    public EventSender sender;
    public InsightStatManager reporter;

    public static class InstanceHolder {
        public static final Insight instance = new Insight();

        public static Insight get() {
            return instance;
        }
    }

    public Insight() {
        this.sender = new InsightApmDelegate(this.executor);
    }

    public static final Insight getInstance() {
        return InstanceHolder.get();
    }

    @Override
    public void track(String event, Map<String, Object> params) {
        this.executor.post(new Runnable() {
            public void run() {
                // The manager is null until the init task has run on the executor, so events
                // arriving earlier are logged and dropped, not queued.
                if (Insight.this.reporter == null) {
                    Logger.warn("Insight", "please init first", 136, "_Insight.java");
                } else {
                    Insight.this.reporter.onStatEvent(InsightBean.buildEvent(event, params));
                }
            }
        });
    }

    public void trackRealtime(String event, Map<String, Object> params) {
        this.executor.post(new Runnable() {
            public void run() {
                if (Insight.this.reporter == null) {
                    Logger.warn("Insight", "please init first", 157, "_Insight.java");
                } else {
                    Insight.this.reporter.enqueueStat(InsightBean.buildEvent(event, params));
                }
            }
        });
    }

    public void flush() {
        this.executor.flush();
    }

    public EventSender getSender() {
        return this.sender;
    }

    public InsightConfig getConfig() {
        return this.config;
    }

    public void init(final InsightConfig newConfig) {
        this.config = newConfig;
        this.executor.execute(new Runnable() {
            public void run() {
                Logger.info("Insight", "init", 69, "_Insight.java");
                AppForegroundMonitor.init(newConfig.getContext());
                CommonParams.getInstance().init(newConfig);
                CommonParams.getInstance().setExtraParams(newConfig.getExtraParams());
                // The cast in the next step holds only while sender is still the
                // InsightApmDelegate made in the constructor; sender is public, and replacing it
                // would make this task throw.
                Insight.this.reporter = new InsightStatManager(newConfig);
                // The APM sender hands its events to the same manager.
                ((InsightApmDelegate) Insight.this.sender).listener = Insight.this.reporter;
            }
        });
        // This runs on the calling thread right after init is scheduled, so the heartbeat may
        // start before the stat manager exists.
        if (newConfig.isHeartBeatEnabled()) {
            new HeartBeatManager(newConfig, this, this.executor).startHeartBeat();
        }
    }

    public void onActive(final String uuid, final String androidId, final String imei) {
        Logger.info("Insight", "onActive", 90, "_Insight.java");
        this.executor.post(new Runnable() {
            public void run() {
                CommonParams.getInstance().setDeviceIds(uuid, androidId, imei);
                Insight.this.getNullEventTarget();
            }
        });
    }

    public void onLogin(final String userId) {
        Logger.info("Insight", "onLogin userId=" + userId, 104, "_Insight.java");
        this.executor.post(new Runnable() {
            public void run() {
                CommonParams.getInstance().setUserId(userId);
            }
        });
    }

    private EventTarget getNullEventTarget() {
        return null;
    }
}
