/*
 * Shows community search results as full-width cards, each with a name, an icon and a formatted
 * member count. functionSource sets what a tap does. When it equals "select_game", the button
 * reads as a select action, and a tap hands a RoomTeamCommunityBean back to the calling Activity
 * and closes it. Otherwise a tap opens the item's deep link through RouterHelper. Row height is
 * taken from the screen width when the holder is created, and binding skips any position that
 * isValidPosition rejects.
 */
package com.talmero.pcgo.home.search.adapter

import log.Logger
import display.DensityUtil
import app.image.ImageLoader
import app.navigation.RouterHelper
import app.util2.ResourceUtil
import app.util2.StringUtil
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeChannelRecommendListItemBinding
import com.talmero.room.api.bean.RoomTeamCommunityBean
import pelbevio.nano.Common.SearchCommunityData

class HomeSearchAdapter(private val context: Context, val functionSource: String) :
    BaseRecyclerAdapter<SearchCommunityData, RecyclerView.ViewHolder>(context) {
    companion object {
        private const val TAG = "ChannelSearchAdapter"
    }

    /**
     * Rejects negative or too-large positions, a null list and null entries, so binding skips such
     * rows instead of throwing.
     */
    private fun isValidPosition(position: Int): Boolean {
        if (position < 0 || mDataList == null || position >= mDataList.size || mDataList[position] == null) {
            return false
        }

        return true
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val paddingValue = DensityUtil.dp2px(mContext, 17f)
        // The card width is the screen width minus 17dp on each side, and the height is 18% of
        // that. For example, on a 1080px screen where 17dp comes to 51px, the width is 978 and the
        // height is (978 * 0.18).toInt() = 176px.
        val width: Int = DensityUtil.getScreenWidth(mContext) - paddingValue * 2
        val height: Int = (width * 0.18).toInt()
        val binding = HomeChannelRecommendListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        // Inflating with attachToRoot false can leave the root without params. In that case the
        // row gets full width, the computed height and a 10dp top margin.
        if (binding.root.layoutParams == null) {
            val mlp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            mlp.topMargin = DensityUtil.dp2px(mContext, 10f)
            binding.root.layoutParams = mlp
        }
        return ChannelSearchListHolder(binding, mContext)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (!isValidPosition(position)) {
            return
        }
        // The cast below relies on onCreateItemViewHolder creating only ChannelSearchListHolder.
        val item = getItem(position)
        item?.let {
            (holder as ChannelSearchListHolder).bind(it)
        }
    }

    /**
     * This is an inner class so that bind can read the adapter's functionSource.
     */
    private inner class ChannelSearchListHolder(
        private val binding: HomeChannelRecommendListItemBinding,
        private val context: Context
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: SearchCommunityData) {

            val isSelectGamePicker = functionSource == "select_game"

            binding.tvJoin.text = ResourceUtil.getString(
                    if (isSelectGamePicker)
                        R.string.home_search_select
                    else
                        com.talmero.pcgo.common.R.string.common_join
            )

            binding.tvName.text = data.baseInfo?.name
            ImageLoader.loadImage(context, data.baseInfo?.icon, binding.ivIcon)
            // A missing baseInfo shows a member count of 0.
            val num = data.baseInfo?.totalNum ?: 0
            val numStr = StringUtil.formatNumber(0, num)
            binding.tvNum.text = ResourceUtil.getString(R.string.home_channel_member_num, numStr)
            // 点击事件
            binding.root.setOnClickListener {
                Logger.info(TAG, "display click mBinding!!.join,deepLink=" + data.baseInfo?.deepLink)
                if (isSelectGamePicker) {
                    // 选择游戏类型
                    if (context is Activity) {
                        val intent = Intent()
                        // Missing fields fall back to 0 or empty strings, so the returned bean
                        // never holds nulls.
                        intent.putExtra("room_team_bean_key", RoomTeamCommunityBean(data.baseInfo?.communityId ?: 0, data.baseInfo?.icon ?: "", data.baseInfo?.name ?: ""))
                        (context as Activity).setResult(Activity.RESULT_OK, intent)
                        (context as Activity).finish()
                    }
                } else {
                    // 渠道
                    RouterHelper.instance.jumpRouter(data.baseInfo?.deepLink, context, null)
                }
            }
        }
    }

}
