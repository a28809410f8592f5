/*
 * Holds per-game acceleration state. It keeps a tag and flags for whether acceleration or judging
 * is under way, plus the judgment config and IP info received for it.
 */
package app.game.entry

import log.Logger
import pelbevio.nano.NodeExt.AccelerateIPInfo
import pelbevio.nano.NodeExt.AccelerateJudgmentConfig

class AccelerateEntry {
    var tag: String = ""
    var accelerating = false
    var judging = false

    /**
     * Both property setters log each assigned value, including null, before storing it.
     */
    var judgmentConfig: AccelerateJudgmentConfig? = null
        set(value) {
            Logger.log("AccelerateEntry", "setAccelerateConfig value:${value}", 22, "_AccelerateEntry.kt")
            field = value
        }

    var ipInfo: AccelerateIPInfo? = null
        set(value) {
            Logger.log("AccelerateEntry", "setAccelerateIPInfo value:${value}", 27, "_AccelerateEntry.kt")
            field = value
        }

    /** The judgment config and IP info under the names the game callers use. */
    var accelerateJudgmentConfig: AccelerateJudgmentConfig?
        get() = judgmentConfig
        @JvmName("setAccelerateJudgmentConfigValue")
        set(value) {
            judgmentConfig = value
        }

    var accelerateIpInfo: AccelerateIPInfo?
        get() = ipInfo
        @JvmName("setAccelerateIpInfoValue")
        set(value) {
            ipInfo = value
        }

    fun setAccelerateJudgmentConfig(value: AccelerateJudgmentConfig?) {
        judgmentConfig = value
    }

    fun setAccelerateIpInfo(value: AccelerateIPInfo?) {
        ipInfo = value
    }

    /** The line chosen after a ping (empty = none yet). */
    private var selectedIp: String = ""

    /** Whether the player lets lines switch on their own. */
    var autoSwitch = false

    fun ipInfo(): AccelerateIPInfo? = ipInfo

    fun judgmentConfig(): AccelerateJudgmentConfig? = judgmentConfig

    /** A ping of the candidate lines is under way. */
    fun setPinging(pinging: Boolean) {
        judging = pinging
    }

    fun isSwitching(): Boolean = accelerating

    /** A line switch is under way; later delays are not judged. */
    fun setSwitching(switching: Boolean) {
        accelerating = switching
    }

    fun isAutoSwitch(): Boolean = autoSwitch

    fun currentIp(): String = selectedIp

    fun setCurrentIp(ip: String) {
        selectedIp = ip
    }

    companion object

}
