/*
 * Shows the current room's community card, with its cover image, name and tags, and turns taps on
 * it into navigation and reports. bindData reads the CommunityInfo from the room session's base
 * info, fills the views, and then installs the click handlers with that same CommunityInfo. The
 * card tap follows the community deep link, the play button joins the room's game, and a tag
 * selection opens the classify screen. Visibility changes are forwarded to an optional
 * DisplayListener and reported. Showing the card also flags the session's own roomer info as
 * having displayed room info.
 */
package com.talmero.room.gameinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import click.ClickSupport
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.talmero.app.modules.room.databinding.RoomViewGameInfoLayoutBinding
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.TagsView
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.BaseRelativeLayout
import display.DensityUtil
import app.game.entry.GameEntryFactory
import game.session.GameJoinService
import app.image.ImageLoader
import labels.CommunityTag
import log.Logger
import app.navigation.RouterHelper
import app.report.ReportHub
import app.report.ReportParams
import room.RoomService2
import com.alibaba.android.arouter.launcher.ARouter
import label.style.LabelStyle as TagStyle
import labels.labelId
import app.imagerequest.ImageRequestOption as ImageTransform
import app.util2.ThreadUtil
import pelbevio.nano.RoomExt.CommunityInfo

class RoomGameInfoLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : BaseRelativeLayout(context, attributeSet, defStyle) {
    companion object {
        private const val TAG = "RoomGameInfoLayout"
    }

    private val binding: RoomViewGameInfoLayoutBinding = RoomViewGameInfoLayoutBinding.inflate(LayoutInflater.from(context), this)
    private var displayListener: DisplayListener? = null

    /**
     * Reads the id from the session on every call and falls back to 0 when the session has no base
     * info, so reports still carry a value.
     */
    private fun getCommunityId(): Int {
        val roomBaseInfo = ServiceManager.getService(RoomService2::class.java).getRoomSession().getRoomBaseInfo()
        return roomBaseInfo?.getCommunityId() ?: 0
    }

    private fun getRoomId(): Long {
        val roomBaseInfo = ServiceManager.getService(RoomService2::class.java).getRoomSession().getRoomBaseInfo()
        return roomBaseInfo?.getRoomId() ?: 0L
    }

    /**
     * Converts 12dp of horizontal and 5dp of vertical padding to pixels for the current screen
     * density, so tags keep the same visual size across devices.
     */
    private fun getTagsBean(): TagStyle {
        val layoutPaddingLeft = DensityUtil.dp2px(
            this.getContext(),
            12.0f,
        )
        val layoutPaddingTop = DensityUtil.dp2px(
            this.getContext(),
            5.0f,
        )
        return TagStyle(
            paddingLR = layoutPaddingLeft,
            paddingTB = layoutPaddingTop,
            labelTextSize = 10.0f,
            labelTextColor = com.talmero.pcgo.modules_api.R.color.tag_text,
            labelBackground = R.drawable.tag_bg,
        )
    }

    /**
     * Each call replaces all three handlers. The card and tag handlers keep using the
     * communityInfo passed here until bindData runs again.
     */
    private fun setListener(communityInfo: CommunityInfo) {
        ClickSupport.setClickListener800(this) {
            Logger.info(TAG, "click rlCommunityInfo deepLink:${communityInfo.deepLink}", 97, "_RoomGameInfoLayout.kt")
            RouterHelper.jumpRouter(communityInfo.deepLink, null, null)
            reportEntry("room_community_info_click")
        }
        ClickSupport.setClickListener800(binding.tvPlayGame) {
            // The game is read from the session at click time, not taken from communityInfo. The
            // button therefore starts whatever game the room has when it is tapped. With no game,
            // it only logs.
            val gameNode = ServiceManager.getService(RoomService2::class.java).getRoomSession().getRoomBaseInfo().getGame()
            if (gameNode != null) {
                Logger.info(TAG, "click mBinding!!.tvPlayGame, gameNode:$gameNode", 104, "_RoomGameInfoLayout.kt")
                val gameEntry = GameEntryFactory.fromSimpleNode(gameNode).apply { setGameFrom(4) }
                ServiceManager.getService(GameJoinService::class.java).joinGame(gameEntry)
                reportEntry("room_community_play_click")
            } else {
                Logger.error(TAG, "click mBinding!!.tvPlayGame error, cause gameNode = null", 110, "_RoomGameInfoLayout.kt")
            }
        }
        binding.tagsView.setOnTagClickListener(object : TagsView.OnTagClickListener {
            // Tag taps are handled here through selection changes, and onTagClick is left empty.
            // Only the new position is used.
            override fun onSelectionChanged(prevPosition: Int, pos: Int) {
                val labelsOpt = communityInfo.labelsOpt
                // Labels are copied to a list so the bounds check and the lookup see the same
                // size. A null labelsOpt goes to the error log below.
                labelsOpt?.toList()?.let {
                    // Rejects positions outside the list. For example, with 3 labels, pos 3 or pos
                    // -1 returns without navigating.
                    if (pos < 0 || pos >= it.size) {
                        Logger.error(TAG, "tagsView onItemClick return, cause position=$pos, listTagSize=${it.size}", 122, "_RoomGameInfoLayout.kt")
                        return
                    }
                    // A null label or a missing labelId becomes 0, and 0 is treated as invalid.
                    // The classify screen therefore only opens for a nonzero id.
                    val classifyId = it[pos]?.labelId?.toInt() ?: 0
                    if (classifyId == 0) {
                        Logger.error(TAG, "tagsView onItemClick return, cause classifyId=0, abnormal", 127, "_RoomGameInfoLayout.kt")
                        return
                    }
                    Logger.info(TAG, "tagsView onItemClick classifyId=$classifyId", 131, "_RoomGameInfoLayout.kt")
                    ARouter.getInstance().build("/home/ClassifyActivity").withInt("classify_id_key", classifyId).navigation()
                }
                    ?: Logger.error(TAG, "tagsView onItemClick error, cause labelsOpt == null", 136, "_RoomGameInfoLayout.kt")
            }

            override fun onTagClick(position: Int) {}
        })
    }

    /**
     * Hides the card when run. It is cancelled from onVisibilityChanged and onDestroyView so it
     * cannot fire after the card is gone or the view is destroyed.
     */
    private val hideRunnable = Runnable {
        hideLayout()
    }
    /**
     * Starts true. The first GONE cancels any queued hideRunnable and sets it to false, so later
     * GONE events skip the cancellation.
     */
    private var hidePending = true

    private fun hideLayout() {
        Logger.info(TAG, "RoomGameInfoLayout.visibility = GONE", 50, "_RoomGameInfoLayout.kt")
        visibility = GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.info(TAG, "onDestroyView", 180, "_RoomGameInfoLayout.kt")
        // Removes a still-queued hideRunnable so it cannot change the visibility of a destroyed
        // view.
        ThreadUtil.removeCallbacks(1, hideRunnable)
    }

    /**
     * Also called when an ancestor's visibility changes (changedView). INVISIBLE falls through the
     * when, so it neither reports nor calls the listener.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        Logger.info(TAG, "onVisibilityChanged visibility:$visibility", 156, "_RoomGameInfoLayout.kt")
        when (visibility) {
            VISIBLE -> {
                // Every transition to VISIBLE sets the flag, reports a display event and calls
                // onShow again. Repeated show and hide cycles produce repeated reports.
                ServiceManager.getService(RoomService2::class.java).roomSession.myRoomerInfo.setHasDisplayRoomInfo(true)
                reportEntry("room_community_info_display")
                displayListener?.onShow()
            }

            GONE -> {
                if (hidePending) {
                    ThreadUtil.removeCallbacks(1, hideRunnable)
                }
                hidePending = false
                displayListener?.onDismiss()
            }
        }
    }

    fun setDisplayListener(displayListener: DisplayListener) {
        this.displayListener = displayListener
    }

    /**
     * Room and community ids are read fresh from the session for each event. If the session has no
     * base info, both are sent as the string "0".
     */
    fun reportEntry(eventId: String) {
        val reportParams = ReportParams(eventId)
        reportParams.putParam("room_id", getRoomId().toString())
        reportParams.putParam("community_id", getCommunityId().toString())
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(reportParams)
    }

    /**
     * If there is no CommunityInfo, this returns early and leaves the earlier content and handlers
     * in place. The cover corner radius is 8dp rounded to whole pixels, so density 2.75 gives 22 +
     * 0.5 = 22.5, which truncates to 22px. A null labelsOpt passes null to setTags.
     */
    fun bindData() {
        val roomBaseInfo =
            ServiceManager.getService(RoomService2::class.java).getRoomSession().getRoomBaseInfo()
        val communityInfo = roomBaseInfo?.getCommunityInfo()
        if (communityInfo == null) {
            Logger.error(TAG, "setDatas return, cause communityInfo == null", 72, "_RoomGameInfoLayout.kt")
            return
        } else {
            Logger.info(TAG, "setDatas communityName:${communityInfo.name}", 61, "_RoomGameInfoLayout.kt")
        }

        // 房间圈图标
        ImageLoader.displayImage(
            context,
            communityInfo.coverImg,
            binding.ivCommunityCover,
            transformations = arrayOf<ImageTransform>(RoundedCorners(
                (8 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                ))
        )

        // 房间圈名称
        binding.tvCommunityName.text = communityInfo.name

        // 房间圈标签
        binding.tagsView.setStyle(getTagsBean()).setTags(communityInfo.labelsOpt?.toList()?.let { CommunityTag.fromLabels(it) })

        // Runs last, so the handlers always refer to the CommunityInfo that was just drawn.
        setListener(communityInfo)
    }

    interface DisplayListener {
        fun onShow()
        fun onDismiss()
    }
}
