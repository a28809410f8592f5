/*
 * Renders one channel row of a community detail page: icon, name, description, an online count or
 * an arrow, and a two-column grid of rooms. bind returns early when the channel is missing.
 * Otherwise it fills the header, hands count, description and grid to bindChannel, and attaches a
 * click handler. The click sends the same parameters to the report hub and to AppsFlyer. Depending
 * on showNum, it then either starts joining the community's game with automatic room entry or
 * opens the more-rooms screen. Finally it tells the home community controller that a channel was
 * clicked.
 */
package com.talmero.pcgo.home.community.detail.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.product.AppIdUtil
import click.ClickSupport
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.community.detail.adapter.HomeCommunityRoomAdapter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.game.entry.GameEntryFactory
import gameentry.GameWish
import game.session.GameJoinService
import app.home.ActivityService
import app.image.ImageLoader
import log.Logger
import app.report.ReportHub
import app.report.ReportParams
import com.alibaba.android.arouter.launcher.ARouter
import app.util2.ResourceUtil
import pelbevio.nano.WebExt

class HomeCommunityDetailRoomViewHolder(itemView: View, private val from: String) : RecyclerView.ViewHolder(itemView) {

    companion object

    fun bind(communityDetail: WebExt.CommunityDetail, channelData: WebExt.ChannelItem?) {
        // A null channel returns before any view is touched. The row keeps whatever text,
        // visibility and click handler an earlier bind of this recycled holder set.
        if (channelData == null) {
            Logger.warn(
                "HomeCommunityDetailRoomViewHolder",
                "bind channelData is null",
                44,
                "_HomeCommunityDetailRoomViewHolder.kt"
            )
            return
        }
        val ivRoomIcon = itemView.findViewById<ImageView>(R.id.ivRoomIcon)
        ImageLoader.loadWithTransformations(
            itemView.context,
            channelData.icon,
            ivRoomIcon,
            isRound = true,
            transformations = arrayOf(RoundedCorners((6 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()))
        )
        val tvRoomName = itemView.findViewById<TextView>(R.id.tvRoomName)
        tvRoomName.text = channelData.channelName
        val channelType = channelData.channelType
        Logger.debug(
            "HomeCommunityDetailRoomViewHolder",
            "channelType:$channelType, channelName:${channelData.channelName}",
            63,
            "_HomeCommunityDetailRoomViewHolder.kt"
        )
        bindChannel(channelData)
        ClickSupport.setClickListener800(itemView) {
            // These parameters are built once and sent to both reporters, so both receive
            // identical keys. The community id and name become the string "null" when baseInfo is
            // absent.
            val reportParams =
                ReportParams("community_channel_click").apply {
                    param("channel_id", channelData.channelId.toString())
                    param("type", channelType.toString())
                    param("community_id", communityDetail.baseInfo?.communityId.toString())
                    param("community_name", communityDetail.baseInfo?.name.toString())
                    param("deeplink", channelData.deepLink)
                    param("from", from)
                    param("source_type", AppIdUtil.getSourceType())
                }
            ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(reportParams)

            // AppsFlyer 统计上报
            AppsFlyerLib.getInstance().logEvent(
                BaseApp.getContext(),
                "community_channel_click",
                reportParams.params
            )
            // A showNum of exactly 0 takes the join path; every other value opens the more-rooms
            // screen.
            if (channelData.showNum == 0) {
                // The wish type is 0 when the community has no wishChoice, 1 when its answer is 0
                // or below, and 2 otherwise. For example, an answer of 3 gives 2.
                val wishType = when {
                    communityDetail.wishChoice == null -> 0
                    communityDetail.wishChoice.answer <= 0 -> 1
                    else -> 2
                }
                // Missing community or game ids fall back to 0 both here and in the entry below.
                val gameWish = GameWish(
                    wishType,
                    communityDetail.baseInfo?.communityId ?: 0,
                    communityDetail.baseInfo?.gameInfoId ?: 0,
                    communityDetail.wishChoice
                )
                val gameEntry = GameEntryFactory.createFromCommunity(
                    communityDetail.baseInfo?.communityId ?: 0,
                    communityDetail.gameInfo,
                    gameWish
                )
                // Auto-enter is set before joinGame, so the join flow receives an entry already
                // marked to enter a room.
                gameEntry.setAutoEnterRoom(true)
                ServiceManager.getService(GameJoinService::class.java).joinGame(gameEntry)
                ServiceManager.getService(ReportHub::class.java)
                    .report("community_game_room_empty_click", mapOf("community_id" to communityDetail.baseInfo?.communityId.toString()))
            } else {
                ARouter.getInstance().build("/home/game/HomeCommunityMoreRoomActivity")
                    .withInt("community_id", communityDetail.baseInfo?.communityId ?: 0)
                    .withString("community_name", communityDetail.baseInfo?.name)
                    .navigation()

                ServiceManager.getService(ReportHub::class.java)
                    .report("community_game_room_more_click", mapOf("community_id" to communityDetail.baseInfo?.communityId.toString()))
            }

            // This runs after either branch, once the join or the navigation has been requested.
            ServiceManager.getService(ActivityService::class.java)
                .homeCommunityCtrl
                .onChannelClicked(communityDetail.baseInfo?.communityId)
        }
    }

    private fun bindChannel(channelData: WebExt.ChannelItem) {
        val tvRoomOnlineCount = itemView.findViewById<TextView>(R.id.tvRoomOnlineCount)
        val ivOnlineCount = itemView.findViewById<ImageView>(R.id.ivOnlineCount)
        val tvRoomDesc = itemView.findViewById<TextView>(R.id.tvRoomDesc)
        val ivArrow = itemView.findViewById<ImageView>(R.id.ivArrow)
        val rvEntries = itemView.findViewById<RecyclerView>(R.id.rvEntries)
        // desc holds lines of text. It is hidden when null or empty, and otherwise joined with
        // newlines so each entry gets its own line.
        tvRoomDesc.visibility = if (channelData.desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvRoomDesc.text = channelData.desc.joinToString("\n")
        val showNum = channelData.showNum
        // A count of zero or less hides the counter and its icon and shows the arrow; a positive
        // count does the reverse.
        if (showNum <= 0) {
            tvRoomOnlineCount.visibility = View.GONE
            ivOnlineCount.visibility = View.GONE
            ivArrow.visibility = View.VISIBLE
        } else {
            tvRoomOnlineCount.visibility = View.VISIBLE
            ivOnlineCount.visibility = View.VISIBLE
            ivArrow.visibility = View.GONE
        }
        val onlineIcon = ResourceUtil.getDrawable(R.drawable.home_online_count)
        // The icon bounds are 12dp square. setBounds is needed because setCompoundDrawables draws
        // the drawable with whatever bounds it already has.
        onlineIcon.setBounds(0, 0, (12 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(), (12 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt())
        tvRoomOnlineCount.compoundDrawablePadding = (1 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        tvRoomOnlineCount.setCompoundDrawables(onlineIcon, null, null, null)
        // Caps the display at three digits: 999 shows "999", while 1000 or more shows "999+".
        tvRoomOnlineCount.text = if (showNum > 999) "999+" else showNum.toString()

        // A new layout manager and room adapter are created on every bind, replacing those of any
        // channel this holder showed before.
        rvEntries.layoutManager = GridLayoutManager(itemView.context, 2, RecyclerView.VERTICAL, false)
        val roomAdapter = HomeCommunityRoomAdapter(itemView.context).apply {
            setRooms(channelData.rooms.toList())
        }
        rvEntries.adapter = roomAdapter
    }
}
