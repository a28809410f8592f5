/*
 * Autoplays home-page game videos in a RecyclerView: startVideo scans the visible positions in
 * ascending order and starts the first fully visible item, and stopVideo asks the item at the
 * remembered position to stop. Only item roots that implement VideoPlayback take part, and
 * canStartVideo decides full visibility. startedPosition is set by tryPlayVideoView and cleared by
 * tryStopVideoView, and it keeps a single item playing: the lowest fully visible one.
 */
package live.video.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.braroria.VideoPlayback
import app.report.ReportHub
import com.talmero.pcgo.common.R
import com.talmero.pcgo.extras.api.crash.MemInfoLogUtils
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import log.Logger
import ui.helper.ToastUtils
import app.util.NetworkUtils

/**
 * 主页场景: 游戏视频列表， 显示的时候播放视频
 */
class HomeModuleVideoHelper : BaseVideoHelper() {
    private var startedPosition = RecyclerView.NO_POSITION // 已经播放的position
    private var hasShownNetworkTip = false // 网络提醒只提醒一次

    /**
     * Unless isForceStop is true, the playing item keeps playing while it is still fully visible.
     */
    override fun stopVideo(isForceStop: Boolean) {
        if (startedPosition == RecyclerView.NO_POSITION) {
            Logger.debug(TAG, "stopVideo return, cause startedPos == NO_POSITION")
            return
        }
        val layoutManager = getLinearLayoutManager()
        if (layoutManager != null) {
            tryStopVideoView(layoutManager.findViewByPosition(startedPosition), isForceStop)
        } else {
            Logger.error(TAG, "stopVideo error, cause layoutManager is null")
        }
    }

    override fun startVideo() {
        // Low-end devices get no autoplay at all.
        if (MemInfoLogUtils.isLowDevice()) {
            Logger.debug(TAG, "isLowDevice startVideo return")
            return
        }
        var layoutManager = getLinearLayoutManager()

        if (layoutManager != null) {
            // On an empty list both calls return NO_POSITION (-1), so the range is -1..-1 and the
            // pos < 0 check skips it.
            val startPos = layoutManager.findFirstVisibleItemPosition()
            val endPos = layoutManager.findLastVisibleItemPosition()

            Logger.debug(TAG, "startVideo (position in $startPos..$endPos)")
            // 逐个检查可见范围内的视图
            for (pos in startPos..endPos) {
                if (pos < 0) {
                    Logger.debug(TAG, "startVideo pos:$pos continue, cause position < 0")
                    continue
                }

                val itemContainer = layoutManager.findViewByPosition(pos)
                Logger.debug(TAG, "itemContainer=${itemContainer}")

                // Ascending order lets the lowest fully visible item win: with positions 2..4
                // visible and items 2 and 3 fully shown, 2 starts and sets startedPosition to 2,
                // then 3 sees 2 < 3 and is paused.
                tryPlayVideoView(itemContainer, pos)
                if (pos == endPos) {
                    break
                }
            }
        } else {
            Logger.error(TAG, "startVideo error, cause layoutManager is null")
        }
    }

    /**
     *  判断itemContainer是否完整的完全显示在可视区域
     */
    fun canStartVideo(itemContainer: View): Boolean {
        val rect = Rect()
        // The rect is clipped to the on-screen part, so its height equals the view height only
        // when no row is cut off; the height > 0 check rejects views not yet laid out.
        itemContainer.getGlobalVisibleRect(rect)

        Logger.debug(TAG, "canStartVideo rect:" + rect.height() + " view.height:" + itemContainer.height)
        return rect.height() == itemContainer.height && itemContainer.height > 0
    }

    /**
     * Returns true only when this call starts playback; a non-VideoPlayback view, a later position
     * than the playing one, an already playing item or a partly hidden item gives false.
     */
    fun tryPlayVideoView(itemContainer: View?, position: Int): Boolean {
        if (itemContainer !is VideoPlayback) {
            Logger.error(TAG, "tryPlayVideoView startVideo pos:$position return, cause itemRootView isnt IVideoPlayListener")
            return false
        }

        // 可以播放
        if (canStartVideo(itemContainer)) {
            if (startedPosition != RecyclerView.NO_POSITION && startedPosition < position) {
                // 更靠前的位置已在播放，停止当前
                itemContainer.setPlaying(false)
                Logger.debug(TAG, "tryPlayVideoView startVideo pos:$position return, and stop video, cause mStartPos($startedPosition) != NO_POSITION")
                return false
            }

            // 已在播放则不重复启动
            if (itemContainer.isPlaying()) {
                Logger.warn(TAG, "tryPlayVideoView startVideo pos:$position return, cause isStartedPlay")
                return false
            }

            // 上报视频模块展示
            ServiceManager.getService(ReportHub::class.java).report("dy_home_video_module_show")

            Logger.info(TAG, "tryPlayVideoView final startVideo pos:$position ")
            itemContainer.setPlaying(true)

            startedPosition = position

            // Shown at most once per helper instance, and only if the device is off Wi-Fi when
            // playback starts.
            if (!NetworkUtils.isWifi(BaseApp.gContext) && !hasShownNetworkTip) {
                ToastUtils.showResId(R.string.w0)
                hasShownNetworkTip = true
            }

            return true
        } else {
            Logger.info(TAG, "tryPlayVideoView startVideo pos:$position check, cant start video, stop")
            // A partly hidden item is paused here, but startedPosition is left unchanged.
            itemContainer.setPlaying(false)
        }
        return false
    }

    fun tryStopVideoView(itemContainer: View?, isForceStop: Boolean){
        if (itemContainer !is VideoPlayback) {
            Logger.info(TAG, "stopVideo is not IVideoPlayListener")
            if (itemContainer == null) {
                startedPosition = RecyclerView.NO_POSITION
            }
            return
        }
        // 播放状态下可播放判断
        if (canStartVideo(itemContainer) && !isForceStop) {
            return
        }

        Logger.infoFormat(TAG, "tryStopVideoView currentPlayVideo mStartPos=%d", startedPosition)

        // Cleared before pausing, so the next startVideo scan can start any fully visible item.
        startedPosition = RecyclerView.NO_POSITION
        itemContainer.setPlaying(false)
    }

    companion object {
        private const val TAG = "HomeModuleVideoHelper"
    }
}
