/*
 * Fetches the machine-room node list over RPC, groups the node IPs by zone, UDP-pings every IP and
 * keeps the lowest non-negative round trip. queryMachineRoomIp runs the whole flow on the IO
 * dispatcher. Each pinger callback updates the shared fastest pair and the store's avgRtt under a
 * lock on the IP list. The last callback calls reportNetworkResult, which turns the results into a
 * state code and sends a report. The getters read zones and fastest once pinging has filled them.
 */
package com.talmero.pcgo.game.ui.netcheck

import log.Logger
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.game.GameUdpPinger
import app.renvodex.RenvoDexStore
import app.renvodex.GameZonePingStore
import app.renvodex.getPingStoreList
import app.report.ReportHub
import app.report.ReportParams
import app.rpc.NodeRequest
import app.ui.animation.AnimationState
import com.dalvenix.core.service.ServiceManager
import app.device.SimCountryHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pelbevio.nano.NodeExt
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

class GameNetCheck2ViewModel : ViewModel() {
    /**
     * Holds the latest state even when it is not published, so a later setState() with no argument
     * can publish it.
     */
    private var state: Int = 0//结果状态
    private val zones = mutableMapOf<String, GameZonePingStore>()//ping

    val resultState = mutableStateOf(0) //结果状态
    internal val uiState = mutableStateOf(AnimationState.Ready) //动画状态

    /**
     * The -1 marks that no ping has succeeded yet; callbacks replace the pair only with a smaller
     * non-negative RTT.
     */
    private var fastest: Pair<String, Int> = "" to -1//最快的机房, Pair(IP,PING值)

    /**
     * 获取最快的机房Name
     */
    fun getFastestName(): String {
        // Searches every zone's stores for the fastest IP; return@breaking leaves both loops at
        // the first match. With no match, for example while fastest is still "" to -1, it falls
        // back to the first zone's name, or "" when zones is empty.
        var name = ""
        run breaking@{
            zones.values.forEach { zone ->
                zone.getPingStoreList().forEach { pingStore ->
                    if (pingStore.ip == fastest.first) {
                        name = zone.name
                        return@breaking
                    }
                }
            }
            if (name.isEmpty()) {
                name = zones.values.firstOrNull()?.name ?: ""
            }
        }
        return name
    }

    /**
     * 获取最快的机房ZONE
     */
    fun getFastestZone(): String {
        // Same search as getFastestName, but it returns the zone key, with the same fallback to
        // the first zone.
        var zone = ""
        run breaking@{
            zones.values.forEach { zoneStore ->
                zoneStore.getPingStoreList().forEach { pingStore ->
                    if (pingStore.ip == fastest.first) {
                        zone = zoneStore.zone
                        return@breaking
                    }
                }
            }
            if (zone.isEmpty()) {
                zone = zones.values.firstOrNull()?.zone ?: ""
            }
        }
        return zone
    }

    /**
     * 获取所有机房
     */
    fun getZoneList(): List<GameZonePingStore> {
        return zones.values.toList()
    }


    /**
     * 获取ping最快的值
     */
    fun getFastestPing(): Int {
        return fastest.second
    }

    /**
     * 获取当前ping最快的机房
     */
    fun getFastestZoneId(): String {
        return fastest.first
    }

    /**
     * State 0 is always published; any other state reaches resultState only once the animation is
     * Repeat or End. Example: setState(2) during Ready stores 2 and leaves resultState unchanged,
     * and a later setState() published at End shows 2.
     */
    fun setState(state: Int = this.state) {
        this.state = state
        if (state == 0 || uiState.value == AnimationState.Repeat || uiState.value == AnimationState.End) {
            resultState.value = state
        }
    }

    fun queryMachineRoomIp() {
        viewModelScope.launch(Dispatchers.IO) {
            val req = NodeExt.ListMachineRoomIpReq()
            val result =
                NodeRequest.ListMachineRoomIpRequest(req).awaitResponse()
            if (result.isSuccess) {
                // A successful call with null or empty nodes is treated like a failed call and
                // gives state 4.
                if (result.data?.nodes.isNullOrEmpty()) {
                    Logger.warn(
                        TAG, "queryMachineRoomIp error"
                    )
                    //IP为空，报错
                    setState(4)
                } else {
                    Logger.info(
                        TAG,
                        "queryMachineRoomIp success, ipGroups:${result.data}",
                    )
                    //Group，待进行PING
                    var allPingResultStr = ""

                    val ipList =
                        result.data?.nodes
                    val ipSum = ipList?.size ?: 0
                    // Nodes that share a zone key go into one GameZonePingStore; zones is not
                    // cleared here, so a second call adds into the stores kept from the first.
                    for (zone in ipList.orEmpty()) {
                        //分区加IP

                        val pingStore = zones[zone.zone]
                        if (pingStore != null) {
                            pingStore.addPingStore(zone.ip, zone.pingPort)
                        } else {
                            val zonePingStore = GameZonePingStore(zone.name, zone.zone)
                            zonePingStore.addPingStore(zone.ip, zone.pingPort)
                            zones[zone.zone] = zonePingStore

                        }
                    }

                    // The count is compared with allIps.size, which is taken from all zones, not
                    // with ipSum.
                    val ipSumCount = AtomicInteger()
                    val allIps = ArrayList<RenvoDexStore>()
                    zones.values.forEach { zone ->
                        allIps.addAll(zone.getPingStoreList())
                    }
                    val pingList = allIps.map { store ->
                        //pinger
                        val ip = store.ip
                        val pinger = GameUdpPinger(ip, store.pingPort)
                        pinger.setCallback {
                            val avgRtt = it.toInt()
                            // The lock on allIps keeps updates to fastest, the result string and
                            // the counter in order; the block yields true only for the callback
                            // whose increment reaches the size, e.g. the third of three.
                            val done = synchronized(allIps) {
                            // A negative RTT counts as a failed ping and never becomes the
                            // fastest.
                            if (avgRtt >= 0 && (fastest.second < 0 || avgRtt < fastest.second)) {
                                fastest = ip to avgRtt//保存最快的机房
                            }
                            allPingResultStr += "${ip}=${avgRtt};"
                            store.avgRtt = avgRtt
                            //计数
                            ipSumCount.incrementAndGet() == allIps.size
                            }
                            Logger.info(
                                TAG,
                                "checkMachine success, ipSum:${ipSum}," +
                                        "$ipSumCount current:[$ip = $avgRtt]",
                            )

                            // The report fires once, when the callback count reaches the number of
                            // stores pinged.
                            if (done) {
                                reportNetworkResult(allPingResultStr)//上送网络检测结果
                            }
                        }
                        pinger
                    }
                    // Pingers start only after every callback is set and allIps is complete, so
                    // the size the counter checks against stays fixed.
                    pingList.forEach { pinger ->
                        pinger.start()
                    }
                }
            } else {
                Logger.warn(
                    TAG, "queryMachineRoomIp error"
                )
                //拿分区，报错
                setState(4)
            }
        }
    }

    /**
     * 上报检测结果
     */
    private fun reportNetworkResult(pingResult2Report: String) {
        Logger.info(TAG, "checkMachineNetworkJob finished")
        val allIps = ArrayList<RenvoDexStore>()
        zones.values.forEach { zone ->
            allIps.addAll(zone.getPingStoreList())
        }
        // 5 means every RTT is -1. Otherwise it is 1 if any RTT is in [0,150), 2 if any is in
        // [0,1000), else 3. Example: RTTs 180 and -1 give 2.
        val state = if (allIps.any { it.avgRtt != -1 }) {
            if (allIps.any { it.avgRtt >= 0 && it.avgRtt < 150 }) {
                1
            } else if (allIps.any { it.avgRtt >= 0 && it.avgRtt < 1000 }) {
                2
            } else {
                3
            }
        } else {
            5
        }
        setState(state)
        // This local name hides the field and formats it as "ip=rtt;", matching the entries in the
        // result string.
        val fastest = "${fastest.first}=${fastest.second};"
        ReportParams("game_check_network_all_result").apply {
            putParam("result", pingResult2Report)
            putParam("fastest", fastest)
            putParam("simCountry", SimCountryHelper.getSimCountry())
            putParam("state", state)

            // Adds one parameter per zone key, holding that zone's median RTT as text.
            zones.values.forEach { zone ->
                putParam("zone_${zone.zone}", "${zone.computeMedianRtt()}")
            }
        }.let { ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(it) }
    }

    companion object {
        private const val TAG = "GameNetCheck2ViewModel"
    }
}
