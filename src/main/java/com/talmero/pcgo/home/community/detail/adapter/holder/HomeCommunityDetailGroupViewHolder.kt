/*
 * Renders a collapsible group header in the community detail list: the group name, an
 * expand/collapse arrow and, for groups holding a live channel with languages, a language picker.
 * The owner registers a PositionCallback and a GroupLanguageCallback. bind then fills the views
 * and pushes the item's initial expanded state through updateArrow, which both redraws the arrow
 * and notifies the PositionCallback. The expanded field carries the current state from bind to
 * later clicks, so each tap flips it.
 */
package com.talmero.pcgo.home.community.detail.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.callback.GroupLanguageCallback
import app.ui.callback.PositionCallback
import click.ClickSupport
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.video.widget.HomeLiveVideoCountryView
import com.dalvenix.core.service.ServiceManager
import log.Logger
import home.community3.FlatItem
import app.report.ReportHub
import app.report.ReportParams
import app.util2.ResourceUtil

class HomeCommunityDetailGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Holds the last state applied by updateArrow. A click inverts this value, so it must match
     * what the arrow shows. It starts true until bind overwrites it.
     */
    private var expanded = true

    companion object {}

    private var expandCollapseListener: PositionCallback? = null
    private var languageListener: GroupLanguageCallback? = null

    init {
        Logger.info(
            "HomeCommunityDetailGroupViewHolder",
            "init",
            34,
            "_HomeCommunityDetailGroupViewHolder.kt"
        )
    }

    fun bind(groupWrapper: FlatItem) {
        Logger.debug(
            "HomeCommunityDetailGroupViewHolder",
            "bind name:${groupWrapper.getChannelGroup()?.group?.name}",
            42,
            "_HomeCommunityDetailGroupViewHolder.kt"
        )
        val ivGroupArrow = itemView.findViewById<ImageView>(R.id.ivGroupArrow)
        val tvGroupName = itemView.findViewById<TextView>(R.id.tvGroupName)
        tvGroupName.text = groupWrapper.getChannelGroup()?.group?.name ?: ""
        val countryLayout = itemView.findViewById<HomeLiveVideoCountryView>(R.id.countryLayout)
        
        // 检查是否有 channelType 为 1 且带语言列表的频道
        val hasLiveChannel = groupWrapper.getChannelGroup()?.channels?.any { 
            it.channelType == 1 && !it.languages.isNullOrEmpty() 
        } ?: false

        if (hasLiveChannel) {
            Logger.debug(
                "HomeCommunityDetailGroupViewHolder",
                "bind display countryLayout",
                51,
                "_HomeCommunityDetailGroupViewHolder.kt"
            )
            countryLayout.populateOptions()
            countryLayout.visibility = View.VISIBLE
            // Each selection is reported first, then forwarded with the holder's adapter position
            // at tap time and the group id. The group id falls back to 0 when the group is absent.
            countryLayout.setCountrySelectListener {
                ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(
                    ReportParams("community_channel_language_selected").apply { param("language", it) }
                )
                val groupId = groupWrapper.getChannelGroup()?.group?.groupId ?: 0
                languageListener?.onGroupLanguageChanged(adapterPosition, groupId, it)
            }
        } else {
            Logger.debug(
                "HomeCommunityDetailGroupViewHolder",
                "bind hide countryLayout",
                64,
                "_HomeCommunityDetailGroupViewHolder.kt"
            )
            countryLayout.visibility = View.GONE
        }

        ClickSupport.setClickListenerNoLimit(itemView) {
            // 更新箭头状态
            updateArrow(ivGroupArrow, !expanded)
        }

        // This runs on every bind and notifies expandCollapseListener right away. A listener set
        // after bind misses this initial call and only hears later clicks.
        updateArrow(ivGroupArrow, groupWrapper.isExpanded)
    }

    fun setExpandCollapseListener(expandCollapseListener: PositionCallback?) {
        this.expandCollapseListener = expandCollapseListener
    }

    fun setLanguageListener(listener: GroupLanguageCallback) {
        languageListener = listener
    }

    /**
     * Stores the state, then calls onItemSelected when expanded or onItemDeselected when
     * collapsed, passing the current adapterPosition. Only after that does it swap the arrow
     * drawable.
     */
    private fun updateArrow(ivGroupArrow: ImageView, isExpanded: Boolean) {
        expanded = isExpanded
        if (expanded) {
            expandCollapseListener?.onItemSelected(adapterPosition)
        } else {
            expandCollapseListener?.onItemDeselected(adapterPosition)
        }
        ivGroupArrow.setImageDrawable(
            ResourceUtil.getDrawable(
                if (expanded) R.drawable.home_arrow_expanded else R.drawable.home_arrow_collapsed
            )
        )
    }
}
