/*
 * Binds community entries to rows that show an icon, a name, online and total member counts, tags
 * and a playable marker. Each bind installs fresh click handlers tied to the row's current item,
 * so a recycled holder never acts on an old entry. Tapping the row or changing the tag selection
 * goes through joinCommunity. It opens the entry's deep link and, for communities already joined,
 * also closes the hosting activity.
 */
package com.talmero.pcgo.home.label

import log.Logger
import label.style.LabelStyle as TagStyle
import display.DensityUtil
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.navigation.RouterHelper
import app.util2.NumberFormatter
import app.util2.ResourceUtil
import click.ClickSupport
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.ui.widget.TagsView
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeClassifyContentItemBinding
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.modules_api.R as ModulesApiR
import pelbevio.nano.WebExt

class HomeTagAdapter(private val context: Context) : BaseRecyclerAdapter<WebExt.GameLibraryCommunity, HomeTagAdapter.ClassifyContentHolder>(context) {

    inner class ClassifyContentHolder(val view: HomeClassifyContentItemBinding): RecyclerView.ViewHolder(view.root) {
        fun bind(item: WebExt.GameLibraryCommunity) {
            ImageLoader.loadWithDefaultDrawable(context, item.icon, view.iconIv)
            view.nameTv.text = item.name
            // The online and total counts are each compact-formatted and joined as "online / all"
            // before being put into the string resource.
            val memberCount = NumberFormatter.formatCompactCount(item.onlineNum) + " / " + NumberFormatter.formatCompactCount(item.allNum)
            view.memberCountTv.text = ResourceUtil.getString(R.string.home_tag_member_count, memberCount)
            // A new style object is built on every bind, reusing the pixel spacings computed once
            // at construction.
            view.tagsView.setStyle(createTagStyle()).setTags(item.tags?.toList())

            ClickSupport.setClickListener800(itemView) {
                joinCommunity(it, item)
            }

            view.tagsView.setOnTagClickListener(object : TagsView.OnTagClickListener{
                override fun onSelectionChanged(prevPosition: Int, position: Int) {
                    joinCommunity(itemView, item)
                }

                // A plain tag tap does nothing; only a change of selection opens the community.
                override fun onTagClick(position: Int) {}
            })

            // The binding may have no canPlayView, and the safe call then skips it.
            view.canPlayView?.isVisible = item.isCanPlay
        }
    }

    /**
     * Converted from 6dp and 3dp once, when the adapter is created, using the given context.
     */
    private val horizontalSpacing = DensityUtil.dp2px(context, 6f)
    private val verticalSpacing = DensityUtil.dp2px(context, 3f)

    private fun createTagStyle(): TagStyle {
        return TagStyle(
                horizontalSpacing,
                verticalSpacing,
                labelTextSize = 10f,
                labelTextColor = ModulesApiR.color.common_tag_text,
                labelBackground = CommonR.drawable.common_tag_bg
        )
    }

    private fun joinCommunity(view: View, gameLibraryInfo: WebExt.GameLibraryCommunity) {
        Logger.info(TAG, "joinCommunity name=${gameLibraryInfo.name} deepLink=${gameLibraryInfo.deepLink} isJoin=${gameLibraryInfo.isJoin}", 83, "_HomeTagAdapter.kt")

        // Navigation happens in every case; the isJoin check below only decides whether the
        // current screen also closes.
        RouterHelper.jumpRouter(gameLibraryInfo.deepLink, view.context, null)
        if (!gameLibraryInfo.isJoin) {
            return
        }
        // Only an Activity context can be finished; with any other context the screen stays open
        // after the jump.
        if (view.context is Activity) {
            Logger.info(TAG, "finish activity", 89, "_HomeTagAdapter.kt")
            (view.context as Activity).finish()
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): ClassifyContentHolder {
        val view = HomeClassifyContentItemBinding.inflate(
                LayoutInflater.from(context), parent, false
        )

        return ClassifyContentHolder(
                view
        )
    }

    override fun onBindViewHolder(holder: ClassifyContentHolder, position: Int) {
        // When getItem returns null the holder is not rebound and keeps whatever it last showed.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    companion object {
        private const val TAG = "HomeTagAdapter"
    }
}
