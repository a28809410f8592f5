package common;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the insight statistics (Insight.init): where events are counted and batched, how
 * the upload is signed, and the heartbeat. Fields are set by whoever starts insight.
 */
public class InsightConfig {
    /** Heartbeat period used when none is set, in milliseconds. */
    public static final int DEFAULT_FOREGROUND_INTERVAL = 60 * 1000;

    public Context context;
    public Map<String, Object> extraParams = new HashMap<>();
    public boolean heartBeatEnabled;
    /** Milliseconds; negative turns the heartbeat off, 0 takes the default. */
    public int foregroundInterval;
    public boolean databaseDisabled;
    /** Events kept in memory before a batch is sent. */
    public int memoryCacheLimit = 20;
    /** Delay before a batch that has not reached the limit is sent. */
    public long retryDelayMs = 30 * 1000;
    /** Record type under which events are stored and read back from the database. */
    public int dbBatchSize = 1;
    /** Rows read from the database per resend. */
    public int queryLimit = 50;
    public String application = "";
    public String projectId = "";
    public String deviceType = "android";
    public String name = "";
    public String signPrefix = "";
    public String signSuffix = "";

    public InsightConfig(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Fills in the heartbeat period when it was left unset. */
    public void init() {
        if (foregroundInterval == 0) {
            foregroundInterval = DEFAULT_FOREGROUND_INTERVAL;
        }
    }

    public Context getContext() {
        return context;
    }

    public Map<String, Object> getExtraParams() {
        return extraParams;
    }

    public boolean isHeartBeatEnabled() {
        return heartBeatEnabled;
    }

    public int getForegroundInterval() {
        return foregroundInterval;
    }

    public boolean isDatabaseDisabled() {
        return databaseDisabled;
    }

    public int getMemoryCacheLimit() {
        return memoryCacheLimit;
    }

    public long getRetryDelayMs() {
        return retryDelayMs;
    }

    public int getDbBatchSize() {
        return dbBatchSize;
    }

    public int getQueryLimit() {
        return queryLimit;
    }

    public String getApplication() {
        return application;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getName() {
        return name;
    }

    public String getSignPrefix() {
        return signPrefix;
    }

    public String getSignSuffix() {
        return signSuffix;
    }
}
