package app.insight;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zygote.lib.insight.workaroud.InsightHeartJobService;

import java.util.HashMap;

import crypto.Digests;

import task.TaskExecutor;

import device.DeviceIdentity;

import log.Logger;

import insight.EventSender;
import insight.Insight;

import common.InsightConfig;

import foreground.AppForegroundMonitor;

/**
 * 心跳控制器
 *
 **/
public class HeartBeatManager {

    public Context context;
    public TaskExecutor executor;
    public Runnable foregroundTask; //前台心跳定时器
    public Runnable backgroundTask; //后台心跳定时器

    public int foregroundInterval;
    public long lastActiveTime;

    public EventSender statSink;
    public JobInfo jobInfo;
    public String sessionId = "";
    public JobScheduler jobScheduler;

    {
        lastActiveTime = SystemClock.uptimeMillis();
    }

    public HeartBeatManager(InsightConfig config, EventSender sink, TaskExecutor executor) {
        if (config == null || config.getForegroundInterval() < 0) {
            Logger.warn("InsightHeartBeatManager", "app heart beat is not running.", 52, "_InsightHeartBeatManager.java");
            return;
        }
        this.statSink = sink;
        this.context = config.getContext();
        config.init();
        this.foregroundInterval = config.getForegroundInterval();
        this.executor = executor;
        if (jobScheduler == null) { //防止多次初始化jobService
            jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobInfo = new JobInfo.Builder(110, new ComponentName(context, InsightHeartJobService.class))
                    .setRequiresCharging(false)
                    .setOverrideDeadline(0)
                    .build();
            AppForegroundMonitor.register(new AppForegroundMonitor.ForegroundListener() {
                @Override
                public void onForegroundChanged(boolean foreground) {
                    if (!foreground) {
                        enterBackground();
                        //退到后台之后启动jobService
                        jobScheduler.schedule(jobInfo);
                    } else {
                        enterForeground();
                        jobScheduler.cancel(110);
                    }
                }
            });
        }
    }

    /**
     * 启动心跳定时器
     */
    public void startHeartBeat() {
        Logger.debug("InsightHeartBeatManager", "startHeartBeat", 155, "_InsightHeartBeatManager.java");
        if (executor == null) {
            return;
        }
        if (foregroundTask == null) {
            foregroundTask = new Runnable() {
                @Override
                public void run() {
                    String activityType = resolveActivityType();
                    Logger.debug("InsightHeartBeatManager", "mForegroundTask run! activityType:" + activityType, 161, "_InsightHeartBeatManager.java");
                    doReportHeartBeat(activityType, 0);
                    //循环下次任务
                    executor.postDelayed(foregroundTask, foregroundInterval);
                }
            };
        }
        if (backgroundTask == null) {
            backgroundTask = new Runnable() {
                @Override
                public void run() {
                    String activityType = resolveActivityType();
                    Logger.debug("InsightHeartBeatManager", "mBackgroundTask run! activityType:" + activityType, 173, "_InsightHeartBeatManager.java");
                    doReportHeartBeat(activityType, 1800);
                }
            };
        }
        executor.post(foregroundTask);
    }

    /**
     * 上报心跳
     */
    public final void doReportHeartBeat(String activityType, int interval) {
        long nowTime = SystemClock.uptimeMillis();
        long stayTime = (nowTime - lastActiveTime) / 1000;
        if (stayTime == 0) {
            Logger.debug("InsightHeartBeatManager", "doReportHeartBeat  stayTime==0, return !", 189, "_InsightHeartBeatManager.java");
            return;
        }
        long realStayTime = interval > 0 ? interval : stayTime;
        Logger.debug("InsightHeartBeatManager", "doReportHeartBeat  run! activity:" + activityType + " ,>> oldStayTime: " + stayTime + ", realStayTime：" + realStayTime, 195, "_InsightHeartBeatManager.java");
        lastActiveTime = nowTime;
        String screenName = getScreenName();
        HashMap<String, Object> attachParamsMap = new HashMap<>();
        attachParamsMap.put("session_id", getSessionId());
        attachParamsMap.put("active_type", activityType);
        attachParamsMap.put("screen_name", screenName);
        attachParamsMap.put("title", "");
        attachParamsMap.put("duration", String.valueOf(realStayTime));//上报的时间
        Logger.debug("InsightHeartBeatManager", "doReportHeartBeat go ,params:" + attachParamsMap, 205, "_InsightHeartBeatManager.java");
        //执行report，insight的心跳上传是APM类型
        Insight.getInstance().getSender().track("cl_apm_appHeartbeat", attachParamsMap);
        //基础统计的心跳上传是系统类型 SYS
        statSink.track("cl_sys_appHeartbeat", attachParamsMap);
        if (TextUtils.isEmpty(screenName)) {
            Logger.error("InsightHeartBeatManager", "insight need call setAppInfoCallback() about HeartBeatEvent's topActivityName ! ", 209, "_InsightHeartBeatManager.java");
        }
    }

    /**
     * 切到后台的处理
     */
    public final void enterBackground() {
        if (executor == null || foregroundTask == null || backgroundTask == null) {
            return;
        }
        executor.removeCallbacks(foregroundTask);
        executor.removeCallbacks(backgroundTask);
        executor.postDelayed(backgroundTask, 30 * 60 * 1000);
        executor.post(new Runnable() {
            @Override
            public void run() {
                Logger.debug("InsightHeartBeatManager", "enterBackground run! ready to call doReportHeartBeat", 93, "_InsightHeartBeatManager.java");
                doReportHeartBeat("", 0);
            }
        });
    }

    /**
     * 切回前台的处理
     */
    public final void enterForeground() {
        Logger.debug("InsightHeartBeatManager", "enterForeGround run! ", 104, "_InsightHeartBeatManager.java");
        if (executor == null || backgroundTask == null || foregroundTask == null) {
            return;
        }
        executor.removeCallbacks(backgroundTask);
        executor.removeCallbacks(foregroundTask);
        executor.postDelayed(foregroundTask, foregroundInterval);
        executor.post(new Runnable() {
            @Override
            public void run() {
                doReportHeartBeat("", 0);
            }
        });
    }

    public final String resolveActivityType() {
        //活跃状态 0 前台活跃，1 后台活跃
        return AppForegroundMonitor.isForeground() ? "0" : "1";
    }

    /**
     * 当前页面名称，固定返回空串
     */
    public final String getScreenName() {
        return "";
    }

    /*
     *标记sessionid，用md5（时间戳+deviceid），作为每次的sessionID
     * */
    public final String getSessionId() {
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = Digests.md5(System.currentTimeMillis() + DeviceIdentity.getInstance().getDeviceId(context) + "heartbeat");
        }
        return sessionId;
    }
}
