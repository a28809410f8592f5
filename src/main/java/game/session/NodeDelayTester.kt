/*
 * Lets a caller receive node delay test events: start, finish, and one result per node.
 */
package game.session

interface NodeDelayTester : gameservice.GameNetCheck {
    fun setDelayListener(listener: DelayListener)

    interface DelayListener {
        fun onTestStart()

        fun onTestFinish()

        fun onNodeResult(ip: String, region: String, zone: String, delayMs: Long)
    }
}
