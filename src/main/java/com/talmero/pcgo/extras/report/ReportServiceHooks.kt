/*
 * The parts of ReportService.onStart that need the APM (app.apm, app.janky, Matrix) and download
 * (app.download4) modules. ReportService runs them by name, so the service builds and reports while
 * those modules are still left out of the build.
 */
package com.talmero.pcgo.extras.report

import log.Logger
import app.config3.AppInfo
import com.dalvenix.core.app.BaseApp
import app.report.ReportParams
import com.talmero.pcgo.extras.report.ReportService.ApmEventCallback
import com.talmero.pcgo.extras.report.ReportService.Companion.TAG
import app.apm.ApmConfig
import app.apm.ApmManager
import sampling.DefaultResourceConfig
import sampling.SampleConfig
import app.config4.ConfigPair
import app.config4.EvilMethodConfig
import app.download4.DownloadClient
import app.download4.GlobalListener
import app.janky.JankyCollector
import app.janky.NoOpIssueListener
import downloadmodel.DownloadTask
import app.report2.AnrIssueListener
import im.stability.ImStabilityMarker
import app.startup.StartupTracer

fun ReportService.startApm() {
        // Computed once per start. Janky collection also forces the Matrix flag on, even when the
        // stored open mode is 0.
        val isCollectJanky = isSampleHit()
        val isMatrixEnable = getApmMatrixOpenMode() != 0 || isCollectJanky
        // Resource sampling rate: every event in debug builds, 0.1 otherwise.
        val sampling: Float = if (AppInfo.isDebug()) 1.0f else 0.1f
        Logger.log(
            TAG,
            "APMMgr.init isCollectJanky:%b sampling:%f",
            arrayOf(isCollectJanky, sampling),
            120,
            "_ReportService.kt"
        )

        // The builder stays open here so the janky collector can still be added as a listener
        // before build() in ApmManager.init. Evil-method detection is switched off, and the stored
        // threshold is passed only as the sample interval.
        val apmConfig = ApmConfig.builder()
            .setDynamicConfig(EvilMethodConfig())
            .setMatrixEnabled(isMatrixEnable)
            .setBlockEnabled(shouldEnableApm())
            .setBlockConfig(ImStabilityMarker())
            .setSampleInterval(getEvilMethodThreshold())
            .setResourceConfig(
                ConfigPair()
                    .setFirstConfig(
                        SampleConfig(sampling)
                    )
                    .setSecondConfig(
                        DefaultResourceConfig()
                    )
            )
            .addListener(NoOpIssueListener())
            .addListener(AnrIssueListener())
            .setReporterConfig(ApmEventCallback())
            .setEvilMethodEnabled(false)

        // The collector is registered for activity lifecycle and component callbacks and also
        // added as an APM listener. Its init time is the traced launch start, so launch timing is
        // counted from process start and not from this point.
        if (isCollectJanky) {
            val jankyCollector = JankyCollector()
            mApmAliveReport!!.register()
            jankyCollector.setInitTime(StartupTracer.launchStartTime)
            BaseApp.getApplication().registerActivityLifecycleCallbacks(jankyCollector)
            BaseApp.getApplication().registerComponentCallbacks(jankyCollector)
            apmConfig.addListener(jankyCollector)
        }
        // The config is built here, so listeners added after this line would be ignored.
        ApmManager.init(BaseApp.getApplication(), apmConfig.build())
}

fun ReportService.startDownloadReport() {
        // This single global listener replaces any earlier one, turns every download's start,
        // error and success into a compass event, and reads the URL and received size from the
        // task extras "url" and "dsize".
        DownloadClient.getInstance().setGlobalListener(object : GlobalListener {
            override fun onSuccess(task: DownloadTask) {
                val url = task.getString("url")
                Logger.debug(TAG, "download report onDownLoadStart :$url", 158, "_ReportService.kt")

                val entry = ReportParams("download_task_start")
                entry.putParam("url", url)
                reportEntryWithCompass(entry)
            }

            override fun onError(task: DownloadTask, errorCode: Int, errorMsg: String) {
                val url = task.getString("url")
                val receiveSize = task.getString("dsize")
                Logger.debug(
                    TAG,
                    "download report onDownLoadError msg : $errorMsg , $url , receiveSize:$receiveSize",
                    177,
                    "_ReportService.kt"
                )

                val entry = ReportParams("download_task_error").apply {
                    putParam("url", url)
                    // The numeric error code is sent as text, for example 404 becomes "404".
                    putParam("type", errorCode.toString())
                    putParam("msg", errorMsg)
                    putParam("size", receiveSize)
                }
                reportEntryWithCompass(entry)
            }

            override fun onComplete(task: DownloadTask) {
                val url = task.getString("url")
                val receiveSize = task.getString("dsize")
                Logger.debug(
                    TAG,
                    "download report onDownLoadSuccess :$url , receiveSize:$receiveSize",
                    167,
                    "_ReportService.kt"
                )

                val entry = ReportParams("download_task_success").apply {
                    putParam("url", url)
                    putParam("size", receiveSize)
                }
                reportEntryWithCompass(entry)
            }
        })
}
