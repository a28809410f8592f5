package app.report

/**
 * Feed reporting: a reporter name plus feed log lines.
 */
interface GameFeedReport {
    /**
     * feed 流上报类位名
     */
    fun pollAllReportMsg(): String

    /**
     * feed 流上报日志
     */
    fun logMessage(msg: String)
}
