/*
 * Plays live media through a TextureMediaPlayer wrapping an AndroidMediaPlayer, which is built in
 * init, started once preparation finishes and released when stopped; the surface is always kept.
 */
package app.live.player

import log.Logger
import app.common.enums.PlayerState
import media.player.BaseMediaPlayerProxy
import tv.danmaku.ijk.media.player.AndroidMediaPlayer
import tv.danmaku.ijk.media.player.TextureMediaPlayer

class LiveMediaPlayer @JvmOverloads constructor(autoStartWhenPrepared: Boolean = true) : BaseMediaPlayerProxy(autoStartWhenPrepared) {

    private val autoStartWhenPrepared: Boolean


    override fun shouldKeepSurface(): Boolean {
        return true
    }

    override fun onStopped() {
        Logger.i("LiveMediaPlayer", "tryRelease hashCode=" + mediaPlayer?.hashCode(), 29, "_LiveMediaPlayer.kt")
        // Requires mediaPlayer to be non-null; it is set to null right after release, so this hook
        // must not run twice without a new player in place.
        mediaPlayer!!.release()
        mediaPlayer = null
    }

    override fun onPrepareFinished() {
        Logger.i("LiveMediaPlayer", "handlePlayerStart,hashCode=" + mediaPlayer?.hashCode(), 35, "_LiveMediaPlayer.kt")
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
        // PLAYING is set even when mediaPlayer is null and start was skipped.
        mPlayerState = PlayerState.PLAYING
    }

    companion object {
    }

    init {
        this.autoStartWhenPrepared = autoStartWhenPrepared
        mediaPlayer = TextureMediaPlayer(AndroidMediaPlayer())
        Logger.i("LiveMediaPlayer", "mediaPlayerHashCode=" + (mediaPlayer?.hashCode() ?: 0), 25, "_LiveMediaPlayer.kt")
    }

}
