/*
 * Fills a mixed search-results list. Each AdvancedMsgListener item's itemType serves as the
 * RecyclerView view type. onCreateItemViewHolder maps each type code to a view and holder class,
 * and onBindViewHolder chooses the bind call by the holder's runtime class, so the two mappings
 * must stay in step. The adapter keeps the current search keyword, set through setKeyword and
 * exposed through KeywordProvider, and passes itself to sub-title holders. When a row is attached,
 * live-room rows start their SVGA animation, and holders that implement DisplayTrackable report a
 * display.
 */
package com.talmero.pcgo.home.search.adapter

import keyword.KeywordProvider
import track.DisplayTrackable
import app.home.model.HomeSearchBean as AdvancedMsgListener
import app.home.search.HomeSearchRecommendView
import display.DensityUtil
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.ui.widget.TitleView
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeChannelRecommendListItemBinding
import com.talmero.pcgo.home.explore.discover.ui.HomeListSubTitleView
import com.talmero.pcgo.home.explore.discover.ui.UserSearchItemContainer
import com.talmero.pcgo.home.viewholder.HomeClassifySubTitleHolder
import com.talmero.pcgo.home.viewholder.HomeLiveRoomHolder
import com.talmero.pcgo.home.viewholder.HomeRecommendSubTitleHolder
import com.talmero.pcgo.home.viewholder.HomeSearchChannelHolder
import com.talmero.pcgo.home.viewholder.HomeSearchGameGoodsHolder
import com.talmero.pcgo.home.viewholder.HomeSearchGameLibraryHolder
import com.talmero.pcgo.home.viewholder.HomeSearchMallGoodsHolder
import com.talmero.pcgo.home.viewholder.HomeSearchRecommendHolder
import com.talmero.pcgo.home.viewholder.HomeUserContainerHolder
import com.opensource.svgaplayer.SVGAImageView
import com.dalvenix.core.app.BaseApp

/**
 * Des : 首页搜索适配器
 */
class HomeSearchDataAdapter(context: Context) :
    BaseRecyclerAdapter<AdvancedMsgListener, RecyclerView.ViewHolder>(context), KeywordProvider {

    /**
     * Null until setKeyword is called; getKeyword reads it.
     */
    private var keyword: String? = null

    private fun isValidPosition(position: Int): Boolean {
        if (position < 0 || mDataList == null || position >= mDataList.size || mDataList[position] == null) {
            return false
        }

        return true
    }

    override fun getKeyword(): String? {
        return keyword
    }

    /**
     * Unlike onBindViewHolder, this has no bounds or null check, so every entry reaching here must
     * be a valid, non-null item.
     */
    override fun getItemViewType(position: Int): Int = mDataList[position].itemType

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any code not listed falls through to the else branch and becomes a plain title row.
            2 -> {
                val view = HomeSearchRecommendView(mContext)
                HomeSearchRecommendHolder(view)
            }
            0 -> {
                val view = TitleView(mContext)
                HomeRecommendSubTitleHolder(view, mContext)
            }
            3 -> {
                val paddingValue = DensityUtil.dp2px(mContext, 15f)
                // 72dp converted to pixels
                val height: Int = (72 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                // No parent is passed, so the root usually has no layout params and the check
                // below gives it full width and the 72dp height.
                val binding = HomeChannelRecommendListItemBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    )
                )
                val root = binding.root
                if (root.layoutParams == null) {
                    val mlp = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        height
                    )
                    root.layoutParams = mlp
                }
                HomeSearchChannelHolder(binding, mContext)
            }
            // Five type codes share the same sub-title view and holder.
            6,
            7,
            8,
            10,
            12 -> {
                val view = HomeListSubTitleView(mContext)
                HomeClassifySubTitleHolder(view)
            }
            5 -> {
                val view = UserSearchItemContainer(mContext)
                HomeUserContainerHolder(view, mContext)
            }
            4 -> {
                val itemView =
                    LayoutInflater.from(mContext).inflate(R.layout.home_live_room_item, parent, false)
                HomeLiveRoomHolder(itemView, mContext)
            }
            9 -> {
                val view: View =
                    LayoutInflater.from(mContext).inflate(R.layout.home_search_game_library_item, parent, false)
                HomeSearchGameLibraryHolder(
                    view
                )
            }
            // Types 11 and 13 use the same layout and background and differ only in their holder
            // class.
            11 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.home_search_goods_item, parent, false)
                view.setBackgroundResource(R.drawable.home_search_goods_item_bg)
                HomeSearchGameGoodsHolder(view)
            }
            13 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.home_search_goods_item, parent, false)
                view.setBackgroundResource(R.drawable.home_search_goods_item_bg)
                HomeSearchMallGoodsHolder(view)
            }
            else -> {
                val view =
                    TitleView(mContext)
                HomeRecommendSubTitleHolder(view, mContext)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (!isValidPosition(position)) {
            return
        }

        val itemBean = mDataList[position]

        // A holder of any class not listed here is left unbound. The game-library holder binds
        // without the item.
        when (holder) {
            is HomeRecommendSubTitleHolder -> {
                holder.bind(itemBean)
            }
            is HomeSearchChannelHolder -> {
                holder.bind(itemBean)
            }
            is HomeClassifySubTitleHolder -> {
                // This holder also receives the adapter itself, which implements KeywordProvider.
                holder.bind(itemBean, this)
            }
            is HomeUserContainerHolder -> {
                holder.bind(itemBean)
            }
            is HomeLiveRoomHolder -> {
                holder.bind(itemBean)
            }
            is HomeSearchGameLibraryHolder -> {
                holder.bind()
            }
            is HomeSearchRecommendHolder -> {
                holder.bind(itemBean)
            }
            is HomeSearchGameGoodsHolder -> {
                holder.bind(itemBean)
            }
            is HomeSearchMallGoodsHolder -> {
                holder.bind(itemBean)
            }
        }
    }

    /**
     * Runs each time a row scrolls into view. The animation restarts only when it is not already
     * running. If a live-room row lacks an SVGAImageView, the early return also skips display
     * tracking for that holder.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is HomeLiveRoomHolder) {
            val svgIm = holder.itemView.findViewById<View>(R.id.live_svga) as? SVGAImageView
                ?: return
            if (!svgIm.isAnimating) {
                svgIm.startAnimation()
            }
        }
        if (holder is DisplayTrackable) {
            holder.trackDisplay()
        }
    }

    /**
     * Does not notify the adapter, so rows already bound are not refreshed by this call.
     */
    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }
}
