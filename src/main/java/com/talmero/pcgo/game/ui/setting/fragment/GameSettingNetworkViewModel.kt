/*
 * Builds the line list for the in-game network settings page. initData reads the current game
 * session, marks the line whose IP matches the active one with the accelerator's delay, then pings
 * every other line over UDP. Ping callbacks and subscribed events edit SettingTabState items in
 * place, and refreshNodeStates then writes fresh copies into the two Compose states. pendingId
 * works as a status: 1 for the active line showing live delay, 2 while a ping runs, and 3 for a
 * finished ping or a line that was active before. initData registers with AppLogger, and
 * destroyPings cancels outstanding pings and unregisters.
 */
package com.talmero.pcgo.game.ui.setting.fragment

import gameevent.NetworkDelayEvent
import log.Logger
import org.greenrobot.eventbus.Subscribe
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.config3.AppLogger
import userevent.SelfUserInfoResponseEvent
import app.game.GameUdpPinger
import app.setting.SettingTabState
import app.vip.VipHelper
import com.talmero.pcgo.game.service.GameSvr
import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2
import kotlin.jvm.internal.Ref
import model.flags.ServerAddrHolder
import org.greenrobot.eventbus.ThreadMode
import game.session.GameService

@StabilityInferred(parameters = 0)
class GameSettingNetworkViewModel : ViewModel() {

    companion object {
        private const val TAG = "GameSettingNetworkViewModel"
    }

    // IP of the line currently in use
    private var activeIp: String? = null
    // line to switch to once the user turns out to be a VIP
    private var preSelectedIp: String? = null
    /**
     * Non-null only while a ping round is running; it is cleared after the last callback or by
     * destroyPings.
     */
    private var pingTasks: ArrayList<GameUdpPinger>? = null

    var selfItemState: MutableState<SettingTabState?> = mutableStateOf(null)
        private set
    var nodeList: MutableState<List<SettingTabState>> = mutableStateOf(emptyList())
        private set

    fun initData() {
        Logger.info(TAG, "initData")
        AppLogger.registerSafely(this)
        val gameSession = ServiceManager.getService(GameSvr::class.java).ownerGameSession
        this.activeIp = gameSession.mediaApi?.ip
        Logger.info(TAG, "initData activeIp:$activeIp")
        val nodeInfo = gameSession.nodeInfo
        val selfItem = SettingTabState().apply {
            title = nodeInfo.ip
            selectedId = nodeInfo.udpPort
            pendingId = 0
            position = 0
        }
        // Falls back to 0 when no judgment config exists. Every address entry is pinged on this
        // port, while the session node uses its own udpPort, stored in selectedId.
        val judgmentPort = gameSession.extraInfo.judgmentConfig?.udpPingPort?.toLong() ?: 0L
        // The trailing !! throws if the session has no ipInfo or addrs.
        val nodeList = gameSession.extraInfo.ipInfo?.addrs?.map() {
            SettingTabState().apply {
                title = it.ip
                selectedId = judgmentPort.toInt()
                pendingId = 0
                position = 0
            }
        }!!
        val allNodeList = ArrayList(nodeList).apply {
            add(0, selfItem)
        }
        val allNodeListCopy = ArrayList(nodeList).apply {
            add(0, selfItem)
        }
        allNodeList.forEach {
            Logger.info(TAG, "initData item:${it.title}")
            // For example, if activeIp matches this title, the item gets status 1 and its position
            // is set to the accelerator's current delay.
            if (it.title == activeIp) {
                val delay =
                    ServiceManager.getService(GameService::class.java).gameMgr.accelerateMgr.getDelay()
                updateItemState(it, 1, delay)
            }
        }
        // Both states must be set before startPingTests, because findItemByIp looks items up
        // through them and throws when none matches.
        selfItemState.value = selfItem
        this.nodeList.value = nodeList
        startPingTests(allNodeListCopy)
    }

    fun isPinging(): Boolean {
        return pingTasks != null
    }

    fun startPingTests(nodeList: List<SettingTabState>) {
        // A second call during a running round does nothing; once every callback has finished,
        // pingTasks is null again and a new round can start.
        if (pingTasks != null) {
            // already started
            return
        }
        // The active line is left out so that its live delay is not overwritten by a ping result.
        val pingNodeList = ArrayList(nodeList).apply {
            removeIf {
                it.title == activeIp
            }
        }
        Logger.info(TAG, "pingNodeList size:${pingNodeList.size}")
        // Returning here leaves pingTasks null, so isPinging stays false.
        if (pingNodeList.isEmpty()) {
            return
        }
        // Shared counter that all ping callbacks increment.
        val countDone = Ref.IntRef()
        pingTasks = ArrayList()
        pingNodeList.forEach { node ->
            val ip = node.title
            val ref = findItemByIp(ip)
            // Status 2 keeps the old position, since updateItemState writes position only for
            // statuses 1 and 3.
            updateItemState(ref, 2)
            pingTasks?.add(GameUdpPinger(ip, node.selectedId).also {
                it.setCallback {
                    Logger.info(TAG, "startPing finish, ip:$ip rtt:$it")
                    countDone.element++
                    updateItemState(findItemByIp(node.title), 3, it.toInt())
                    refreshNodeStates()
                    // With three pingers, the third callback raises the count to 3, which reaches
                    // the list size, so all tasks are cancelled and the round ends.
                    if (countDone.element >= (pingTasks?.size ?: 0)) {
                        pingTasks?.forEach { task -> task.cancelPing() }
                        pingTasks = null
                    }
                }
            })
        }
        // Pingers start only after all of them are added, so the size check in the callback sees
        // the full count.
        pingTasks?.forEach {
            it.start()
        }
    }

    /**
     * Held until a user info response confirms VIP status.
     */
    fun setPreSelectedIp(ip: String) {
        this.preSelectedIp = ip
    }

    /**
     * The self item is checked first and the node list second, so the first match wins; an unknown
     * IP throws.
     */
    private fun findItemByIp(ip: String): SettingTabState {
        if (selfItemState.value?.title == ip) {
            return selfItemState.value!!
        }
        nodeList.value.forEach {
            if (it.title == ip) {
                return it
            }
        }
        throw RuntimeException("item not fount!!!")
    }

    private fun updateItemState(
        nodeItem: SettingTabState,
        pendingId: Int = 0,
        position: Int = 0,
    ) {
        nodeItem.pendingId = pendingId
        // Statuses 0 and 2 keep whatever delay was shown before.
        if (pendingId == 1 || pendingId == 3) {
            // 只有状态1和3需要显示延迟
            nodeItem.position = position
        }
    }

    /**
     * Both states are rebuilt from field-by-field copies, so each holds new objects after the
     * in-place edits.
     */
    private fun refreshNodeStates() {
        Logger.info(TAG, "refreshState")
        var newSelfState: SettingTabState? = null
        selfItemState.value?.let {
            newSelfState = SettingTabState().apply {
                title = it.title
                selectedId = it.selectedId
                pendingId = it.pendingId
                position = it.position
            }
        }
        selfItemState.value = newSelfState
        val newNodeList = nodeList.value.mapTo(ArrayList(nodeList.value.size)) {
            SettingTabState().apply {
                title = it.title
                selectedId = it.selectedId
                pendingId = it.pendingId
                position = it.position
            }
        }
        nodeList.value = newNodeList
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkDelayEvent(event: NetworkDelayEvent) {
        // Only the item in status 1 follows the live delay events.
        if (selfItemState.value?.pendingId == 1) {
            selfItemState.value?.position = event.delay
        }
        nodeList.value.forEach {
            if (it.pendingId == 1) {
                it.position = event.delay
            }
        }
        refreshNodeStates()
    }

    fun switchAccelerateLine(ip: String) {
        Logger.info(TAG, "switchAccelerateLine ip:$ip")
        val gameMgr = ServiceManager.getService(GameService::class.java).gameMgr
        gameMgr.accelerateMgr.stopLine(ip)
        gameMgr.accelerateMgr.startLine(ip)
    }

    fun destroyPings() {
        Logger.info(TAG, "destroy")
        pingTasks?.forEach { it.cancelPing() }
        pingTasks = null
        AppLogger.unregisterSafely(this)
    }

    /**
     * 自己的vip信息拉回来
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfUserInfoResponseEvent(event: SelfUserInfoResponseEvent) {
        val isVip =
            VipHelper.hasVipLevel(ServiceManager.getService(UserService2::class.java).userSession.userInfo.vipInfo)
        Logger.info(
            TAG,
            "onSelfUserInfoResponseEvent isVip:$isVip preSelectedIp:$preSelectedIp"
        )
        // Clearing preSelectedIp after the switch stops later user info responses from switching
        // again.
        if (isVip && !preSelectedIp.isNullOrEmpty()) {
            switchAccelerateLine(preSelectedIp!!)
            preSelectedIp = ""
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchAccelerateLine(event: ServerAddrHolder) {
        activeIp = ServiceManager.getService(GameSvr::class.java).ownerGameSession.mediaApi?.ip
        Logger.info(TAG, "onSwitchAccelerateLine activeIp:$activeIp")

        ArrayList<SettingTabState?>(nodeList.value ?: ArrayList()).apply {
            add(0, selfItemState.value)
        }.forEach {
            if (it!!.title == activeIp) {
                it.pendingId = 1
                it.position = ServiceManager.getService(GameService::class.java).gameMgr.accelerateMgr.getDelay()
            } else {
                if (it.pendingId == 1) {
                    it.pendingId = 3
                }
            }
        }
        refreshNodeStates()
    }
}
