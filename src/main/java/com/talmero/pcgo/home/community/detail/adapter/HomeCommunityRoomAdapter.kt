/*
 * Binds live rooms into a grid of cards. setRooms swaps in a new list and redraws everything. Each
 * bind either turns the card into a "more rooms" entry, for an item whose roomId is -1, or fills
 * it with the room's cover, owner avatar, names, pay badge, heat and PK marker. Both paths share
 * one layout and one view type, so each path shows its own views and hides the other's. Taps open
 * the room or the video zone screen, and each is followed by a report through ReportHub.
 */
package com.talmero.pcgo.home.community.detail.adapter

import log.Logger
import app.image.ImageLoader
import app.report.ReportHub
import app.report.ReportParams
import app.util2.NumberFormatter
import app.util2.ResourceUtil
import click.setClickListener800
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.common.ui.widget.RoundedRectangleImageView
import com.talmero.pcgo.home.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.room3.RoomModuleService as IRoomModuleService
import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pelbevio.nano.Common

class HomeCommunityRoomAdapter(private val context:Context) :
    RecyclerView.Adapter<HomeCommunityRoomAdapter.CommunityRoomHolder>() {

    /**
     * Held by reference, not copied. It starts empty, so getItemCount is 0 until setRooms is
     * called.
     */
    private var rooms: List<Common.LiveStreamItem> = ArrayList()
    /**
     * Added to room reports only when it is non-null.
     */
    private var communityName: String? = null

    companion object {
        private const val TAG = "HomeCommunityRoomAdapter"
    }
    override fun getItemCount(): Int {
        return rooms.size
    }

    override fun onBindViewHolder(holder: CommunityRoomHolder, position: Int) {
        // Guards against a position past the end of the current list; the holder is then left
        // unbound.
        if (rooms.size > position) {
            holder.bind(rooms[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityRoomHolder {
        val inflate: View =
            LayoutInflater.from(context).inflate(R.layout.H, parent, false)
        return CommunityRoomHolder(inflate, context)
    }

    /**
     * Views are looked up again on each bind instead of being cached in the holder.
     */
    inner class CommunityRoomHolder(view: View, private val context: Context) :
        RecyclerView.ViewHolder(view) {
        /**
         * Runs on every bind, so the exposure event at the end of the normal path is sent again
         * each time a card is rebound, for example after scrolling back or after setRooms.
         */
        fun bind(commonItem: Common.LiveStreamItem, position: Int) {
            Logger.info(TAG, "CommunityRoomHolder ${commonItem.gameName}", 62, "_HomeCommunityRoomAdapter.kt")

            val cornerImg = itemView.findViewById<RoundedRectangleImageView>(R.id.J)
            val ownerIcon: AvatarView = itemView.findViewById<AvatarView>(R.id.c)
            val gameName: TextView = itemView.findViewById<TextView>(R.id.S2)
            val roomName: TextView = itemView.findViewById<TextView>(R.id.P)
            val container = itemView.findViewById<ConstraintLayout>(R.id.z)
            val videoZone = itemView.findViewById<LinearLayout>(R.id.f1)
            val centerBottom = itemView.findViewById<TextView>(R.id.s3)
            val centerRight = itemView.findViewById<TextView>(R.id.m3)
            val centerBottomVideo = itemView.findViewById<LinearLayout>(R.id.h1)
            val pkContainer = itemView.findViewById<View?>(R.id.I1)

            // Margins are applied before the placeholder check, so both kinds of card keep the
            // same grid spacing.
            applyGridMargins(position, container)

            // 处理占位Item（更多房间）
            if (isPlaceholder(commonItem)) {
                showPlaceholderItem(
                    cornerImg, ownerIcon, gameName, roomName, centerBottom,
                    centerBottomVideo, videoZone, commonItem
                )
                // Clears a room click listener left on a recycled card, so that only the video
                // zone responds on a placeholder.
                itemView.setOnClickListener(null)
                return
            }

            // 处理普通房间项
            showNormalRoomItem(
                cornerImg, ownerIcon, gameName, roomName, centerBottom,
                centerRight, centerBottomVideo, videoZone, pkContainer, commonItem
            )
        }


        /**
         * 应用网格布局的边距
         */
        private fun applyGridMargins(position: Int, itemView: ConstraintLayout) {
            // Precondition: the container must be the item root laid out by a GridLayoutManager,
            // or this cast throws ClassCastException.
            val layoutParams = itemView.layoutParams as GridLayoutManager.LayoutParams
            val displayMetrics = BaseApp.gContext.resources.displayMetrics
            // 左/右边距
            val aroundMargin = (6 * displayMetrics.density + 0.5f).toInt()
            // 上边距
            val topMargin = (12 * displayMetrics.density + 0.5f).toInt()

            // Even positions get 6dp on the right and odd positions get 6dp on the left. Two
            // neighbours are therefore 12dp apart, with no margin on their outer sides.
            layoutParams.setMargins(
                if (position % 2 == 0) 0 else aroundMargin,
                topMargin,
                if (position % 2 == 0) aroundMargin else 0,
                0
            )
        }

        /**
         * 显示占位Item（更多房间按钮）
         */
        private fun showPlaceholderItem(
            cornerImg: RoundedRectangleImageView,
            ownerIcon: AvatarView,
            gameName: TextView,
            roomName: TextView,
            centerBottom: TextView,
            centerBottomVideo: LinearLayout,
            videoZone: LinearLayout,
            commonItem: Common.LiveStreamItem
        ) {
            // 隐藏房间信息元素
            cornerImg.visibility = GONE
            ownerIcon.visibility = GONE
            gameName.visibility = GONE
            roomName.visibility = GONE
            centerBottom.visibility = GONE
            centerBottomVideo.visibility = GONE

            // 显示占位元素
            videoZone.visibility = VISIBLE
            // A tap opens the video zone screen by its ARouter path and then reports the
            // placeholder item's communityId.
            videoZone.setClickListener800 {
                ARouter.getInstance().build("/home/HomeVideoZoneActivity").navigation()
                reportMoreRooms(commonItem.communityId)
            }
        }

        /**
         * 显示普通房间项
         */
        private fun showNormalRoomItem(
            cornerImg: RoundedRectangleImageView,
            ownerIcon: AvatarView,
            gameName: TextView,
            roomName: TextView,
            centerBottom: TextView,
            centerRight: TextView,
            centerBottomVideo: LinearLayout,
            videoZone: LinearLayout,
            pkContainer: View?,
            commonItem: Common.LiveStreamItem
        ) {
            // 显示房间信息元素
            showRoomInfoComponents(
                cornerImg, ownerIcon, gameName, roomName,
                centerBottom, centerBottomVideo
            )

            // 隐藏占位元素
            hidePlaceholderComponents(videoZone)

            // 设置PK状态
            setupPKStatus(pkContainer, commonItem)

            // 设置支付类型
            setupPayType(centerBottom, commonItem)

            // 设置热度
            setupHotValue(centerRight, commonItem)

            // 加载图片
            loadImages(cornerImg, ownerIcon, commonItem)

            // 设置文本内容
            setupTextContent(gameName, roomName, commonItem)

            // 设置点击事件
            setupClickAction(commonItem)

            // 上报曝光事件
            reportRoomEvent("community_live_room_expose", commonItem.communityId)
        }

        /**
         * 显示房间信息组件
         */
        private fun showRoomInfoComponents(
            cornerImg: RoundedRectangleImageView,
            ownerIcon: AvatarView,
            gameName: TextView,
            roomName: TextView,
            centerBottom: TextView,
            centerBottomVideo: LinearLayout,
        ) {
            // These views are shown again because a recycled card may have been a placeholder on
            // its last bind.
            cornerImg.visibility = VISIBLE
            ownerIcon.visibility = VISIBLE
            gameName.visibility = VISIBLE
            roomName.visibility = VISIBLE
            centerBottom.visibility = VISIBLE
            centerBottomVideo.visibility = VISIBLE
        }

        /**
         * 隐藏占位组件
         */
        private fun hidePlaceholderComponents(
            videoZone: LinearLayout,
        ) {
            // Hidden for the same reason, so a card that was a placeholder does not show the video
            // zone over a room.
            videoZone.visibility = GONE
        }

        /**
         * 设置PK状态
         */
        private fun setupPKStatus(pkContainer: View?, commonItem: Common.LiveStreamItem) {
            val isPK = commonItem.isPk
            // If the layout has no PK view, the PK state is simply not displayed.
            pkContainer?.visibility = if (isPK) VISIBLE else GONE
        }

        /**
         * 设置支付类型
         */
        private fun setupPayType(centerBottom: TextView, commonItem: Common.LiveStreamItem) {
            // Only gamePayMode 2 picks the Q text and the l background. Every other value,
            // including 0 or unknown modes, picks V and m.
            val isFree = (commonItem.gamePayMode != 2)
            val textResId = if (isFree) CommonR.string.V else CommonR.string.Q
            val bgResId = if (isFree) R.drawable.m else R.drawable.l

            centerBottom.text = ResourceUtil.getString(textResId)
            centerBottom.background = ResourceUtil.getDrawable(bgResId)
        }

        /**
         * 设置热度值
         */
        private fun setupHotValue(centerRight: TextView, commonItem: Common.LiveStreamItem) {
            // Formatting of the heat number is left entirely to NumberFormatter.
            val hotStr = NumberFormatter.format(0, commonItem.hot)
            centerRight.text = hotStr
        }

        /**
         * 加载图片资源
         */
        private fun loadImages(
            cornerImg: RoundedRectangleImageView,
            ownerIcon: AvatarView,
            commonItem: Common.LiveStreamItem
        ) {
            // 游戏封面图
            ImageLoader.loadWithDefaultDrawable(
                context, commonItem.gameImageUrl, cornerImg
            )
            // 主播头像
            ownerIcon.setImageUrl(commonItem.ownerIcon)
        }

        /**
         * 设置文本内容
         */
        private fun setupTextContent(
            gameName: TextView,
            roomName: TextView,
            commonItem: Common.LiveStreamItem
        ) {
            gameName.text = commonItem.gameName
            roomName.text = commonItem.title
        }

        /**
         * 设置点击事件
         */
        private fun setupClickAction(commonItem: Common.LiveStreamItem) {
            itemView.setClickListener800 {
                val roomId = commonItem.roomId
                // Non-positive ids are rejected with a warning, and then no room is entered and no
                // click is reported.
                if (roomId <= 0L) {
                    Logger.warn(TAG, "roomId error,roomId=$roomId", 111, "_HomeCommunityRoomAdapter.kt")
                    return@setClickListener800
                }

                // 启动直播间
                ServiceManager.getService(IRoomModuleService::class.java).run {
                    // Uses the same id that passed the check above.
                    enterRoom(commonItem.roomId)
                }

                // 上报点击事件
                reportRoomEvent("community_live_room_click", commonItem.communityId)
            }
        }
    }


    /**
     * Only a roomId of exactly -1 marks the placeholder. Other non-positive ids render as normal
     * rooms and are only rejected when tapped.
     */
    private fun isPlaceholder(commonItem: Common.LiveStreamItem):Boolean{
        //roomId==-1 is a placeholder
        return commonItem.roomId==-1L
    }

    /**
     * 上报更多房间点击事件
     */
    private fun reportMoreRooms(communityId: Int) {
        // This event carries only the community id, never the community name.
        ReportParams("community_more_rooms").apply {
            putParam("community_id", communityId.toString())
            ServiceManager.getService(ReportHub::class.java).reportEntry(this)
        }
    }

    /**
     * 上报房间相关事件
     */
    private fun reportRoomEvent(eventName: String, communityId: Int) {
        ReportParams(eventName).apply {
            putParam("community_id", communityId.toString())
            communityName?.let { putParam("community_name", it) }
            ServiceManager.getService(ReportHub::class.java).reportEntry(this)
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible card, so each visible room reports exposure
     * again.
     */
    fun setRooms(rooms: List<Common.LiveStreamItem>) {
        this.rooms = rooms
        notifyDataSetChanged()
    }
}
