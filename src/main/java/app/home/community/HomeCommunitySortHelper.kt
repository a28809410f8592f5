/*
 * Collects recently clicked community ids with click times and uploads them to the server in
 * batches. saveCommunityOptTime records an entry and reschedules pushRunnable, which calls
 * pushCommunityOpt to snapshot, clear and send the list in a coroutine. Back on the main thread, a
 * failed send restores its entries. The requesting flag limits uploads to one at a time, and
 * lastSaveTime drives the 30-second cooldown.
 */
package app.home.community

import log.Logger
import app.rpc.WebExtCall
import app.util2.ThreadUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pelbevio.nano.WebExt.CommunityLatestClickSort
import pelbevio.nano.WebExt.RecordCommunityLatestClickSortReq

class HomeCommunitySortHelper {

    companion object {}

    /**
     * Set from the start of a send until its result is handled; a push arriving meanwhile returns
     * early and leaves the list as it is.
     */
    private var requesting = false
    private var lastSaveTime = 0L
    private val sortGroups = arrayListOf<CommunityLatestClickSort>()

    //触发sortGroups更新，冷却30s同步一次到服务器
    fun pushCommunityOpt() {
        // Stamped even when the push returns early, so a click within the next 30 seconds still
        // gets the full delay.
        lastSaveTime = System.currentTimeMillis()
        if (requesting) {
            Logger.warn(
                "HomeCommunitySortHelper",
                "pushCommunityOpt return, cause http is requesting"
            )
            return
        }
        requesting = true
        // Snapshot then clear, so clicks made during the request collect in a fresh list.
        val reqList = sortGroups.toTypedArray()
        sortGroups.clear()
        Logger.info(
            "HomeCommunitySortHelper",
            "pushCommunityOpt sortGroups:${sortGroups.size}, reqList:${reqList.size}"
        )
        GlobalScope.launch {
            val request = RecordCommunityLatestClickSortReq().apply {
                list = reqList
            }
            val response = WebExtCall.RecordCommunityLatestClickSortCall(
                request
            ).awaitResponse()
            // The list and the flag are only touched on the main thread, where clicks add to them.
            ThreadUtil.post {
                //失败状态下，恢复对应cid下的sortGroups，如果sortGroup已经有新的，则不恢复
                if (!response.isSuccess) {
                    for (list in reqList) {
                        // A failed entry is put back unless a newer one for the same community was
                        // added meanwhile; for example, sent ts 100 against a new ts 200 keeps
                        // only the new entry.
                        sortGroups.firstOrNull { it.communityId == list.communityId && list.ts < it.ts }
                            .let {
                                if (it == null) {
                                    Logger.info(
                                        "HomeCommunitySortHelper",
                                        "pushCommunityOpt isSuccess:${response.isSuccess}, backup:${list}"
                                    )
                                    sortGroups.add(list)
                                }
                            }
                    }
                }
                requesting = false
                Logger.info(
                    "HomeCommunitySortHelper",
                    "pushCommunityOpt isSuccess:${response.isSuccess}"
                )
            }
        }
    }

    fun reset() {
        Logger.info("HomeCommunitySortHelper", "reset")
        sortGroups.clear()
        requesting = false
        lastSaveTime = 0L
    }

    //记录最近访问的社团id，且最多每30秒请求一次
    fun saveCommunityOptTime(communityId: Int?) {
        if ((communityId ?: 0) <= 0) {
            Logger.warn("HomeCommunitySortHelper", "saveCommunityOptTime return, cause communityId:$communityId")
            return
        }
        val currentTime = System.currentTimeMillis()
        // Keeps one entry per community, so a repeat click only refreshes its timestamp.
        sortGroups.firstOrNull {
            communityId != null && it.communityId == communityId
        }.let {
            if (it != null) {
                it.ts = System.currentTimeMillis()
            } else {
                val optTag = CommunityLatestClickSort().apply {
                    this.communityId = communityId!!
                    ts = currentTime
                }
                sortGroups.add(optTag)
            }
        }
        //触发时间近，进行时间校正，确保冷却完成一次同步到后台，时间外立即触发同步
        var delay = 0L
        // Example: a push at 0 s followed by a click at 10 s gives a 30 s delay, so the next push
        // runs at 40 s; a click at 45 s pushes at once.
        if ((currentTime - lastSaveTime) < 30 * 1000) {
            delay = 30 * 1000L // 冷却30s同步一次
        }
        Logger.info(
            "HomeCommunitySortHelper",
            "saveCommunityOptTime communityId:$communityId, currentTimeMillis:$currentTime, pushDelay:$delay"
        )
        // Cancelling the pending runnable first means a burst of clicks leads to one push.
        ThreadUtil.removeCallbacks(0, pushRunnable)
        ThreadUtil.postDelayed(pushRunnable, delay)
    }

    /**
     * One shared instance, so removeCallbacks matches the runnable that was posted.
     */
    private val pushRunnable = Runnable {
        pushCommunityOpt()
    }

}
