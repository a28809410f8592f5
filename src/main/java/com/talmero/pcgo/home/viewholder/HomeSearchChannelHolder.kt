/*
 * Shows one community row in the home search results and handles a tap on it. bind saves the
 * item's community for display reporting, then fills the name, action label, icon and member count
 * and sets the click listener. If the item has no community, the views and listener stay as the
 * previous bind left them. A tap in "select_game" mode returns the community to the calling
 * Activity as its result and closes it. Otherwise a tap opens the community's deep link. Either
 * way a click event is then reported.
 */
package com.talmero.pcgo.home.viewholder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.model.HomeSearchBean as HomeSearchItemBean
import app.image.ImageLoader
import app.navigation.RouterHelper
import app.util2.ResourceUtil
import app.util2.StringUtil
import app.util2.reportEventWithMap
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeChannelRecommendListItemBinding
import com.talmero.room.api.bean.RoomTeamCommunityBean
import log.Logger
import track.DisplayTrackable
import pelbevio.nano.Common

/**
 * 主页搜索界面cell类型
 */
class HomeSearchChannelHolder(
    val binding: HomeChannelRecommendListItemBinding,
    val context: Context
) :
    RecyclerView.ViewHolder(binding.root), DisplayTrackable {

    /**
     * Set by each bind so trackDisplay can report the current row's community. When it is null,
     * the reported id is the text "null".
     */
    private var community: Common.CommunityBase? = null

    override fun trackDisplay() {
        reportEventWithMap("home_search_item_display_channel", mapOf("community_id" to "${community?.communityId}"))
    }

    fun bind(item: HomeSearchItemBean) {
        this.community = item.community
        item.community?.let {
            // This one flag picks both the label text and what a tap does, so the two always agree
            // for a given row.
            val isSelectGame = item.type == "select_game"
            binding.apply {
                // //更新频道信息
                tvName.text = it.name
                tvLabel.text = ResourceUtil.getString(
                    if (isSelectGame) R.string.home_select else com.talmero.pcgo.common.R.string.common_join
                )
                ImageLoader.loadImage(context, it.icon, ivPoster)
                // totalNum goes through StringUtil.formatNumber before it is placed into the
                // member-count string resource.
                tvCommunityDesc.text = ResourceUtil.getString(
                    R.string.home_channel_member_count,
                    StringUtil.formatNumber(0, it.totalNum)
                )
                //点击事件
                root.setOnClickListener { v -> onJoinClick(it, isSelectGame, this@HomeSearchChannelHolder, v) }
            }
        }
    }

    /**
     * 点击加入
     */
    private fun onJoinClick(data: Common.CommunityBase, isSelectGame: Boolean, holder: HomeSearchChannelHolder, v: View) {
        Logger.info("HomeRecommendHolder", "join click,deepLink= " + data.deepLink, 53, "_HomeSearchChannelHolder.kt")
        // In select mode the tap ends the current screen instead of navigating. If the holder's
        // context is not an Activity, nothing happens, but the click event below is still
        // reported.
        if (isSelectGame) {
            //选择游戏
            if (holder.context is Activity) {
                // The caller reads the picked community from this result under
                // "room_team_bean_key", as a RoomTeamCommunityBean built from id, icon and name.
                val intent = Intent()
                intent.putExtra(
                    "room_team_bean_key",
                    RoomTeamCommunityBean(data.communityId, data.icon, data.name)
                )
                (holder.context as Activity).setResult(Activity.RESULT_OK, intent)
                (holder.context as Activity).finish()
            }
        } else {
            // Navigation is left to the router, driven only by the community's deep link and the
            // holder's context.
            RouterHelper.jumpRouter(data.deepLink, holder.context, null)
        }
        //埋点
        reportEventWithMap("home_search_item_click_channel", mapOf("community_id" to "${data.communityId}"))
    }

    companion object
}
