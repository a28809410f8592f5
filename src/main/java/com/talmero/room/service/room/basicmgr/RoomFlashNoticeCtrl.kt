/*
 * Turns game-result broadcasts into a queue of flash notices for the room's top banner. Notices
 * come from push messages with id 1800111 and from robot entries built from dynamic config. Each
 * one goes through addNotice, which filters it, re-sorts the queue, caps it at 100 and tells the
 * registered FlashNoticePlayListener to play. The listener then takes notices one at a time
 * through poll(). Robot notices wait in their own queue and are released one per randomized delay
 * by a self-rescheduling runnable, which is restarted whenever a ConfigUpdateEvent arrives.
 */
package com.talmero.room.service.room.basicmgr

import log.Logger
import app.util2.ThreadUtil
import json.FriendBeanJsonCodec
import language.LanguageInitializer
import config.ConfigUpdateEvent
import android.content.Context
import android.view.View
import androidx.annotation.Keep
import app.config.AppComponent as IAppService
import com.talmero.room.widget.flash.RoomFlashNoticeContainer
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.connect.PushListener
import com.dalvenix.core.connect.TransmitService
import com.dalvenix.core.service.ServiceManager
import roomapi.IRoomFlashNoticeCtrl
import app.config3.AppLogger
import flashnotice.FlashNoticePlayListener
import app.user.ctrl.UserService2
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.CopyOnWriteArrayList
import pelbevio.nano.ActivityExt.BroadcastH5GameResultInfo

/**
 * Des: 房间顶部轮播XX赢得...砖控制类
 */
class RoomFlashNoticeCtrl: PushListener, IRoomFlashNoticeCtrl {
    companion object {
        private const val TAG = "RoomFlashNoticeCtrl"
    }

    /**
     * Holds only one listener at a time; registering a different one replaces it.
     */
    private var listener: FlashNoticePlayListener? = null
    /**
     * Sorted display queue, own notices first, at most 100 entries. It is copy-on-write because
     * push, robot and poll calls can touch it from different call sites.
     */
    private val noticeQueue = CopyOnWriteArrayList<BroadcastH5GameResultInfo>()
    /**
     * Display type of the current listener (1 or 2, as described in registerPlayListener). With
     * type 2, addNotice rejects notices whose msgType is 1.
     */
    private var mDisplayNoticeType = 2//默认Server房
    /**
     * Base robot delay in seconds, overwritten from the switch config each time robot notices are
     * built.
     */
    private var robotInterval = 60

    /**
     * Pending robot notices; while it is non-empty, addRobotNotice refuses to rebuild it.
     */
    private var mRobotNoticeQueue = CopyOnWriteArrayList<BroadcastH5GameResultInfo>()
    private val mRobotNoticeRunnable = Runnable {
        runRobotNotice()
    }

    /**
     * Push registration and event-bus registration both happen here, so a new instance starts
     * receiving notices as soon as it is constructed.
     */
    init {
        Logger.info(TAG, "init", 67, "_RoomFlashNoticeCtrl.kt")
        registerPush()
        AppLogger.registerSafely(this)
    }

    /**
     * Moves one robot notice into the display queue per run and re-arms only while more remain, so
     * the robot queue drains one entry per interval and then stops.
     */
    private fun runRobotNotice() {
        mRobotNoticeQueue.removeFirstOrNull()?.let {
            Logger.info(TAG, "mRobotNoticeRunnable", 54, "_RoomFlashNoticeCtrl.kt")
            addNotice(it)
            if (mRobotNoticeQueue.isNotEmpty())
                startRobotTask()
        } ?: let {
            Logger.warn(TAG, "mRobotNoticeRunnable error, cause RobotConfigs.isEmpty:" + mRobotNoticeQueue.isEmpty(), 62, "_RoomFlashNoticeCtrl.kt")
        }
    }

    private fun registerPush() {
        TransmitService.getInstance().addProtoWatcher(
                this, 1800111, BroadcastH5GameResultInfo::class.java)
    }

    /**
     * Clears only when the caller is the current listener, so a view that is going away cannot
     * detach a newer one.
     */
    override fun unregisterPlayListener(listener: FlashNoticePlayListener) {
        if (this.listener == listener) {
            this.listener = null
        }
    }

    override fun registerPlayListener(noticeType: Int, listener: FlashNoticePlayListener) {
        //noticeType:1：房间显示控制器，展示Room类型数据，2：主Server房Server类型数据
        Logger.info(TAG, "registerPlayListener displayNoticeType:$noticeType", 208, "_RoomFlashNoticeCtrl.kt")
        // Re-registering the same listener keeps the type and the queue as they are and only
        // triggers playback.
        if (this.listener == listener) {
            playNotice()
        } else {
            mDisplayNoticeType = noticeType
            this.listener = listener
            // When switching to type 2, already queued notices with any msgType other than 2 are
            // dropped, so the queue matches what addNotice would now accept.
            if (mDisplayNoticeType == 2) {
                val roomDesNoticeList = ArrayList<BroadcastH5GameResultInfo>()
                for (infos in noticeQueue) {
                    if (infos.msgType == 2) {
                        roomDesNoticeList.add(infos)
                    }
                }
                noticeQueue.clear()
                noticeQueue.addAll(roomDesNoticeList)
            }
            playNotice()
        }
    }

    override fun createView(context: Context, noticeType: Int, isInterceptTouchEvent: Boolean): View {
        return RoomFlashNoticeContainer(context, noticeType, isInterceptTouchEvent)
    }

    /**
     * Rejects a notice unless its langList has the current language and its clientList has 1. With
     * display type 2 it also rejects msgType 1. A notice that passes is inserted, the whole queue
     * is re-sorted, and the listener is notified.
     */
    internal fun addNotice(notice: BroadcastH5GameResultInfo) {
        val instanceName = LanguageInitializer.currentLanguage()
        if (!notice.langList.contains(instanceName)) {
            Logger.warn(TAG, "addNotice return, cause inst contains $instanceName", 91, "_RoomFlashNoticeCtrl.kt")
            return
        }
        if (!notice.clientList.contains(1)) {
            Logger.warn(TAG, "addNotice return, cause not android push", 96, "_RoomFlashNoticeCtrl.kt")
            return
        }
        if (mDisplayNoticeType == 2 && notice.msgType == 1) {
            Logger.warn(TAG, "addNotice return, cause HGMT_Server cant receiver HGMT_Room msg", 101, "_RoomFlashNoticeCtrl.kt")
            return
        }

        noticeQueue.add(notice)
        Logger.info(TAG, "addNotice noticeQueue.size:" + noticeQueue.size + ", notice:" + notice, 106, "_RoomFlashNoticeCtrl.kt")
        //自己的排在最前，其余按winGold降序，再按createTime降序
        val tempList = noticeQueue.toMutableList()
        // Example: own notice with 100 gold comes before another user's with 500. Among other
        // users, 500 gold comes before 300. At equal gold, the larger createTime comes first.
        tempList.sortWith { o1, o2 ->
            when {
                isCurrentUser(o1.userId) && !isCurrentUser(o2.userId) -> -1//自己
                !isCurrentUser(o1.userId) && isCurrentUser(o2.userId) -> 1//自己
                o1.winGold < o2.winGold -> 1
                o1.winGold > o2.winGold -> -1
                o1.createTime < o2.createTime -> 1
                o1.createTime > o2.createTime -> -1
                else -> 0
            }
        }
        // The queue is replaced wholesale, so anything sorted past position 100 is discarded for
        // good.
        noticeQueue.clear()
        if (tempList.size > 100) {//超过100个保留前100个
            noticeQueue.addAll(tempList.subList(0, 100))
        } else {
            noticeQueue.addAll(tempList)
        }
        playNotice()
    }

    /**
     * Reads the switch and robot list from dynamic config and builds one notice per robot entry.
     * These notices have msgType 2, a single fixed language code, showSeconds 2 and the current
     * time. Parse errors are caught and logged, and nothing is scheduled.
     */
    fun addRobotNotice() {
        try {
            val robotSwitchJson = ServiceManager.getService(IAppService::class.java).dyConfigCtrl.getString("wheel_disc_robot_switch", "")
            val robotConfigJson = ServiceManager.getService(IAppService::class.java).dyConfigCtrl.getString("wheel_disc_robot_config", "")
            val robotSwitch = FriendBeanJsonCodec.fromJson(robotSwitchJson, WheelDiscRobotSwitch::class.java)
            val robotConfigs = FriendBeanJsonCodec.fromJsonList(robotConfigJson, WheelDiscRobotConfig::class.java)
            // Skips the rebuild while earlier robot notices are still pending, so config updates
            // never stack duplicate robot batches.
            if (!robotSwitch.isOpen || robotConfigs.isEmpty() || mRobotNoticeQueue.isNotEmpty()) {
                Logger.warn(TAG, "addRobotNotice return, cause isOpen:${robotSwitch.isOpen} || config.isEmpty:${robotConfigJson.isEmpty()}", 169, "_RoomFlashNoticeCtrl.kt")
                return
            }
            Logger.info(TAG, "addRobotNotice robotSwitch:$robotSwitch, robotConfigs:$robotConfigs", 172, "_RoomFlashNoticeCtrl.kt")
            robotConfigs.forEach {
                val info = BroadcastH5GameResultInfo()
                info.userName = it.user_name
                info.gameName = it.game_name
                info.userIcon = it.user_icon
                info.winGold = it.gold
                info.msgType = 2
                info.showSeconds = 2
                info.langList = arrayOf("id")
                info.createTime = System.currentTimeMillis()
                mRobotNoticeQueue.add(info)
            }
            robotInterval = robotSwitch.interval
            startRobotTask()
        } catch (e: Exception) {
            Logger.error(TAG, "addRobotNotice error:$e", 192, "_RoomFlashNoticeCtrl.kt")
        }
    }

    override fun isEmpty(): Boolean {
        return noticeQueue.isEmpty()
    }

    override fun onPush(msg: Int, message: MessageNano?, context: MutableMap<String, String>?) {
        if (msg == 1800111) {
            Logger.info(TAG, "onPush", 82, "_RoomFlashNoticeCtrl.kt")
            addNotice(message as BroadcastH5GameResultInfo)
        }
    }

    /**
     * Removes the head, which is the highest-ranked notice. Returns null on an empty queue.
     */
    override fun poll(): BroadcastH5GameResultInfo? {
        synchronized(noticeQueue) {
            return if (isEmpty()) {
                null
            } else {
                noticeQueue.removeAt(0)
            }
        }
    }

    private fun isCurrentUser(userId: Long) = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId == userId

    private fun playNotice() {
        listener?.play()
    }

    /**
     * Example: interval 60 gives a random delay of 30 to 90 seconds, that is 30000 to 90000 ms.
     */
    private fun startRobotTask() {
        //在配置间隔基础上随机浮动±30秒
        val randomTime = (robotInterval + (0..60).random() - 30) * 1000L
        Logger.info(TAG, "startRobotTask randomInterval:$randomTime", 198, "_RoomFlashNoticeCtrl.kt")
        // Removing first means only one robot runnable is ever pending, even when both
        // runRobotNotice and addRobotNotice schedule it.
        ThreadUtil.removeCallbacks(0, mRobotNoticeRunnable)//先移除、防止重复添加
        ThreadUtil.postDelayed(mRobotNoticeRunnable, randomTime)
    }

    @Subscribe
    fun onConfigChange(event: ConfigUpdateEvent) {
        addRobotNotice()
    }

    /**
     * Defaults apply when the JSON leaves out a field: closed, 60-second interval.
     */
    @Keep
    data class WheelDiscRobotSwitch(val isOpen: Boolean = false, val interval: Int = 60)

    @Keep
    data class WheelDiscRobotConfig(val user_icon: String, val user_name: String, val game_name: String, val gold: Int)
}
