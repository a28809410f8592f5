/*
 * A vertical share item that offers up to ten communities in a horizontal list, or shows an empty
 * view when there are none. The list is read once from the home community controller during
 * construction and is not refreshed afterwards. A tap on an item passes its community, possibly
 * null, to JoinCommunityListener.
 */
package app.share

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.databinding.CommonShareItemViewJoinCommunityBinding
import com.talmero.pcgo.common.dialog.share.widget.CommonShareGroupAdapter
import com.talmero.pcgo.common.view.recyclerview.GridSpacingItemDecoration
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.BaseLinearLayout
import app.home.ActivityService
import log.Logger
import pelbevio.nano.Common

class CommonShare2JoinCommunityView(context: Context, val from: Int, val listener: JoinCommunityListener) : BaseLinearLayout(context) {
    /**
     * bind(this) needs the inflated children, which exist only after the inflate call in init; the
     * lazy delegate waits until the first binding use, which comes after that call.
     */
    private val binding by lazy { CommonShareItemViewJoinCommunityBinding.bind(this) }

    init {
        LayoutInflater.from(context).inflate(R.layout.common_share_item_view_join_community, this, true)
        orientation = VERTICAL
        val gridAdapter = CommonShareGroupAdapter(context)
        gridAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<Common.CommunityBase> {
            override fun onItemClick(communityBase: Common.CommunityBase?, position: Int) {
                Logger.info("CommonShare2JoinCommunityView", "click position:$position, communityId:${communityBase?.communityId}", 39, "_CommonShare2JoinCommunityView.kt");
                listener.onCommunityClick(communityBase)
            }

        })
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = HORIZONTAL
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = gridAdapter
        val decoration = GridSpacingItemDecoration(0, 30, false)
        binding.recyclerView.addItemDecoration(decoration)

        var communityList = ServiceManager.getService(ActivityService::class.java)
                .homeCommunityCtrl
                .getCommunityList()
        // subList returns a view of the first ten entries, so a list of 14 shows items 0 to 9.
        communityList = if (communityList.size > 10) {
            communityList.subList(0, 10)
        } else {
            communityList
        }
        // With an empty list, the adapter is given no data and only emptyView is shown.
        if (communityList.isNotEmpty()) {
            binding.emptyView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            gridAdapter.setData(communityList)
        } else {
            binding.emptyView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
    }

    interface JoinCommunityListener {
        fun onCommunityClick(communityBase: Common.CommunityBase?)
    }

    companion object

}
