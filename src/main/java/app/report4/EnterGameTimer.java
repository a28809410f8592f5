/*
 * Measures how long a session lasts from onSessionBegin to onSessionEnd, in wall-clock
 * milliseconds, and sends that value as a report event through the given ReportHub. The begin call
 * must come first, because the end call subtracts the stored start time and then clears it to
 * zero.
 */
package app.report4;

import log.Logger;

import com.dalvenix.core.service.ServiceHub;

import app.report.ReportHub;
import app.report.SessionListener;
import app.report.GameClock;
import app.report.ReportParams;

public class EnterGameTimer implements SessionListener {

    public long startTime;
    public final int timeoutMs = 30000;  //超过 0.5分钟
    public ReportHub reporter;
    /**
     * Static, so each new instance overwrites the value for every instance; it is set from
     * GameClock.getTimestamp() when an instance is built.
     */
    public static long elapsedBase = 0L;
    public StringBuilder logBuffer;

    public EnterGameTimer(ReportHub reporter) {
        this.reporter = reporter;
        logBuffer = new StringBuilder();
        elapsedBase = GameClock.getTimestamp();
    }


    @Override
    public void onSessionBegin() {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onSessionEnd() {
        long elapsed = System.currentTimeMillis() - startTime;
        try {
            // Goes through a decimal string, so a duration beyond int range throws
            // NumberFormatException and is logged rather than reported; the value stays in
            // milliseconds despite the variable name.
            Integer elapsedSeconds = Integer.valueOf(elapsed + "");
            reportElapsed(elapsedSeconds);
            Logger.info("ReportTimeMgr", "endEnterGame time %d,  reportTime %d", new Object[]{elapsed, elapsedSeconds}, 81,
                    "_ReportTimeMgr.java");
        } catch (NumberFormatException e) {
            Logger.error("ReportTimeMgr", "endEnterGame error %s", new Object[]{e.getMessage()}, 83, "_ReportTimeMgr.java");
        } finally {
            // Cleared on every outcome, so the next measurement needs a fresh onSessionBegin.
            startTime = 0;
        }
    }

    public final void reportElapsed(final int elapsed) {
        if (elapsed <= 0) {
            return;
        }
        // The report is built and sent later on the handler's thread, not on the caller's thread.
        ServiceHub.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                ReportParams params = new ReportParams("dy_enter_game_elapse");
                params.putParam("time", "dy_enter_game_elapse");
                params.setLevel(elapsed);
                reporter.reportEntryEventValueWithFirebase(params);
            }
        });
    }
}
