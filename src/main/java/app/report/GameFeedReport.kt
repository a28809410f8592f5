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

    /** A feedback line from the game report (the same as logMessage). */
    fun report(msg: String) = logMessage(msg)

    /**
     * The feed log lines held now, left in place (for a feedback's RTT info).
     */
    fun buildRttInfo(): List<String>
}
