/*
 * Sends queue events from the compass listener to ReportHub as dy_perform_client reports, one per
 * ready, retry or failure callback, each built by buildQueueParams with its own a_type.
 * onReportReady stamps lastQueueTime, and the retry and failure reports add wait_time measured
 * from that stamp.
 */
package game2;

import com.dalvenix.core.service.ServiceManager;

import app.report.CompassListener;
import app.report.CompassListener.TimedCode;
import app.report.ReportHub;

import java.util.HashMap;
import java.util.Map;

import log.Logger;

import app.user.ctrl.UserService2;

public class QueueCompassReporter implements CompassListener {

    /**
     * Starts at construction time and is reset only by onReportReady. A retry or failure before
     * any ready callback measures from construction.
     */
    public long lastQueueTime = System.currentTimeMillis();

    @Override
    public void onReportReady(TimedCode azimuth) {
        lastQueueTime = System.currentTimeMillis();
        Map<String, Object> map = buildQueueParams(1, azimuth);
        ServiceManager.getService(ReportHub.class).report("dy_perform_client", map);
        Logger.debug("QueueCompassReport", "startQueue:" + map, 43, "_QueueCompassReport.java");
    }

    @Override
    public void onReportRetry(TimedCode azimuth) {
        Map<String, Object> map = buildQueueParams(4, azimuth);
        // Milliseconds since the last ready callback. For example, ready at 10000 and retry at
        // 13500 gives 3500.
        map.put("wait_time", System.currentTimeMillis() - lastQueueTime);
        ServiceManager.getService(ReportHub.class).report("dy_perform_client", map);
        Logger.debug("QueueCompassReport", "finishQueue:" + map, 70, "_QueueCompassReport.java");
    }

    @Override
    public void onReportFailed(TimedCode azimuth) {
        Map<String, Object> map = buildQueueParams(2, azimuth);
        map.put("wait_time", System.currentTimeMillis() - lastQueueTime);
        ServiceManager.getService(ReportHub.class).report("dy_perform_client", map);
        Logger.debug("QueueCompassReport", "exitQueue:" + map, 52, "_QueueCompassReport.java");
    }

    public final Map<String, Object> buildQueueParams(int type, TimedCode azimuth) {
        Map<String, Object> map = new HashMap<>();
        map.put("action", "dy_perform_client");
        map.put("type", "queue");
        // The action code is the caller's: 1 from onReportReady, 4 from onReportRetry, 2 from
        // onReportFailed.
        map.put("a_type", type);
        // The user id is read from the current user session on every call.
        map.put("uid", ServiceManager.getService(UserService2.class).getUserSession().getUserInfo().getUserId());
        map.put("game_id", azimuth.getTimestamp());
        map.put("q_users", azimuth.getDuration());
        map.put("qid", azimuth.getCode());
        return map;
    }
}
