/*
 * Declares the stream player contract: status queries, starting, pausing, resuming and stopping,
 * volume and mute, seeking, looping, snapshots, and attaching a render view and play listener.
 * startPlay returns an Int result code, which BaseMediaPlayerProxy sets to 0 or -1.
 */
package media.player

import app.common.enums.PlayerState
import app.fragment.callback.IBitmapListener
import app.fragment.callback.IVideoListener
import com.talmero.pcgo.liveview.player.ijk.RenderView
import live.player.LiveEntry

/**
 * Describe: 定义一套可用于实现流播放的Proxy
 */
interface MediaPlayerProxy {

    fun getStatus(): PlayerState

    fun isPlayingStatus(): Boolean

    // 设置静音
    fun setMute(mute: Boolean)

    // 视频循环播放
    fun setLooping(isLoop: Boolean)

    // 根据进度播放
    fun seekTo(progress: Float)

    // 截屏
    fun takeSnapshot(snapshotListener: IBitmapListener?)

    // 获取视频时长
    fun getDuration(): Long

    // 清除资源
    fun release()

    // 视频播放的监听
    fun setPlayListener(listener: IVideoListener?)

    fun isPlaying(): Boolean

    // 设置用于渲染视频的View
    fun setRenderView(renderView: RenderView?)

    // 播放视频
    fun startPlay(liveEntry: LiveEntry): Int

    fun getCurrentPosition(): Long

    fun stopPlay(isNeedClearLastImg: Boolean)

    fun pause()

    fun resume()

    /**
     * 设置音量
     * @param percent: [0-100]
     */
    fun setVolume(percent: Float)
}
