/*
 * Builds the top block of a community detail page: the name, an online count with an icon, a media
 * area and a settings button. setData is the entry point. It reads the game session state, fills
 * the media area through initContainerView, sends a one-time show report and wires the settings
 * click. The media area holds either a static image or a muted live preview. Game-enter events
 * received between attach and detach update isGameStateActive and can stop the preview. setPlaying
 * only starts playback while that flag is true, and it always finds the preview by looking inside
 * containerLayout.
 */
package com.talmero.pcgo.home.community.detail

import gameevent.GameEnterState
import gameevent.GameEnterStateChangeEvent
import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelStore
import app.community.CommunityIdWrapper
import app.config3.AppLogger
import app.fragment.callback.IVideoListener
import app.braroria.VideoPlayback
import app.image.ImageLoader
import app.product.AppIdUtil
import app.report.ReportHub
import app.report.ReportParams
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.ViewModelUtils
import util.ReportUtil
import app.util2.ResourceUtil
import click.setClickListener800
import com.appsflyer.AppsFlyerLib
import com.talmero.pcgo.common.liveitem.LiveItemView
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.community.setting.HomeCommunitySettingDialogFragment
import com.talmero.pcgo.home.databinding.HomeCommunityPlayGameImageViewBinding
import com.talmero.pcgo.home.databinding.HomeCommunityPlayBraroRiaViewBinding
import com.talmero.pcgo.home.databinding.HomeCommunityPlaygameViewBinding
import com.talmero.pcgo.liveview.LiveVideoView
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import log.Logger
import game.session.GameService
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.Common.CommunityBase
import pelbevio.nano.Common.LiveStreamItem
import pelbevio.nano.WebExt.CommunityDetail
import pelbevio.nano.WebExt.CommunityGameInformation

/**
 * Also implements VideoPlayback, so an outside caller can start or stop the preview through
 * setPlaying.
 */
public class HomeCommunityPlayGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), VideoPlayback {

    /**
     * Inflated with this view as the parent, so the layout's children are attached to this
     * ConstraintLayout as soon as it is built.
     */
    private val binding: HomeCommunityPlaygameViewBinding = HomeCommunityPlaygameViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * True means the preview may play. It starts true and is overwritten by setData and by
     * game-enter events.
     */
    private var isGameStateActive: Boolean = true
    /**
     * Kept per view instance, so calling setData again on the same view does not send the show
     * report a second time.
     */
    private var hasReportedEntry: Boolean = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLogger.registerSafely(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLogger.unregisterSafely(this)
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread, so the view calls inside the handler run
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public fun onGameEnterStateChangeEvent(event: GameEnterStateChangeEvent) {
        // The states IN_QUEUE, CAN_RETURN and CAN_ENTER block playback and stop any running
        // preview. Any other state allows playback again but does not restart it; that needs a
        // later setPlaying(true) or initContainerView.
        if(event.state == GameEnterState.IN_QUEUE || event.state == GameEnterState.CAN_RETURN || event.state == GameEnterState.CAN_ENTER){
            isGameStateActive = false
            startOrStopVideo(false)
        } else {
            isGameStateActive = true
        }
    }

    override fun setPlaying(start: Boolean) {
        if(!isGameStateActive) {
            // 游戏中，直播画面不可播放
            return
        }
        startOrStopVideo(start)
    }

    /**
     * Clears the container first, so calling this repeatedly replaces the media view instead of
     * stacking new ones.
     */
    fun initContainerView(from: String, communityDetail: CommunityDetail) {
        binding.containerLayout.removeAllViews()
        Logger.log(TAG_COMMUNITY, "initContainerView from=$from,videoUrl=${communityDetail.gameInfo?.videoUrl},media=${communityDetail.gameInfo?.media}", 218, "_HomeCommunityPlayGameView.kt")

        // Prefers the community background and falls back to the game image. For example, an empty
        // background "" makes gameInfo.gameImage the URL.
        val imageUrl = if (communityDetail.baseInfo?.background.isNullOrEmpty()) (communityDetail.gameInfo?.gameImage ?: "") else communityDetail.baseInfo.background
        var isImageType = true
        // Only the "joinCommunity" source can show video, and only when videoUrl is non-empty.
        // Every other source shows the image even if a video URL exists.
        if (from == "joinCommunity") {
            isImageType = communityDetail.gameInfo?.videoUrl.isNullOrEmpty()
        }
        // Rebound on every call, so the click always uses the latest communityDetail.
        binding.videoListTv.setClickListener800 {
            ReportUtil.reportEntry(ReportParams("media_enter").also {
                it.putParam("community_id", communityDetail.baseInfo?.communityId.toString())
            })
            val intent = ARouter.getInstance().build("/home/detail/HomeCommunityDetailVideoListActivity")
            // Falls back to community_id 0 when baseInfo is null.
            intent.withInt("community_id", communityDetail.baseInfo?.communityId ?: 0).navigation()
        }
        if (isImageType) {
            val imageBinding = HomeCommunityPlayGameImageViewBinding.inflate(LayoutInflater.from(context))
            ImageLoader.loadWithTransformations(context = context, url = imageUrl, imageView = imageBinding.imageIv)
            binding.containerLayout.addView(imageBinding.root, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        } else {
            val liveVideoItemBinding =
                HomeCommunityPlayBraroRiaViewBinding.inflate(LayoutInflater.from(context))
            // The item uses the chosen image as its cover and the game video URL as its preview
            // source.
            val item = LiveStreamItem().apply {
                gameImageUrl = imageUrl
                previewUrl = communityDetail.gameInfo?.videoUrl?.firstOrNull()
                urlType = 2
            }
            liveVideoItemBinding.liveItemView.bindData(item)
            liveVideoItemBinding.liveItemView.setFrom("社群详情页")
            liveVideoItemBinding.liveItemView.setMute(true)
            // The listener is attached only when the inner LiveVideoView is found; otherwise the
            // end-of-play image fallback below never runs.
            liveVideoItemBinding.liveItemView.findViewById<LiveVideoView>(R.id.e1)?.let {
                it.addListener(object : IVideoListener {
                    override fun onPlayStart() {

                    }

                    override fun onConnectionChanged(connected: Boolean) {

                    }

                    // When playback ends and an image URL exists, bgIv is shown with that same
                    // image and this view is asked to remove the live item view, but only if it
                    // still has a parent.
                    override fun onPlayEnd() {
                        if (imageUrl.isNotEmpty()) {
                            liveVideoItemBinding.bgIv?.isVisible = true
                            ImageLoader.loadWithTransformations(
                                context, imageUrl, liveVideoItemBinding.bgIv
                            )
                            liveVideoItemBinding.liveItemView.parent?.let {
                                (it as? ViewGroup)?.removeView(liveVideoItemBinding.liveItemView)
                            }
                        }
                    }

                    override fun onError(code: Int, sdkCode: Int, msg: String) {

                    }

                    override fun onDataReceived(what: Int, length: Int, data: ByteArray) {

                    }

                    override fun onBuffering() {

                    }

                    override fun onPause() {

                    }

                    override fun onResume() {

                    }
                })
            }
            binding.containerLayout.addView(liveVideoItemBinding.root, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // Starts automatically only while the game state allows it; otherwise playback waits
            // for setPlaying(true).
            if(isGameStateActive) {
                if (!liveVideoItemBinding.liveItemView.isPlaying()) {
                    liveVideoItemBinding.liveItemView.startPlay()
                }
            }
        }

    }

    /**
     * The lookup returns null in image mode, and then both branches do nothing. Start is skipped
     * when already playing so a running preview is not restarted; stop is sent unconditionally.
     */
    fun startOrStopVideo(start: Boolean) {
        val liveItemView = binding.containerLayout.findViewById<View>(R.id.live_item_view) as? LiveItemView
        Logger.log(TAG_COMMUNITY, "realStartOrStopVideo=$start,liveItemView=$liveItemView", 324, "_HomeCommunityPlayGameView.kt")
        if (start && liveItemView != null) {
            if (!liveItemView.isPlaying()) {
                liveItemView.startPlay()
            }
        }
        if (!start && liveItemView != null) {
            liveItemView.stopPlay()
        }
    }

    /**
     * One params object is built and sent to both ReportHub and AppsFlyer, so both receive
     * identical fields, including the device id as source_type.
     */
    fun reportEvent(eventName: String, communityId: Int, communityName: String, from: String) {
        val reportEntry = ReportParams(eventName).also {
            it.putParam("community_id", communityId.toString())
            it.putParam("community_name", communityName)
            it.putParam("from", from)
            it.putParam("source_type", AppIdUtil.deviceId)
        }
        ServiceManager.getService(ReportHub::class.java).reportEntry(reportEntry)
        AppsFlyerLib.getInstance().logEvent(BaseApp.getContext(), eventName, reportEntry.params)
    }

    /**
     * ConstraintLayout has no isPlaying, so this returns the VideoPlayback default rather than
     * asking the live item view.
     */
    override fun isPlaying(): Boolean {
        return super.isPlaying()
    }

    /** setData under the name the page's row holder calls. */
    fun bindData(communityDetail: CommunityDetail, from: String, viewModelStore: ViewModelStore) = setData(communityDetail, from, viewModelStore)

    public fun setData(communityDetail: CommunityDetail, from: String, viewModelStore: ViewModelStore) {
        // Session states 1, 3 and 4 block playback and every other value allows it. This must run
        // before initContainerView, which reads the flag to decide whether to auto-start.
        isGameStateActive = when(ServiceManager.getService(GameService::class.java).gameMgr.state) {
            1, 3, 4 -> false
            else -> true
        }

        initContainerView(from, communityDetail)
        val gameInfo = communityDetail.gameInfo ?: CommunityGameInformation()
        val baseInfo = communityDetail.baseInfo
        if (!hasReportedEntry) {
            reportEvent("community_detail_play_show", baseInfo.communityId, baseInfo.name, from)
            hasReportedEntry = true
        }
        val isJoinCommunityActivity = from == "joinCommunity"
        // isSubscribe is read from the page's HomeCommunityDetailViewModel and used only in the
        // log below.
        val isSubscribe = ViewModelUtils.getViewModelFromStore(viewModelStore, HomeCommunityDetailViewModel::class.java).subscribeState.value ?: false
        binding.nameTv.text = communityDetail.baseInfo.name
        val totalOnlineNum = baseInfo.onlineNum
        // A count of zero or less hides the online label entirely.
        if (totalOnlineNum > 0) {
            val drawable = ResourceUtil.getDrawable(R.drawable.Y)
            // Converts 16 dp to pixels with rounding. At density 2.75 that gives 2.75 × 16 + 0.5 =
            // 44.5, which truncates to 44 px per side.
            drawable.setBounds(0, 0, (BaseApp.gContext.resources.displayMetrics.density * 16 + 0.5f).toInt(), (BaseApp.gContext.resources.displayMetrics.density * 16 + 0.5f).toInt())
            // Converts 4 dp to pixels the same way, so density 3 gives 12.5, which becomes 12 px
            // of gap between the icon and the text.
            binding.onlineNumTv.compoundDrawablePadding = (BaseApp.gContext.resources.displayMetrics.density * 4 + 0.5f).toInt()
            binding.onlineNumTv.setCompoundDrawables(drawable, null, null, null)
            binding.onlineNumTv.visibility = View.VISIBLE
            binding.onlineNumTv.text = totalOnlineNum.toString()
        } else {
            binding.onlineNumTv.visibility = View.GONE
        }

        // A null game list counts as empty. These values feed the log line and bindMoreClick.
        val playGameList = gameInfo.cloudGameList ?: arrayOf()
        val noGame = playGameList.isEmpty()
        val communityId = baseInfo?.communityId ?: 0
        val gameConfigId = baseInfo?.gameInfoId ?: 0
        val hasWishChose = communityDetail.wishChoice != null
        val hasSetAnswer = (communityDetail.wishChoice?.answer ?: 0) > 0
        Logger.log(TAG_COMMUNITY, "setData noGame:$noGame, communityId:$communityId, gameConfigId:$gameConfigId, hasWishChose:$hasWishChose, hasSetAnswer：$hasSetAnswer, isSubscribe:$isSubscribe, isJoinCommunityActivity:$isJoinCommunityActivity", 126, "_HomeCommunityPlayGameView.kt")
        bindMoreClick(gameInfo, hasWishChose, hasSetAnswer, communityId, gameConfigId, communityDetail, baseInfo, from)

    }

    /**
     * Opens the community settings dialog with communityDetail. When the dialog reports a change,
     * it posts a CommunityIdWrapper with the community id, or 0 if baseInfo is null. If show
     * returns null, it only logs a warning.
     */
    fun bindMoreClick(gameInfo: CommunityGameInformation, hasWishChose: Boolean, hasSetAnswer: Boolean, communityId: Int, gameConfigId: Int, communityDetail: CommunityDetail, base: CommunityBase, from: String) {
        binding.moreIv.setClickListener800 {
            HomeCommunitySettingDialogFragment.show(communityDetail)?.setOnDataChangedListener {
                AppLogger.postCallback(CommunityIdWrapper(communityDetail.baseInfo?.communityId ?: 0))
            } ?: kotlin.run {
                Logger.warn(TAG_COMMUNITY, "click moreIv return, cause communityData == null", 168, "_HomeCommunityPlayGameView.kt")
            }
        }
    }

    companion object {
        /**
         * Tag used for every log line in this view.
         */
        private const val TAG_COMMUNITY = "HomeCommunityPlayGameView"
    }

}
