/*
 * Reads and sets the media stream volume as a percentage of its maximum through AudioManager. It
 * keeps a muted flag that follows the last percent set.
 */
package app.util2

import android.content.Context
import android.media.AudioManager

// 调节Android系统音量的类
class VolumeController(context: Context) {

    companion object

    // 系统内置的audioManager
    private val audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    // 媒体音量最大值
    private val maxVolume: Int =
        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    // 静音判断的标志
    var muted: Boolean
        private set

    // 当前音量百分比
    fun getVolumePercent(): Int {
        // Integer math truncates: with a maximum of 15 and a level of 7, 700 / 15 gives 46.
        return (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / maxVolume)
    }

    //上一次音量值
    var lastVolume = 0
        private set

    fun setVolumePercent(volume: Int) {
        if (volume in 0..100) {
            val orgVolume = (volume * maxVolume) / 100.0f
            val realVolume = orgVolume.toInt()
            val curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            if (realVolume != curVolume) { //如果变化了。
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, realVolume, 0)
            } else if (orgVolume != realVolume.toFloat()) {
                //如果取整后的新值和旧值相等，但原值不相等。强制转换产生的Truncate
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, realVolume + 1, 0)
            }
            muted = volume == 0
        }
    }

    /**
     * The starting values come from the current volume; lastVolume is set only here.
     */
    init {
        val curPercent = getVolumePercent()
        muted = curPercent == 0
        lastVolume = curPercent
    }
}
