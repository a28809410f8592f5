/*
 * Holds the ping candidates (IP and port) for one zone and chooses a representative IP by median
 * round-trip time. addPingStore appends candidates; once their avgRTT values are filled in,
 * computeMedianRtt drops unmeasured entries (-1), sorts the rest ascending and lets pickMedian
 * choose an entry. The chosen result is cached in medianRtt and medianIp.
 */
package app.renvodex

import log.Logger

/**
 * 单个大区ip
 */
data class GameZonePingStore(
    val name: String,
    val zone: String,
    val pingStoreList: MutableList<RenvoDexStore> = mutableListOf<RenvoDexStore>()
) {
    companion object

    var medianRtt: Int = -999
    var medianIp: String = ""

    fun addPingStore(ip: String, udpPort: Int) {
        pingStoreList.add(RenvoDexStore(ip, udpPort))
    }

    /***
     * 计算中位数
     */
    fun computeMedianRtt(): Int {
        // -999 means not yet computed; after the first call the cached result is returned even if
        // pingStoreList changes later.
        if (medianRtt != -999) return medianRtt

        val sortedList: List<RenvoDexStore> = pingStoreList.filter {
            Logger.i(
                "GameZonePingStore",
                "showPingResult zone:${name} ip:${it.ip} avgRtt: ${it.avgRTT}",
                28,
                "_GameZonePingStore.kt"
            )
            it.avgRTT != -1
        }.sortedWith(PingAvgComparator())
        if (sortedList.isEmpty()){
            // No entry was measured, so the zone gets a very large RTT and a randomly chosen
            // candidate IP.
            medianRtt = 99999999
            if(pingStoreList.isNotEmpty()){
                medianIp  = pingStoreList.random().ip
            }
            return medianRtt
        }

        val size: Int = sortedList.size
        // The lower middle is used for even sizes: size 4 gives index 1, and size 5 gives index 2.
        val medianIndex: Int = if (size % 2 == 0) {
            size / 2 - 1
        } else {
            size / 2
        }
        //如果中位数里面也没有找到合适的,降级找一个中间的
        pickMedian(sortedList,medianIndex)
        return medianRtt
    }

    fun pickMedian(sortedList:List<RenvoDexStore>,midIndex:Int){
        var i = midIndex
        // Steps toward faster entries until one is below 999; if none is, index 0's IP and RTT
        // remain.
        while (-1 < i) {
            val avg = sortedList[i]
            medianIp = avg.ip
            medianRtt = avg.avgRTT
            if(medianRtt<999) break
            i--
        }
    }

    class PingAvgComparator : Comparator<RenvoDexStore> {
        override fun compare(o1: RenvoDexStore, o2: RenvoDexStore): Int {
            return compareValues(o1.avgRTT, o2.avgRTT)
        }
    }
}

/** The zone's ping stores, in the call form the network check uses. */
fun GameZonePingStore.getPingStoreList(): List<RenvoDexStore> = pingStoreList
