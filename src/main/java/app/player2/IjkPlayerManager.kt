/*
 * Pools shared LiveIjkPlayer instances and hands them to listeners that ask for a player. Requests
 * and pool changes go through a main-looper Handler, so queueing, handing out and trimming run one
 * message at a time in posting order. A purchase pass gives an IDLE pooled player to the oldest
 * waiting listener, or creates a new player while the pool is below PlayerHelper's max count.
 * Players report state through onPlayerStatusChanged. IDLE starts another purchase pass, and IDLE
 * or PLAYING schedules a delayed trim that keeps one idle player.
 */
package app.player2

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.common.enums.PlayerState
import app.player.PlayerListener
import live.player2.LiveIjkPlayer
import media.player.MediaPlayerProxy
import media.player.PlayerHelper
import log.Logger
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * playerManager
 * 管理视频播放实例对象释放消耗的资源
 * 优点：
 * 1. 避免业务使用处同时初始化太多播放实例对象；
 * 2. 支持回收当前的空闲播放实例，避免重新实例化；
 * 3. 使用前，校验资源使用情况；
 * 4. 支持解决同一时刻，外部同时请求多个播放实例对象，以ijkPlayerCallBackList为资源池，有实例空闲后回调给外界
 * 5. 定时释放多余的实例
 */
class IjkPlayerManager {

    /**
     * 20 * 1000 ms, so the idle trim runs 20 seconds after it is scheduled.
     */
    private val MAX_PLAY_IDLE_TIME = 20 * 1000L

    companion object {

        /**
         * Synchronized lazy init means concurrent first calls still produce one shared manager.
         */
        val instance: IjkPlayerManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IjkPlayerManager()
        }
    }

    /**
     * The message codes are 9999, 9998, 9997 and 9996. They must stay distinct, because the
     * handler dispatches on `what` alone.
     */
    private object Parameters {
        private const val CALLBACK_MESSAGE_CODE = 9999
        //闲置ijkplayer时，释放player msg what
        const val IDLE_CLEAR_MESSAGE = CALLBACK_MESSAGE_CODE
        //申请player msg what
        const val PURCHASE_PLAYER_MESSAGE = CALLBACK_MESSAGE_CODE - 1
        //添加一个回调 to ijkPlayerCallBackList
        const val ADD_READY_CALL_BACK_MESSAGE = CALLBACK_MESSAGE_CODE - 2
        //移除一个回调 from ijkPlayerCallBackList
        const val REMOVE_READY_CALL_BACK_MESSAGE = CALLBACK_MESSAGE_CODE - 3
    }

    /**
     * Removing a player inside tryReleaseIdlePlayer's for loop is allowed, because the
     * CopyOnWriteArrayList iterator walks a snapshot.
     */
    val players: CopyOnWriteArrayList<MediaPlayerProxy> = CopyOnWriteArrayList()
    /**
     * FIFO of listeners waiting for a player; poll serves the oldest first. It is read and changed
     * only from code run by the handler.
     */
    val callbackQueue: LinkedList<PlayerListener> = LinkedList<PlayerListener>()

    /**
     * Returning true marks each message as handled here.
     */
    val handler: Handler = Handler(Looper.getMainLooper()) {
        Logger.info("IJKPlayerManager", "receive message what=" + it!!.what + ",playerSize=" + players.size + ",idleSize=" + getIdlePlayerSize())
        when (it.what) {
            Parameters.IDLE_CLEAR_MESSAGE -> {
                Logger.info("IJKPlayerManager", "receive IDLE_CLEAR_MESSAGE")
                tryReleaseIdlePlayer()
            }
            Parameters.ADD_READY_CALL_BACK_MESSAGE -> {
                val playerCallBack = it.obj as? PlayerListener
                Logger.info("IJKPlayerManager", "receive ADD_READY_CALL_BACK_MESSAGE}")
                // A listener already waiting is not queued a second time.
                playerCallBack?.takeIf { !callbackQueue.contains(playerCallBack) }?.run {
                    Logger.info("IJKPlayerManager", "add callBack hashCode=" + this.hashCode())
                    callbackQueue.add(this)
                }
            }
            Parameters.REMOVE_READY_CALL_BACK_MESSAGE -> {
                val playerCallback = it.obj as? PlayerListener
                Logger.info("IJKPlayerManager", "receive REMOVE_READY_CALL_BACK_MESSAGE}")
                playerCallback?.takeIf { callbackQueue.contains(playerCallback) }?.run {
                    Logger.info("IJKPlayerManager", "remove callBack hashCode=" + this.hashCode())
                    callbackQueue.remove(playerCallback)
                }
            }
            Parameters.PURCHASE_PLAYER_MESSAGE -> {
                Logger.info("IJKPlayerManager", "receive PURCHASE_PLAYER_MESSAGE")
                purchasePlayer()
            }
            else -> {
            }
        }
        true
    }

    /**
     * The add message is posted before the purchase message, so in-order processing lets the
     * purchase pass see this listener. A null callback still triggers a pass, which then returns
     * on an empty queue.
     */
    fun getPlayer(callBack: PlayerListener?) {
        callBack?.takeIf {
            Logger.info("IJKPlayerManager", "acquirePlayer getPlayer callback=" + it.hashCode())
            handler.sendMessage(Message().apply {
                what = Parameters.ADD_READY_CALL_BACK_MESSAGE;
                obj = it
            })
        }

        handler.sendEmptyMessage(Parameters.PURCHASE_PLAYER_MESSAGE)
    }

    /**
     * Each pass serves at most one listener. If the pool is full and nothing is IDLE, the listener
     * stays queued until a player reports IDLE.
     */
    private fun purchasePlayer() {
        //如果接口层没有持有源，则没必要申请player
        if (callbackQueue.size == 0) {
            Logger.warn("IJKPlayerManager", "purchasePlayer ijkPlayerCallBackList.size == 0 return!!")
            return
        }
        //优化：复用空闲的player，避免频繁的new
        val idleIjkPlayer = players.find { it.getStatus() == PlayerState.IDLE }
        idleIjkPlayer?.run {
            Logger.info("IJKPlayerManager", "purchasePlayer getIJKPlayer idleIjkPlayer=" + this.hashCode())
            if (callbackQueue.size > 0) {
                // A reused player stays in players; only the listener leaves the queue.
                callbackQueue.poll()?.run { this.onPlayer(idleIjkPlayer) }
            }
        } ?: run {
            val maxPlayerNum = PlayerHelper.instance.maxPlayerCount
            // Example: with max 3, a pool of 2 creates a third player, and a pool of 3 creates
            // nothing.
            if (players.size < maxPlayerNum) {
                createNewIJKPlayer()
            }
        }
    }

    private fun createNewIJKPlayer() {
        LiveIjkPlayer().also {
            it.playerShare = true
        }.run {
            Logger.info("IJKPlayerManager", "createNewIJKPlayer getIJKPlayer ijkPlayer=" + this.hashCode())
            players.add(this)
            if (callbackQueue.size > 0) {
                // The new player is already in players before it is handed to the listener.
                callbackQueue.poll()?.onPlayer(this)
            }
        }
    }

    fun removeCallback(playerCallback: PlayerListener?) {
        playerCallback?.takeIf { handler.sendMessage(Message().apply { what = Parameters.REMOVE_READY_CALL_BACK_MESSAGE;obj = it }) };
    }

    /**
     * True only with two or more idle players, since one idle player is always kept.
     */
    private fun hasIdlePlayers(): Boolean = getIdlePlayerSize() > 1

    private fun getIdlePlayerSize(): Int {
        var idlePlayerSize = 0
        players.forEach {
            if (it.getStatus() == PlayerState.IDLE) {
                idlePlayerSize += 1
            }
        }
        Logger.debug("IJKPlayerManager", "getIdlePlayerSize =$idlePlayerSize")
        return idlePlayerSize
    }

    /**
     * Example: with 3 idle players, releaseIdlePlaySize is 2, so the first two IDLE players in
     * list order are released and removed, and one is left.
     */
    private fun tryReleaseIdlePlayer() {
        if (hasIdlePlayers()) {
            //只保留1个空闲的player资源
            val idlePlayerSize = getIdlePlayerSize()
            Logger.info("IJKPlayerManager", "tryReleaseIdlePlayer idlePlayerSize=" + idlePlayerSize)
            var releaseIdlePlaySize = idlePlayerSize - 1
            if (releaseIdlePlaySize <= 0) {
                return
            }
            for (idlePlayer in players) {
                if (releaseIdlePlaySize <= 0) {
                    break
                }

                Logger.info("IJKPlayerManager", "tryReleaseIdlePlayer idlePlayer hashCode=" + idlePlayer.hashCode() + ",releaseIdlePlaySize=" + releaseIdlePlaySize)
                if (idlePlayer.getStatus() == PlayerState.IDLE) {
                    releaseIdlePlaySize -= 1;
                    idlePlayer.release()
                    players.remove(idlePlayer)
                }
            }
        }
    }

    private fun trySendIdlePlayerReleaseMessage() {
        if (hasIdlePlayers()) {
            Logger.info("IJKPlayerManager", "trySendIdlePlayerReleaseMessage")
            // Scheduled only while more than one player is idle; the trim itself runs after
            // MAX_PLAY_IDLE_TIME.
            handler.sendEmptyMessageDelayed(Parameters.IDLE_CLEAR_MESSAGE, MAX_PLAY_IDLE_TIME)
        }
    }

    fun onPlayerStatusChanged(status: PlayerState, iVideoPlayer: MediaPlayerProxy) {
        Logger.info("IJKPlayerManager", "notifyPlayerStatusChange iVideoPlayer=" + iVideoPlayer.hashCode() + ",status=" + status)
        // Status changes from players outside this pool are ignored.
        if (!players.contains(iVideoPlayer)) {
            Logger.warn("IJKPlayerManager", "notifyPlayerStatusChange not contains iVideoPlayer")
            return
        }

        when (status) {
            PlayerState.PLAYING -> {
                // Cancelling first and then rescheduling restarts the 20-second countdown from
                // this change.
                if (handler.hasMessages(Parameters.IDLE_CLEAR_MESSAGE)) {
                    Logger.info("IJKPlayerManager", "notifyPlayerStatusChange remove IDLE_CLEAR_MESSAGE")
                    handler.removeMessages(Parameters.IDLE_CLEAR_MESSAGE)
                }
                trySendIdlePlayerReleaseMessage()
            }
            PlayerState.IDLE -> {
                // The player that just became IDLE may be handed to the next queued listener.
                handler.sendEmptyMessage(Parameters.PURCHASE_PLAYER_MESSAGE)
                trySendIdlePlayerReleaseMessage()
            }
            else -> {
            }
        }
    }
}
