/*
 * Shows a flat list of HomeChikiiItemBean entries as section title rows or activity banner cards,
 * chosen by each bean's type. Types 0, 1 and 2 become HomeListSubTitleView headers with a fixed
 * title and icon. Type 3 becomes a card that sizes and loads a banner and opens the item's deep
 * link when tapped. The type numbers must match those that buildItemList in
 * HomeChikiiActivityViewModel writes, because getItemViewType, onCreateItemViewHolder and
 * ClassifyTitleHolder each rely on them.
 */
package com.talmero.pcgo.home.chikii_activity

import log.Logger
import display.DensityUtil
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.model.HomeChikiiItemBean
import app.image.ImageLoader
import app.navigation.RouterHelper
import app.util2.ResourceUtil
import app.util2.reportEventWithMap
import click.ClickSupport
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeItemChikiiActivityBinding
import com.talmero.pcgo.home.explore.discover.ui.HomeListSubTitleView

/**
 * Holds the base adapter's mItems, which the list activity fills through setData.
 */
class HomeChikiiActivityAdapter(
    private val context: Context
) : BaseRecyclerAdapter<HomeChikiiItemBean, RecyclerView.ViewHolder>(context) {

    // Banner height derived from the screen width minus 60dp of margins
    private val itemWidth: Float by lazy {
        (DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 60f)) / 3.45f
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry falls back to type 0, which builds a title holder; onBindViewHolder later
        // skips that position through isValidPosition.
        return mItems[position]?.type ?: 0
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Only type 3 gets the banner card layout; every other value, including unknown
            // numbers, gets a subtitle view.
            3 -> {
                val binding = HomeItemChikiiActivityBinding.inflate(
                    LayoutInflater.from(mContext), parent, false
                )
                ChikiiActivityHolder(binding, mContext)
            }

            else -> {
                val view = HomeListSubTitleView(mContext)
                ClassifyTitleHolder(view)
            }
        }
    }

    fun isValidPosition(position: Int): Boolean {
        // Rejects negative, past-the-end and null-entry positions, so the bind code below only
        // sees a real bean.
        return position >= 0 && mItems != null && position < mItems.size && mItems[position] != null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (!isValidPosition(position)) {
            return
        }
        getItem(position)?.let {
            // Dispatches on the holder's class rather than the bean type, so a bean is bound by
            // whichever holder its view type created.
            if (holder is ClassifyTitleHolder) {
                holder.bindItem(it)
            } else if (holder is ChikiiActivityHolder) {
                holder.bindItem(it)
            }
        }
    }

    companion object {}

    inner class ClassifyTitleHolder(val view: HomeListSubTitleView) : RecyclerView.ViewHolder(view) {
        fun bindItem(itemBean: HomeChikiiItemBean) {
            // Any type other than 0, 1 or 2 leaves the subtitle view's title and icon as they
            // were.
            when (itemBean.type) {
                0 -> {
                    view.setTitle(ResourceUtil.getString(R.string.home_in_progress))
                    view.setIcon(R.drawable.home_ic_in_progress)
                    view.setMoreIconVisible(false)
                }

                1 -> {
                    view.setTitle(ResourceUtil.getString(R.string.home_coming_soon))
                    view.setIcon(R.drawable.home_ic_coming_soon)
                    view.setMoreIconVisible(false)
                }

                2 -> {
                    view.setTitle(ResourceUtil.getString(R.string.home_resident_activities))
                    view.setIcon(R.drawable.home_ic_resident_activities)
                    view.setMoreIconVisible(false)
                }
            }
        }
    }

    inner class ChikiiActivityHolder(
        val binding: HomeItemChikiiActivityBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: HomeChikiiItemBean) {
            // Beans without data, such as section headers, stop here and bind nothing.
            val data = item.data ?: return
            binding.tvTitle.text = data.title
            // toInt truncates, so the example above gives a 260px banner height.
            binding.ivBanner.layoutParams.height = itemWidth.toInt()
            ImageLoader.displayImage(context, data.banner, binding.ivBanner)
            // On tap it logs the deep link, reports friend_activity_item_click with the item
            // title, then routes to the deep link.
            ClickSupport.setClickListener800(binding.root) {
                Logger.info(
                    "HomeChikiiActivityAdapter",
                    " click activity,deepLink= ${data.deepLink}",
                    101,
                    "_HomeChikiiActivityAdapter.kt"
                )
                reportEventWithMap("friend_activity_item_click", mapOf("name" to data.title))
                RouterHelper.jumpRouter(data.deepLink, context, null)
            }
        }
    }
}
