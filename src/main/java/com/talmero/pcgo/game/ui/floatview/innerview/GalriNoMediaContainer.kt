/*
 * Shows a game media stream in a small floating box and rebuilds or hides it each time it is
 * attached or refreshed. refreshView checks the provider first: with no permission to show media
 * it removes all children and collapses to 0x0. If the media wrapper is not ready, it rebuilds the
 * media frame, the media view, the close icon and their listeners. If the wrapper is ready and the
 * box is empty, it registers this view as the status callback, so a later onMediaStatus(false)
 * rebuilds the views. Children are found by tag, and the tagged MediaView's session type decides
 * which wrapper getMediaApi returns.
 */
package com.talmero.pcgo.game.ui.floatview.innerview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import proxy.AppProxy
import click.setClickListener800
import com.talmero.dygamemedia.lib.media.MediaView
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.dialog.exitgame.GameExitDialogFragment
import com.talmero.pcgo.game.ui.floatview.dialog.GalriNoLeaveRoomDialog
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import display.DensityUtil
import fenriria.wrapper.FenriRiaApiWrapper
import app.config3.AppLogger
import app.galrino.GalriNoMediaProvider
import gameevent.ChairSeatRequest
import gameevent.GameQueueNotifyEvent
import game.session.GameService
import appstate.AppState
import log.Logger
import media.GameMediaApi as MediaViewFactory
import app.render.RenderType
import app.util2.ResourceUtil
import app.room3.RoomModuleService
import room.RoomService2
import app.game.router.GameRouter
import ui.helper.ToastUtils

class GalriNoMediaContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), FenriRiaApiWrapper.MediaStatusCallback {

    /**
     * Tags let later calls find the children with findViewWithTag instead of keeping fields for
     * them.
     */
    companion object {
        private const val TAG = "GalriNoMediaContainer"
        private const val MEDIA_VIEW_TAG = "media_view_tag"
        private const val MEDIA_LAYOUT_TAG = "media_layout_tag"
        private const val CLOSE_TAG = "close_tag"
    }

    /**
     * While this is null, canShowMedia counts as false, so refreshView only clears the box.
     */
    private var galriNoMediaProvider: GalriNoMediaProvider? = null

    fun setGalriNoMediaProvider(galriNoMediaProvider: GalriNoMediaProvider?) {
        this.galriNoMediaProvider = galriNoMediaProvider
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.info(TAG, "onMediaViewAttachedToWindow")
        refreshView()
    }

    /**
     * Only the size and the status callback are released here; the children stay, so a later
     * attach finds childCount above zero.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.info(TAG, "onMediaViewDetachedFromWindow")
        detachMediaFromWindow()
    }

    /**
     * Does nothing on an empty box, because with no MediaView getMediaApi would return null
     * anyway.
     */
    fun detachMediaFromWindow() {
        if (childCount > 0) {
            Logger.info(TAG, "detachMediaFromWindow hashCode=${hashCode()} childCount=$childCount")
            collapseLayoutParams()
            getMediaApi()?.resetStatusCallback()
        }
    }

    /**
     * Reads sessionType from the tagged MediaView: 1 gives the owner session's wrapper and 2 the
     * live session's. Any other value, or no MediaView at all, gives null, and every caller then
     * skips its wrapper call.
     */
    private fun getMediaApi(): FenriRiaApiWrapper? {
        val sessionType = findViewWithTag<MediaView>(MEDIA_VIEW_TAG)?.sessionType
        return when (sessionType) {
            1 -> ServiceManager.getService(GameService::class.java)
                .getOwnerGameSession().getMediaApi() as? FenriRiaApiWrapper
            2 -> ServiceManager.getService(GameService::class.java)
                .getLiveGameSession().getMediaApi() as? FenriRiaApiWrapper
            else -> null
        }
    }

    fun refreshView() {
        val canShowMedia = galriNoMediaProvider?.canShowMedia() ?: false
        Logger.info(TAG, "refreshView canShowMedia=$canShowMedia")
        if (!canShowMedia) {
            removeMediaLayoutViews()
            return
        }
        // This is also false when no MediaView exists yet, so the first refresh after showing is
        // allowed always builds the views.
        val mediaReady: Boolean = getMediaApi()?.isMediaReady() ?: false
        val data = galriNoMediaProvider?.getGameSessionType()
        Logger.info(TAG, "refreshView data=$data mediaStatus=$mediaReady hashCode=${hashCode()}")
        // A ready wrapper with children already present is not rebuilt; its size and status
        // callback are restored instead.
        if (!mediaReady) {
            initMediaLayoutViews()
        } else {
            Logger.info(TAG, "refreshView setMediaStatusCallBack")
            updateLayoutParams()
            getMediaApi()?.setMediaStatusCallback(this)
        }
        // Mute state and background run on every path that passed canShowMedia, including the
        // rebuild path.
        setMediaMute()
        val canShowMyMilaVan = galriNoMediaProvider?.canShowMyMilaVan() ?: false
        setMediaBgAndMarginBottom(canShowMyMilaVan)
    }

    /**
     * The order matters: clearing first keeps the tags unique, the size is set before children are
     * added, and listeners come last because they look up the views just added.
     */
    fun initMediaLayoutViews() {
        Logger.info(TAG, "initMediaLayoutViews hashCode=${hashCode()}")
        removeMediaLayoutViews()
        updateLayoutParams()
        addMediaView()
        addCloseView()
        setViewListeners()
    }

    /**
     * The callback is reset before removeAllViews because getMediaApi needs the MediaView to
     * choose a wrapper.
     */
    fun removeMediaLayoutViews() {
        if (childCount > 0) {
            Logger.info(TAG, "removeMediaLayoutViews hashCode=${hashCode()}")
            collapseLayoutParams()
            getMediaApi()?.resetStatusCallback()
            removeAllViews()
        }
    }

    /**
     * A 0x0 size hides the box while keeping it in its parent.
     */
    fun collapseLayoutParams() {
        val layoutParams = LinearLayout.LayoutParams(0, 0)
        layoutParams.bottomMargin = DensityUtil.dp2px(BaseApp.gContext, 0f)
        this.layoutParams = layoutParams
    }

    /**
     * The box is 108dp tall, while the media frame below is 101dp with bottom gravity. That leaves
     * a 7dp strip at the top where the close icon overlaps.
     */
    fun updateLayoutParams() {
        val layoutParams = LinearLayout.LayoutParams(
            ResourceUtil.getDimension2(R.dimen.game_float_media_container_width).toInt(),
            DensityUtil.dp2px(context, 108f)
        )
        layoutParams.bottomMargin =
            DensityUtil.dp2px(BaseApp.getContext(), 13f)
        this.layoutParams = layoutParams
    }

    /**
     * This returns without changes unless the layout params are LinearLayout.LayoutParams, the
     * type that collapseLayoutParams and updateLayoutParams install. Half-round mode uses a zero
     * bottom margin; otherwise the margin comes from a dimen.
     */
    private fun setMediaBgAndMarginBottom(halfRound: Boolean) {
        Logger.debug(TAG, "halfRound=$halfRound")
        val layoutParams = getLayoutParams()
            as? LinearLayout.LayoutParams ?: return
        if (halfRound) {
            findViewWithTag<MediaView>(MEDIA_VIEW_TAG)?.apply {
                clipToOutline = true
                setBackgroundResource(R.drawable.game_float_media_half_round_bg)
            }
            layoutParams.bottomMargin = 0
        } else {
            findViewWithTag<MediaView>(MEDIA_VIEW_TAG)?.apply {
                clipToOutline = true
                setBackgroundResource(R.drawable.game_float_media_round_bg)
            }
            layoutParams.bottomMargin = ResourceUtil.getDimension2(R.dimen.game_float_media_bottom_margin).toInt()
        }
    }

    fun addMediaView() {
        val context = context
        val mediaFrameLayout = GalriNoMediaFrameLayout(context)
        val width = ResourceUtil.getDimension2(R.dimen.game_float_media_view_width).toInt()
        val height = DensityUtil.dp2px(context, 101f)
        val layoutParams = LayoutParams(width, height)
        layoutParams.gravity = Gravity.BOTTOM

        mediaFrameLayout.tag = MEDIA_LAYOUT_TAG

        // With no provider the type falls back to 0, which getMediaApi maps to null later.
        val sessionType = galriNoMediaProvider?.getGameSessionType() ?: 0
        val nodeInfo = ServiceManager.getService(GameService::class.java)
            .getGameSessionByType(sessionType).nodeInfo

        val token = ServiceManager.getService(GameService::class.java)
            .getGameSessionByType(sessionType).token
        // Returning here leaves the frame unadded, but initMediaLayoutViews still adds the close
        // icon, so the box shows only that icon.
        if (nodeInfo == null || token.isNullOrEmpty()) {
            Logger.error(TAG, "addMediaView but nodeInfo is null")
            return
        }

        val addr = ServiceManager.getService(GameService::class.java).gameMgr.gameControl.getSvrAddr()
        val mediaViewFactory = ServiceManager.getService(MediaViewFactory::class.java)
        // The session type stored in the created view is what getMediaApi reads later to pick a
        // wrapper.
        val mediaView = mediaViewFactory.createMediaView(context, sessionType, nodeInfo, token, RenderType.TEXTURE_RENDER.renderTypeValue, addr) as MediaView
        val layoutParams1 = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        mediaView.tag = MEDIA_VIEW_TAG
        // Clipping to the outline lets the rounded background set in setMediaBgAndMarginBottom
        // trim the video's corners.
        mediaView.clipToOutline = true
        mediaFrameLayout.addView(mediaView, layoutParams1)
        // GalriNoMediaFrameLayout intercepts all touches, so taps reach the click listener set
        // on this frame rather than the media view.
        addView(mediaFrameLayout, layoutParams)
        Logger.info(
            TAG,
            "addMediaView sessionType:$sessionType, mediaView.hash:${mediaView.hashCode()}"
        )
    }

    fun addCloseView() {
        Logger.info(TAG, "addCloseView")
        val imageView = ImageView(getContext())
        imageView.tag = CLOSE_TAG
        imageView.setImageResource(R.drawable.game_float_media_close)
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Top-right gravity places the icon over the 7dp strip left above the media frame.
        layoutParams.gravity = Gravity.TOP or Gravity.RIGHT
        addView(imageView, layoutParams)
    }

    fun setViewListeners() {
        Logger.info(TAG, "setListener queueState")

        // The game state comes from the provider on every click, not when the listener is set.
        findViewWithTag<FrameLayout>(MEDIA_LAYOUT_TAG)?.setClickListener800 {
            val state = galriNoMediaProvider?.getGameState()
            Logger.info(TAG, "setListener state=$state")
            if (state == 4) {
                // If the app is in front, or has activities while not in the background, an event
                // is posted. Otherwise the app is brought to the front instead.
                if ((!AppState.isBackground() && BaseApp.gStack.activityCount != 0) || AppProxy.isForeground()) {
                    val event = GameQueueNotifyEvent()
                    AppLogger.postCallback(event)
                    return@setClickListener800
                }
                Logger.info(TAG, "AppLifeCycleHelper.isBackground() || BaseApp.gStack.getActivityNum() == 0, pullUpApp and return")
                GameRouter.pullUpApp()
                return@setClickListener800
            }
            // 获取当前roomId
            val roomId = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.roomId
            Logger.infoFormat(TAG, "voice room click roomId = %d", roomId)
            // Only a positive room id posts the seat request; zero or a negative id shows a toast.
            if (roomId > 0) {
                val request = ChairSeatRequest()
                AppLogger.postCallback(request)
            } else {
                ToastUtils.showText(ResourceUtil.getString2(R.string.game_float_room_id_invalid))
            }
        }

        findViewWithTag<ImageView>(CLOSE_TAG)?.setClickListener800 {
            val queueState = galriNoMediaProvider?.getGameState()
            Logger.info(TAG, "click closeIcon queueState=$queueState")
            if (queueState == 4) {
                Logger.info(TAG, "click closeIcon show GameExitDialogFragment")
                // With no activity on the stack the click does nothing.
                val activity = BaseApp.gStack.topActivity ?: return@setClickListener800
                GameExitDialogFragment.show(activity)
            } else {
                Logger.info(TAG, "click closeIcon leaveRoom")
                // Leaving the room happens only in the dialog's confirm callback.
                GalriNoLeaveRoomDialog.show {
                    Logger.info(TAG, "leave room")
                    ServiceManager.getService(RoomModuleService::class.java).leaveRoom()
                }
            }
        }
    }

    /**
     * Mute is turned on only while the live game room activity is showing and the app is in the
     * foreground; in any other case it is turned off.
     */
    fun setMediaMute() {
        val isInRoom = ServiceManager.getService(RoomModuleService::class.java).isInLiveGameRoomActivity() && !AppState.isBackground()
        Logger.info(TAG, "setMediaMute isInRoom=$isInRoom")
        getMediaApi()?.setMuteEnabled(isInRoom)
    }

    /**
     * A true status is only logged. A false status drops the callback and rebuilds the views; the
     * rebuild first clears the old children through removeMediaLayoutViews.
     */
    override fun onMediaStatus(status: Boolean) {
        Logger.info(TAG, "onMediaStatus mediaStatus=$status")
        if (!status) {
            getMediaApi()?.resetStatusCallback()
            initMediaLayoutViews()
        }
    }
}
