/*
 * Reports a user-alive event once at registration and again on each date change. It subscribes to
 * the event bus and also receives the system date-changed broadcast. When the date changes while
 * the app is in the background, the report waits: a flag is set, and the next visibility event
 * that finds the app in the foreground sends it and clears the flag. register must be called for
 * either path to run.
 */
package com.talmero.pcgo.common.report

import org.greenrobot.eventbus.Subscribe
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import app.config3.AppLogger
import app.report.ReportHub
import appstate.AppState
import log.Logger

class ApmAliveReport(private val context: Context, private val reportService: ReportHub) :
    BroadcastReceiver() {

    companion object {
        private const val TAG = "ApmAliveReport"
    }

    /**
     * Set only by a date change in the background and cleared only after the deferred report is
     * sent, so several background date changes still give one report.
     */
    private var mReportWaitForeground = false

    private fun isForeground(): Boolean {
        return !AppState.isBackground()
    }

    private fun reportAliveEvent() {
        reportService.reportEvent("dy_apm_user_alive")
    }

    fun register() {
        AppLogger.registerSafely(this)
        // Android 13 and later need an explicit export flag; the receiver is marked not exported,
        // so other apps cannot deliver broadcasts to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                this, IntentFilter(Intent.ACTION_DATE_CHANGED),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(this, IntentFilter(Intent.ACTION_DATE_CHANGED))
        }
        reportAliveEvent()
    }

    @Subscribe
    fun onAppVisibleChange(event: AppState.AppVisibilityEvent) {
        Logger.debug(TAG, "onAppVisibleChange mReportWaitForeground:$mReportWaitForeground isForeground():${isForeground()} event:$event", 42, "_ApmAliveReport.kt")
        // Foreground state is read from AppState when the event arrives, not taken from the
        // event's own contents.
        if (mReportWaitForeground && isForeground()) {
            reportAliveEvent()
            mReportWaitForeground = false
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action fails this check and is ignored.
        if (TextUtils.equals(intent?.action, Intent.ACTION_DATE_CHANGED)) {
            Logger.info(TAG, "isForeground = ${isForeground()}", 59, "_ApmAliveReport.kt")
            when {
                isForeground() -> reportAliveEvent()
                else -> mReportWaitForeground = true
            }
        }
    }
}
