/*
 * Receives live-room listener callbacks, queues each one on a handler, and on that handler's
 * thread drives a LiveSession and a LiveSceneStrategy. A join copies the ChannelBuilder into the
 * session, and then switchStrategy picks a strategy from the room's base info, the on-chair flag
 * and the enter-later flag. Later callbacks update the session where needed and pass the event to
 * the current strategy. Leaving tells the strategy, resets the session and drops the strategy, so
 * the next join starts fresh.
 */
package live.room

import android.os.Handler
import app.live.strategy.AsNeededOnChairStrategy
import app.live.strategy.AsNeededViewerStrategy
import app.live.strategy.GameHaimaStrategy
import app.live.strategy.GameOnChairStrategy
import app.live.strategy.GameViewerStrategy
import app.live.strategy.LiveSceneStrategy
import app.live.strategy.NormalRoomStrategy
import app.util2.ThreadUtil
import com.dalvenix.core.service.ServiceManager
import log.Logger
import liveservice.ChannelBuilder
import live.LiveManager
import liveservice.LiveRoomListener
import live.LiveService.JoinCallback
import room.DyRoomService as RoomService
import livesession.LiveSession

/**
 * 直播场景统一控制器：
 * 接收回调 -> 切换/驱动 Strategy
 */
class LiveRoomController(
    private val manager: LiveManager,
    private val liveSession: LiveSession
) : LiveRoomListener {

    /**
     * Every listener callback is posted here, so session and strategy changes run one at a time,
     * in posting order, on the looper that ThreadUtil.getLooper(0) returns.
     */
    private val mHandler = Handler(ThreadUtil.getLooper(0))

    /**
     * The strategy is null before the first join and after leaveRoom; while it is null, every
     * notify method does nothing.
     */
    private var strategy: LiveSceneStrategy? = null

    override fun onEnterRoom(enterLater: Boolean, channelBuilder: ChannelBuilder, joinCallback: JoinCallback) {
        Logger.infoFormat("LiveService", "onEnterRoom(roomId:%s,isBroadcaster:%b,roomType:%s)",
            arrayOf(channelBuilder.getRoomId(), channelBuilder.isBroadcaster(), channelBuilder.getRoomType()),
            85, "_LiveRoomCtrl.kt")

        // The join is queued rather than run inline, so it sees the session state left by
        // callbacks that were queued earlier.
        mHandler.run { postToMain{
            applyJoin(
                joinCallback = joinCallback,
                channelBuilder = channelBuilder,
                enterLater = enterLater
            )
        } }
    }

    override fun onLeaveRoom() {
        mHandler.run { postToMain {  leaveRoom() } }
    }

    /**
     * The log reads the strategy on the caller's thread, before the queued work runs, so the
     * logged name can differ from the one that gets the event.
     */
    override fun onCdnShow(show: Boolean) {
        Logger.info("LiveService", "onCdnShow($show) mSceneStrategy:${strategy?.getStrategyName()}",
            146, "_LiveRoomCtrl.kt")

        mHandler.run { postToMain {  notifyCdnShow(show) } }
    }

    override fun onChannelPush(open: Boolean) {
        Logger.info("LiveService", "onChannelPush : $open , mSceneStrategy:${strategy?.getStrategyName()}",
            177, "_LiveRoomCtrl.kt")

        mHandler.run { postToMain { notifyChannelPush(open) } }
    }

    override fun onSceneReady() {
        mHandler.run { postToMain {  notifyReady() } }
    }

    override fun onSceneDetached() {
        mHandler.run { postToMain {  notifyLeave() } }
    }

    override fun onOnChairChanged(isOnChair: Boolean) {
        mHandler.run { postToMain { applyOnChair(isOnChair) } }
    }

    /**
     * Compares exact runtime classes, so a subclass of clazz does not match; it returns false when
     * no strategy is set.
     */
    fun isStrategyOf(clazz: Class<out LiveSceneStrategy>): Boolean {
        return strategy != null && strategy?.javaClass == clazz
    }

    /**
     * The room info is read fresh on each call, while enter-later comes from the session, so
     * applyJoin must store it first.
     */
    fun switchStrategy(isOnChair: Boolean) {
        val isLiveGame = ServiceManager.getService(RoomService::class.java).roomBaseProxyCtrl().getRoomBaseInfo().isLiveRoom()
        val isHaiMa = ServiceManager.getService(RoomService::class.java).roomBaseProxyCtrl().getRoomBaseInfo().isMobileGame()
        val isEnterLater = liveSession.isEnterLater()

        Logger.info(
            "LiveService",
            "switchStrategy isOnChair:$isOnChair isLiveGame:$isLiveGame ,enterLater : $isEnterLater",
            31,
            "_LiveRoomCtrl.kt"
        )

        // Cases are tried in order: a non-live-game room always gets NormalRoomStrategy, whatever
        // the chair state. For example, a live game that is not Haima, with isOnChair true and
        // enter-later true, gets AsNeededOnChairStrategy.
        strategy = when {
            !isLiveGame -> {
                // An early return keeps the current instance untouched and also skips the result
                // log below.
                if (isStrategyOf(NormalRoomStrategy::class.java)) return
                NormalRoomStrategy(manager)
            }

            isHaiMa -> {
                if (isStrategyOf(GameHaimaStrategy::class.java)) return
                GameHaimaStrategy(manager)
            }

            isOnChair -> {
                if (isStrategyOf(if (isEnterLater) AsNeededOnChairStrategy::class.java else GameOnChairStrategy::class.java)) return
                if(isEnterLater){
                    AsNeededOnChairStrategy(manager)
                }else{
                    GameOnChairStrategy(manager)
                }
            }

            else -> {
                if (isStrategyOf(if (isEnterLater) AsNeededViewerStrategy::class.java else GameViewerStrategy::class.java)) return
                if(isEnterLater){
                    AsNeededViewerStrategy(manager)
                }else{
                    GameViewerStrategy(manager)
                }
            }
        }

        // ★ 只打印最终结果
        Logger.info(
            "LiveService",
            "switchStrategy ${strategy?.getStrategyName()}",
            70,
            "_LiveRoomCtrl.kt"
        )
    }

    // ---------- 内部方法 ----------

    private fun notifyCdnShow(show: Boolean) {
        strategy?.onCdnShow(show)
    }

    /**
     * The session flag is set before the switch, and onChairChange then goes to whichever strategy
     * is current, whether newly built or kept.
     */
    private fun applyOnChair(isOnChair: Boolean) {
        liveSession.setOnChair(isOnChair)
        switchStrategy(isOnChair)
        strategy?.onChairChange()
    }

    private fun notifyChannelPush(open: Boolean) {
        // The session is updated before the strategy hears of it, so the strategy can read the new
        // push state from the session.
        liveSession.setChannelPush(open)
        strategy?.onChannelPush(open)
    }

    /**
     * Every session field, including enter-later, must be set before switchStrategy runs, because
     * the switch reads enter-later and the on-chair value from the session.
     */
    private fun applyJoin(joinCallback: JoinCallback, channelBuilder: ChannelBuilder, enterLater: Boolean) {
        liveSession.setJoinCallback(joinCallback)
        liveSession.setRoomId(channelBuilder.getRoomId())
        // The broadcaster flag becomes the initial on-chair state that chooses the strategy below.
        liveSession.setOnChair(channelBuilder.isBroadcaster())
        liveSession.setRoomType(channelBuilder.getRoomType())
        liveSession.setUserId(channelBuilder.getUserId())
        liveSession.setAppId(channelBuilder.getAppId())
        liveSession.setToken(channelBuilder.getToken())

        liveSession.setEnterLater(enterLater)
        switchStrategy(liveSession.isOnChair())
        strategy?.onEnterRoom()
    }

    /**
     * A ready scene is passed on as onHalfLeaveRoom; a detached scene is passed on as
     * onResumeEnterRoom.
     */
    private fun notifyReady() {
        strategy?.onHalfLeaveRoom()
    }

    /**
     * The strategy is told first so it can still read the session before reset; clearing it
     * afterwards makes the next switchStrategy always build a new instance.
     */
    private fun leaveRoom() {
        strategy?.onLeaveRoom()
        liveSession.reset()
        strategy = null
    }

    private fun notifyLeave() {
        strategy?.onResumeEnterRoom()
    }

    /**
     * The name aside, this posts to mHandler, so work runs on that handler's looper.
     */
    fun postToMain(r: Runnable) {
        mHandler.post(r)
    }
}
