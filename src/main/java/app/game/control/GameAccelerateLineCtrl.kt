/*
 * Watches the in-game line delay and, when the average over a configured window goes above a
 * threshold, UDP-pings every acceleration address to find a faster one. If the best ping beats the
 * current average by more than the configured difference, the IP is stored as the session's
 * current IP. VIP users are then switched to that line through the media API, and other users get
 * a VipRequiredEvent. State is shared through the owner game session's accelerate session: the IP
 * list, the judgment config, the current IP and the switching and pinging flags. The controller
 * registers with AppLogger when built, and onDestroy must run to unregister it and cancel pending
 * pings.
 */
package app.game.control

import log.Logger
import app.config3.AppLogger
import app.game.GameUdpPinger
import app.net.protocol.AccelerateController
import app.report.ReportHub
import app.report.ReportParams
import app.vip.VipHelper
import gameevent.VipRequiredEvent
import media.MediaApi
import org.greenrobot.eventbus.Subscribe
import com.talmero.pcgo.game.service.GameSvr
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2
import userevent.SelfUserInfoResponseEvent
import model.flags.ServerAddrHolder
import org.greenrobot.eventbus.ThreadMode
import game.session.GameService
import pelbevio.nano.Common.SvrAddr

class GameAccelerateLineCtrl : AccelerateController {

    companion object {
        private const val TAG = "GameAccelerateLineCtrl"
    }

    /**
     * Recent line delays used for the moving average. It is cleared when a bad average triggers a
     * ping, when judgment is disabled by config, or when it grows past 100 entries.
     */
    private val delayWindow = mutableListOf<Int>()
    /**
     * Last computed window average, also used by the ping callback as the baseline the ping result
     * must beat.
     */
    private var avgRtt = 0L
        get() = field
    private var currentLineDelay = 0

    private val pingHelper = PingHelper()

    // 对所有加速线路做 UDP ping，回调延迟最低的 IP
    class PingHelper {

        private var addresses: Array<SvrAddr>? = null
        private var pingCallbacks: MutableList<GameUdpPinger>? = null

        // Any pingers from an earlier call are cancelled before the new set is built. The
        // best-result counters are locals captured by each callback, so every call keeps its own
        // tally. The listener fires once, when the number of results reaches the list size, with
        // the lowest RTT seen and its IP. If no result is below the initial bestRtt, bestIp stays
        // empty.
        fun startPing(addressList: Array<SvrAddr>, udpPort: Int, listener: (String, Long) -> Unit) {
            Logger.info(TAG, "startPing ipList size:${addressList.size} udpPort:${udpPort}")
            this.addresses = addressList
            pingCallbacks?.forEach { it.cancelPing() }
            pingCallbacks = mutableListOf()

            var rttCounter = 0
            var bestIp = ""
            var bestRtt: Double = 99999999.0
            for (addr in addressList) {
                val ip = addr.ip
                pingCallbacks?.apply {
                    add(GameUdpPinger(ip, udpPort).apply {
                        setCallback(object : GameUdpPinger.PingCallback {
                            override fun onResult(rtt: Double) {
                                Logger.info(TAG, "startPing finish, ip:${ip} rtt:${rtt}")
                                rttCounter++
                                if (rtt < bestRtt) {
                                    bestIp = addr.ip
                                    bestRtt = rtt
                                }
                                if (rttCounter >= addressList.size) {
                                    ServiceManager.getService(GameService::class.java).ownerGameSession.accelerateSession().setPinging(pinging = false)
                                    listener(bestIp, bestRtt.toLong())
                                }
                            }
                        })
                    })
                }
            }
            // The pinging flag is raised before any pinger starts, and the last result clears it
            // again.
            ServiceManager.getService(GameService::class.java).ownerGameSession.accelerateSession().setPinging(pinging = true)
            // The non-null assertion holds because the list was assigned a few lines above.
            pingCallbacks!!.forEach { it.start() }
        }


        // Clears the pinging flag and cancels every pinger. Dropping the list means a later
        // startPing has nothing left to cancel.
        fun stopPing() {
            Logger.info(TAG, "onDestroy")
            ServiceManager.getService(GameService::class.java).ownerGameSession.accelerateSession().setPinging(pinging = false)
            pingCallbacks?.forEach { it.cancelPing() }
            pingCallbacks = null
        }
    }

    init {
        AppLogger.registerSafely(this)
    }

    override fun getLineIndex(): Int {
        return currentLineDelay
    }

    override fun setAccelerateIp(accelerateIp: String) {
        val currentIpInfo = ServiceManager.getService(GameService::class.java).ownerGameSession.accelerateSession().ipInfo()
        var addrs = currentIpInfo?.addrs

        var address: SvrAddr? = null
        val currentNode = ServiceManager.getService(GameSvr::class.java).ownerGameSession.nodeInfo()?.ip
        // 目标 IP 与当前节点 IP 相同时切换到 0 号线路
        if (currentNode != null && currentNode.isNotEmpty() && currentNode == accelerateIp) {
            ServiceManager.getService(GameSvr::class.java).ownerGameSession.mediaApi()?.
                switchLine(0, object : MediaApi.MediaApiListener {
                    override fun onSwitchLineFailed(code: Int) {
                        Logger.warn(TAG, "switchAccelerateLine onFail code:$code")
                    }
                    override fun onSwitchLineSuccess(code: Int) {
                        Logger.info(TAG, "switchAccelerateLine onSuccess code:$code")
                        AppLogger.postCallback(ServerAddrHolder(null))
                    }
                })
            return
        }

        // 在加速线路中查找目标 IP
        if (accelerateIp.isNotEmpty() && addrs != null) {
            for (index in addrs.indices) {
                if (addrs[index].ip == accelerateIp) {
                    address = addrs[index]
                    break
                }
            }
        }

        if (address == null) {
            Logger.warn(TAG, "switchAccelerateLine no address selected, return")
            return
        }

        // The media API finds a line by the serialized SvrAddr bytes. It returns -1 when it has no
        // match, and the Elvis operator also gives -1 when the media API is null.
        val addressBytes = MessageNano.toByteArray(address)
        val firstLine = ServiceManager.getService(GameSvr::class.java).ownerGameSession.mediaApi()?.
                findLineIndex(addressBytes) ?: -1
        Logger.info(TAG, "switchAccelerateLine address:$address firstLine:$firstLine")

        // 正在进行线路切换
        ServiceManager.getService(GameService::class.java).ownerGameSession.accelerateSession().setSwitching(true)

        if (firstLine > -1) {
            ServiceManager.getService(ReportHub::class.java).reportEntry(
                ReportParams("game_network_delay_switch_line").apply {
                    putParam("line", firstLine)
                    putParam("ip", address.ip)
                    putParam("port", address.port)
                }
            )
            // A val copy of the nullable var gives the listener a non-null, smart-cast address to
            // post on success.
            val capturedAddress = address
            ServiceManager.getService(GameSvr::class.java).ownerGameSession.mediaApi()?.
                switchLine(firstLine, object : MediaApi.MediaApiListener {
                    override fun onSwitchLineFailed(code: Int) {
                        Logger.warn(TAG, "switchAccelerateLine onFail code:$code")
                        // 切换失败
                    }

                    override fun onSwitchLineSuccess(code: Int) {
                        Logger.info(TAG, "switchAccelerateLine onSuccess code:$code")
                        // 切换成功
                        AppLogger.postCallback(ServerAddrHolder(capturedAddress))
                    }
                })
        }
    }

    /**
     * Records the latest delay and decides whether to look for a better line. Evaluation is
     * skipped when judgment is closed, a switch is in progress, a VIP user has auto-switch on, or
     * a non-VIP user already has a chosen IP. For example, with delayDuration 3 and delayValue
     * 100, delays 80, 120 and 130 average 330/3 = 110. That is above 100, so the window is
     * cleared, the bad delay is reported and a ping starts.
     */
    override fun setCurrentLineDelay(currentLineDelay: Int) {
        this.currentLineDelay = currentLineDelay

        val accelerateSession = ServiceManager.getService(GameService::class.java).ownerGameSession.accelerateSession()
        val judgmentConfig = accelerateSession.judgmentConfig() // 用户线路评判配置
        val judgmentConfigOpen = judgmentConfig?.isOpen ?: false // 线路评判是否开启
        val isVip = VipHelper.hasVipLevel(ServiceManager.getService(UserService2::class.java).userSession.userInfo.vipLevel) // 是否VIP
        val userMaxLineIp = accelerateSession.currentIp().isNotEmpty() // 是否已有选定的加速IP
        val autoSwitch = accelerateSession.isAutoSwitch() // 是否切换线路
        val delayDuration = judgmentConfig?.delayDuration?.toInt() ?: 0 // 延迟判定窗口大小
        val delayValue = judgmentConfig?.delayValue ?: 0L // 延迟阈值
        val isSwitching =  accelerateSession.isSwitching() // 正在进行切线路操作

        if (!judgmentConfigOpen || isSwitching || isVip && autoSwitch || !isVip && userMaxLineIp) {
            return
        }

        // 计算窗口内的平均延迟
        if (delayValue > 0 && delayDuration > 0 ) {
            delayWindow.add(currentLineDelay)
            if (delayWindow.size >= delayDuration) {
                val list = delayWindow.subList(delayWindow.size - delayDuration, delayWindow.size)
                // The sum is an Int divided by a Long, so the average is truncated to a whole
                // Long.
                avgRtt = list.sum() / list.size.toLong()
                if (avgRtt > delayValue) {
                    delayWindow.clear()
                    ServiceManager.getService(ReportHub::class.java).reportEntry(
                        ReportParams("game_network_delay_bad").apply {
                            putParam("type", run { if (isVip) { "vip" } else { "normal" } })
                            putParam("avg_rtt", avgRtt.toString())
                        }
                    )
                    startPingAccelerateIp()
                }
            }
            // This caps memory when the average stays under the threshold and the window keeps
            // growing.
            if (delayWindow.size > 100) delayWindow.clear()
        } else {
            // A zero or missing threshold or window size disables judgment, and any stale samples
            // are dropped so a later re-enable starts fresh.
            if (delayWindow.isNotEmpty()) {
                delayWindow.clear()
            }
        }
    }

    override fun setBetterIp(betterIp: String) {
        ServiceManager.getService(GameService::class.java).ownerGameSession.accelerateSession().setCurrentIp(ip = betterIp)
    }

    /**
     * Only VIP users get an acceleration address. Others get null even if a current IP is set.
     */
    override fun getSvrAddr(): SvrAddr? {
        val userInfo = ServiceManager.getService(UserService2::class.java).userSession.userInfo
        if (!VipHelper.hasVipLevel(userInfo.vipLevel)) {
            return null
        }

        return findCurrentAddress()
    }

    /**
     * Maps the session's current IP to its SvrAddr entry in the acceleration list. It returns null
     * when no IP is set, the list is absent, or no entry matches.
     */
    fun findCurrentAddress(): SvrAddr? {
        val accelerateSession = ServiceManager.getService(GameService::class.java).ownerGameSession.accelerateSession()
        val currentIpInfo = ServiceManager.getService(GameService::class.java).ownerGameSession.accelerateSession().ipInfo()
        val addrs = currentIpInfo?.addrs

        // 查找与当前 IP 对应的线路
        if (accelerateSession.currentIp().isNotEmpty() && addrs != null) {
            for (index in addrs.indices) {
                if (addrs[index].ip == accelerateSession.currentIp()) {
                    return addrs[index]
                }
            }
        }
        return null
    }

    /**
     * Does nothing unless the session has a non-empty address list and a judgment config. The
     * config's udpPingPort is used as the port for every address.
     */
    fun startPingAccelerateIp() {
        val accelerateSession = ServiceManager.getService(GameService::class.java).ownerGameSession.accelerateSession()
        val ipInfo = accelerateSession.ipInfo()
        val ipList = ipInfo?.addrs
        val judgmentConfig = accelerateSession.judgmentConfig()
        if (ipList != null && ipList.isNotEmpty() && judgmentConfig != null) {
            val udpPort = judgmentConfig.udpPingPort.toInt()
            Logger.info(TAG, "startPingAccelerateIp, serverInfo:${ServiceManager.getService(GameService::class.java).ownerGameSession.nodeInfo()?.serverInfo} " +
                    "udpPingPort:${udpPort}")
            pingHelper.startPing(ipList, udpPort) { ip, rtt ->
                // 判定阈值
                val configDiff = judgmentConfig.delayDifference
                // The ping counts only when both values are positive and the improvement exceeds
                // the configured difference. For example, avgRtt 150, rtt 60 and delayDifference
                // 50 give 150 - 60 = 90 > 50, so hasEffect is true.
                val hasEffect = avgRtt > 0 && rtt > 0 && (avgRtt - rtt) > configDiff
                val isVip = VipHelper.hasVipLevel(ServiceManager.getService(UserService2::class.java).userSession.userInfo.vipLevel)
                Logger.info(TAG, "startPingAccelerateIp onFinish, pingIp:${ip} gameDelay:${avgRtt}" +
                        " pingRtt:${rtt} configDiff:${configDiff} effect:${hasEffect}")
                ServiceManager.getService(ReportHub::class.java).reportEntry(
                    ReportParams("game_network_line_ping").apply {
                        // Ping results of 1000 or more are reported as failed.
                        putParam("result", run { if (rtt < 1000) { "success" } else { "failed" } })
                        putParam("cur_rtt", avgRtt.toString())
                        putParam("rtt", rtt.toString())
                        putParam("vip", isVip.toString())
                        putParam("ip", ip)
                        putParam("port", udpPort.toString())
                        putParam("has_effect", run { if (hasEffect) { "1" } else { "0" } })
                    }
                )
                if (hasEffect) {
                    // The better IP is stored first, so the VIP branch below reads it back from
                    // the session as the switch target.
                    setBetterIp(ip)
                    if (!isVip) { // 非VIP
                        AppLogger.postCallback(VipRequiredEvent()) // 需要 VIP
                    } else { // VIP-切换加速线路
                        setAccelerateIp(ServiceManager.getService(GameService::class.java).ownerGameSession.accelerateSession().currentIp())
                    }
                } else {
                    Logger.info(TAG, "startPingAccelerateIp, switchLine no effect, skip")
                    // 设置切换标志，之后的延迟不再参与判定
                    ServiceManager.getService(GameService::class.java).ownerGameSession.accelerateSession().setSwitching(true)
                }
            }
        }
    }

    override fun onDestroy() {
        Logger.info(TAG, "onDestroy")
        AppLogger.unregisterSafely(this)
        pingHelper.stopPing()
    }

    /**
     * Runs on the main thread when the user's own info arrives. If the user is now VIP and the
     * stored acceleration address differs from the IP the media API reports, that line is switched
     * to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfUserInfoResponseEvent(event: SelfUserInfoResponseEvent) {
        // 切换VIP线路
        val isVip = VipHelper.hasVipLevel(ServiceManager.getService(UserService2::class.java).userSession.userInfo.vipLevel)
        Logger.info(TAG, "onSelfUserInfoResponseEvent isVip:$isVip")
        if (isVip) {
            val availableAccelerateLine = getSvrAddr()
            val ip = ServiceManager.getService(GameSvr::class.java).ownerGameSession.mediaApi()?.getCurrentIp()
            if (availableAccelerateLine != null && availableAccelerateLine.ip != ip) {
                setAccelerateIp(availableAccelerateLine.ip)
            }
        }
    }
}
