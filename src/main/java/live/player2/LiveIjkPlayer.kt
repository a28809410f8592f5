/*
 * Wraps an IjkMediaPlayer for live playback. Construction turns on hardware decoding options, sets
 * start-on-prepared from the constructor flag, and installs the player as a TextureMediaPlayer in
 * the base proxy. Custom messages from the native player are passed on to playListener, and each
 * status change is reported to IjkPlayerManager.
 */
package live.player2

import app.common.enums.PlayerState
import app.config3.AppInfo
import app.player2.IjkPlayerManager
import log.LogPaths
import log.Logger
import media.player.BaseMediaPlayerProxy
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import tv.danmaku.ijk.media.player.TextureMediaPlayer

/**
 * Ijk封装类
 */
class LiveIjkPlayer @JvmOverloads constructor(isAutoStartWhenPrepared: Boolean = true) : BaseMediaPlayerProxy(isAutoStartWhenPrepared) {

    /**
     * Keeps the constructor flag readable after construction; it defaults to true.
     */
    val autoStart = isAutoStartWhenPrepared

    init {
        val logDir = LogPaths.rootPath + LogPaths.logFolder
        Logger.i(TAG, "initPlayer logDir:$logDir", 29, "_LiveIjkPlayer.kt")
        val ijkMediaPlayer = IjkMediaPlayer(logDir)
        // Enables MediaCodec hardware decoding for AVC, with automatic rotation and handling of
        // resolution changes.
        ijkMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1)
        ijkMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-avc", 1)
        ijkMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1)
        ijkMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1)
        // With 0, playback waits for an explicit start once prepared.
        if (isAutoStartWhenPrepared) {
            ijkMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1)
        } else {
            ijkMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0)
        }
        if (AppInfo.isDebug) {
            ijkMediaPlayer?.setLogLevel(IjkMediaPlayer.IJK_LOG_DEBUG)
        }
        player = TextureMediaPlayer(ijkMediaPlayer)
        Logger.i(TAG, "initPlayer ijkMediaPlayer:$ijkMediaPlayer mPlayer:$player this:${this}" + ",isAutoStartWhenPrepared = $isAutoStartWhenPrepared", 57, "_LiveIjkPlayer.kt")
        ijkMediaPlayer?.setOnCaijiMsgListener { what, arg1, extra -> onCaijiMsg(this@LiveIjkPlayer, what, arg1, extra) }

    }


    companion object {
        private const val TAG = "LiveIjkPlayer"

        private fun onCaijiMsg(player: LiveIjkPlayer, what: Int, arg1: Int, extra: ByteArray?) {
            // Does nothing when no playListener is set.
            player.playListener?.onDataReceived(what, arg1, extra!!)
        }


    }

    /**
     * 这个方法是线程安全的。
     */
    @Synchronized
    override fun setPlayerStatus(status: PlayerState) {
        // The base status is set first, so the manager reads the new value through getStatus().
        // @Synchronized keeps concurrent calls from interleaving these two steps.
        super.setPlayerStatus(status)
        IjkPlayerManager.instance.onPlayerStatusChanged(getStatus(), this@LiveIjkPlayer)
    }


}
