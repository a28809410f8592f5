/*
 * Callback that receives a ReportParams record to start a trace route.
 */
package app.net.protocol

import app.report.ReportParams

interface ConfigPushListener {

    fun startTraceRoute(bean: ReportParams)
}
