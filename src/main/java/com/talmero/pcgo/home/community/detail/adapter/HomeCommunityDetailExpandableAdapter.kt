/*
 * Drives a RecyclerView over one flat list in which fixed section rows sit beside group header
 * rows (type 200), each followed directly by its child channel rows. Expand, collapse and language
 * picks on a header reach the adapter through two callbacks that onCreateViewHolder sets on the
 * header holder. Those callbacks rewrite the children's viewType in place and notify a range
 * change. A hidden child becomes a type 0 empty row instead of being removed, so no position ever
 * shifts. Each group's chosen language stays in languageMap until the next submitList clears it.
 */
package com.talmero.pcgo.home.community.detail.adapter

import android.content.Context
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import app.ui.callback.GroupLanguageCallback
import app.ui.callback.PositionCallback
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.community.detail.adapter.holder.HomeCommunityDetailChannelViewHolder
import com.talmero.pcgo.home.community.detail.adapter.holder.HomeCommunityDetailFunctionViewHolder
import com.talmero.pcgo.home.community.detail.adapter.holder.HomeCommunityDetailGoodsGroupsViewHolder
import com.talmero.pcgo.home.community.detail.adapter.holder.HomeCommunityDetailGroupViewHolder
import com.talmero.pcgo.home.community.detail.adapter.holder.HomeCommunityDetailNoticeGroupsViewHolder
import com.talmero.pcgo.home.community.detail.adapter.holder.HomeCommunityDetailPlayGameViewHolder
import com.talmero.pcgo.home.community.detail.adapter.holder.HomeCommunityDetailRoomViewHolder
import language.LanguageInitializer
import app.common.visibility.VisibilityListener
import log.Logger
import home.community3.FlatItem
import app.config3.AppLogger

/**
 * from goes to the play-game, goods, channel and room holders; viewModelStore goes only to the
 * play-game holder.
 */
class HomeCommunityDetailExpandableAdapter(
    private val context: Context?,
    private val from: String,
    private val viewModelStore: ViewModelStore
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both callbacks index into this list, and submitList replaces it whole. The FlatItem objects
     * in it are the caller's own and get their viewType changed in place.
     */
    private var items: List<FlatItem> = ArrayList()
    private val inflater = LayoutInflater.from(context)
    /**
     * Maps a group id to the language picked in that group's header. A missing entry counts as
     * "en" in isHiddenByLanguage.
     */
    private var languageMap = ArrayMap<Int, String>()

    /**
     * Called by a group header when its language changes. It stores the pick and then recomputes
     * the visibility of every child of that group.
     */
    private val selectListener = object : GroupLanguageCallback {
        override fun onGroupLanguageChanged(adapterPosition: Int, groupId: Int, languageStr: String) {
            Logger.info(TAG, "onSelected position:$adapterPosition, groupId:$groupId, language:$languageStr", 228, "_HomeCommunityDetailExpandableAdapter.kt")
            if (adapterPosition < 0 || adapterPosition >= items.size) {
                Logger.warn(TAG, "onSelected return, cause index out of bounds", 230, "_HomeCommunityDetailExpandableAdapter.kt")
                return
            }
            val groupItem = items[adapterPosition]
            val groupIdReal = groupItem.communityChannel?.group?.groupId ?: 0
            // A group with no channel data reads as id 0. The call is dropped when the row at that
            // position belongs to a different group than the one reporting.
            if (groupIdReal != groupId) {
                Logger.warn(TAG, "onSelected return, cause groupId:$groupId isnt same", 236, "_HomeCommunityDetailExpandableAdapter.kt")
                return
            }
            Logger.info(TAG, "onSelected languageStr:$languageStr", 239, "_HomeCommunityDetailExpandableAdapter.kt")
            languageMap[groupId] = languageStr

            val childItems = groupItem.childItems
            // Children are read from the rows right after the header, one per entry in childItems.
            // For example, a header at 3 with 2 children updates rows 4 and 5 and notifies the
            // range (4, 2).
            for (i in 0 until childItems.size) {
                val childItem = items[adapterPosition + i + 1]
                // View type 0 hides the channel, 201 shows it
                if (!groupItem.isExpanded || isHiddenByLanguage(childItem)) {
                    childItem.viewType = 0
                } else {
                    childItem.viewType = 201
                }
            }
            notifyItemRangeChanged(adapterPosition + 1, childItems.size)
        }
    }

    /**
     * Expand and collapse requests from a group header, keyed by the header's adapter position.
     */
    private val expandListener = object : PositionCallback {
        override fun onItemSelected(position: Int) {
            if (position < 0 || position >= items.size) {
                Logger.warn(TAG, "onExpanded return, cause index out of bounds", 262, "_HomeCommunityDetailExpandableAdapter.kt")
                return
            }
            val groupItem = items[position]
            // Returning early here makes a repeated expand a no-op, so children are not recomputed
            // twice.
            if (groupItem.isExpanded) {
                Logger.warn(TAG, "onExpanded return, cause groupItem.isExpanded", 268, "_HomeCommunityDetailExpandableAdapter.kt")
                return
            }
            Logger.info(TAG, "onExpanded", 271, "_HomeCommunityDetailExpandableAdapter.kt")
            groupItem.isExpanded = true

            val childItems = groupItem.childItems
            for (i in 0 until childItems.size) {
                val childItem = items[position + i + 1]
                // The language filter still applies on expand, so only channels that match the
                // current language reappear.
                if (isHiddenByLanguage(childItem)) {
                    childItem.viewType = 0
                } else {
                    childItem.viewType = 201
                }
            }
            notifyItemRangeChanged(position + 1, childItems.size)
        }

        override fun onItemDeselected(position: Int) {
            if (position < 0 || position >= items.size) {
                Logger.warn(TAG, "onCollapsed return, cause index out of bounds", 291, "_HomeCommunityDetailExpandableAdapter.kt")
                return
            }
            val groupItem = items[position]
            if (!groupItem.isExpanded) {
                Logger.warn(TAG, "onCollapsed return, cause groupItem.isCollapsed", 297, "_HomeCommunityDetailExpandableAdapter.kt")
                return
            }
            groupItem.isExpanded = false

            val childItems = groupItem.childItems
            // Collapse hides every child without checking language. The next expand reapplies the
            // filter.
            for (i in childItems.size - 1 downTo 0) {
                items[position + i + 1].viewType = 0
            }
            notifyItemRangeChanged(position + 1, childItems.size)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * An empty payload list sends every type down its full bind path.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, arrayListOf())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An out-of-range position is reported and logged, and nothing is bound.
        if (position < 0 || position >= items.size) {
            AppLogger.reportError("onBindViewHolder out of bounds, position:$position, size:${items.size}")
            Logger.error(TAG, "onBindViewHolder out of bounds, position:$position, size:${items.size}", 132, "_HomeCommunityDetailExpandableAdapter.kt")
            return
        }
        val groupItem = items[position]
        Logger.debug(
            TAG,
            "onBindViewHolder viewType:${groupItem.viewType}, position:$position",
            140,
            "_HomeCommunityDetailExpandableAdapter.kt"
        )
        when (groupItem.viewType) {
            100 -> {
                (holder as HomeCommunityDetailPlayGameViewHolder).bind(groupItem.detail)
            }

            101 -> {
                (holder as HomeCommunityDetailNoticeGroupsViewHolder).bind(groupItem.detail)
            }

            103 -> {
                (holder as HomeCommunityDetailFunctionViewHolder).bindData(groupItem.detail)
            }

            104 -> {
                (holder as HomeCommunityDetailGoodsGroupsViewHolder).updateGoodsList(groupItem.detail)
            }

            200 -> {
                (holder as HomeCommunityDetailGroupViewHolder).bind(groupItem)
            }

            201 -> {
                (holder as HomeCommunityDetailChannelViewHolder).apply {
                    // When the first payload is "refresh_new_msg", only the chat-room info is
                    // rebound. Any other payload, or none, rebinds the whole channel row.
                    if (payloads.isNotEmpty() && payloads[0] == "refresh_new_msg") {
                        bindChatRoomInfo(groupItem.channelItem)
                    } else {
                        bind(groupItem.detail, groupItem.channelItem, groupItem.groupName)
                    }
                }
            }

            202 -> {
                (holder as HomeCommunityDetailRoomViewHolder).bind(
                    groupItem.detail,
                    groupItem.channelItem
                )
            }

            else -> {
                // Hidden rows of type 0 also land here, so each bind of a hidden row logs this
                // warning.
                Logger.warn(
                    TAG,
                    "onBindViewHolder is invalid viewType:${groupItem.viewType}",
                    191,
                    "_HomeCommunityDetailExpandableAdapter.kt"
                )
            }
        }
    }

    /**
     * Holders that implement VisibilityListener are told when they enter the window, and told
     * again on detach below.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? VisibilityListener)?.onVisibilityChanged(true)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? VisibilityListener)?.onVisibilityChanged(false)
    }

    /**
     * The type is read from the item itself. Changing viewType and notifying a range change
     * therefore makes RecyclerView rebind those rows as the new type, for example as an empty row.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Logger.debug(TAG, "onCreateViewHolder viewType:$viewType", 65, "_HomeCommunityDetailExpandableAdapter.kt")
        return when (viewType) {
            100 -> {
                val itemViewTemplate = inflater.inflate(
                    R.layout.home_community_detail_play_game_item,
                    viewGroup,
                    false
                )
                // Only this holder receives the adapter's viewModelStore.
                HomeCommunityDetailPlayGameViewHolder(itemViewTemplate, from, viewModelStore)
            }

            101 -> {
                val itemViewTemplate =
                    inflater.inflate(R.layout.home_community_detail_notice_groups_item, viewGroup, false)
                HomeCommunityDetailNoticeGroupsViewHolder(itemViewTemplate)
            }

            103 -> {
                val itemViewTemplate =
                    inflater.inflate(R.layout.home_community_detail_function_item, viewGroup, false)
                HomeCommunityDetailFunctionViewHolder(itemViewTemplate)
            }

            104 -> {
                // This row is built as a ComposeView on the parent's context instead of being
                // inflated from a layout.
                val composeView = ComposeView(viewGroup.context)
                HomeCommunityDetailGoodsGroupsViewHolder(composeView, from)
            }

            200 -> {
                val itemViewTemplate =
                    inflater.inflate(R.layout.home_community_detail_group_item, viewGroup, false)
                // Wiring both callbacks here is what lets header rows control their children's
                // visibility.
                HomeCommunityDetailGroupViewHolder(itemViewTemplate).apply {
                    this.setExpandCollapseListener(expandListener)
                    this.setLanguageListener(selectListener)
                }
            }

            201 -> {
                val itemViewTemplate =
                    inflater.inflate(R.layout.home_community_detail_channel_item, viewGroup, false)
                HomeCommunityDetailChannelViewHolder(itemViewTemplate, from)
            }

            202 -> {
                val itemViewTemplate =
                    inflater.inflate(R.layout.home_community_detail_room_item, viewGroup, false)
                HomeCommunityDetailRoomViewHolder(itemViewTemplate, from)
            }

            else -> {
                Logger.warn(TAG, "onCreateViewHolder is invalid viewType:$viewType", 119, "_HomeCommunityDetailExpandableAdapter.kt")
                // Covers type 0, which is how hidden children are drawn, and any unknown type, as
                // a bare View.
                EmptyViewHolder(View(context))
            }
        }
    }

    /**
     * Returns true when a channel should be hidden for the language in force. Type 1 channels are
     * checked against the group's pick, which defaults to "en"; other channels are checked against
     * the app language. For example, group 7 picks "fr": a type 1 channel with ["en","de"] is
     * hidden, while a type 2 channel with the same list stays shown when the app language is "en".
     */
    private fun isHiddenByLanguage(itemWrapper: FlatItem): Boolean {
        val groupIdReal = itemWrapper.communityChannel?.group?.groupId ?: 0
        val currentLanguage = languageMap[groupIdReal] ?: "en"
        val channelType = itemWrapper.channelItem?.channelType
        val languages = itemWrapper.channelItem?.languages
        // A channel with no language list is never hidden.
        if (languages.isNullOrEmpty() || currentLanguage.isBlank()) return false
        // Channel type 1 follows the language chosen for its group, others follow the app language
        if (channelType == 1) {
            return !languages.contains(currentLanguage)
        }
        return !languages.contains(LanguageInitializer.getCurrentLanguage() ?: "en")
    }

    fun submitList(flatItemList: List<FlatItem>) {
        // Clearing the map here means every group starts over with the default "en" pick.
        languageMap.clear()
        // Only rows already at 201 are re-filtered. Rows that arrive as 0 stay hidden, and the
        // group's expanded state is not consulted here.
        items = flatItemList.map { flatItem ->
            if (flatItem.viewType == 201) {
                // 同步语言分类选择栏，动态调整子项可见性
                if (isHiddenByLanguage(flatItem)) {
                    flatItem.viewType = 0
                } else {
                    flatItem.viewType = 201
                }
            }
            flatItem
        }.toList()

        // The whole list is treated as changed, so every visible row is rebound.
        notifyDataSetChanged()
    }


    /**
     * Holds the blank View that stands in for hidden or unknown rows.
     */
    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private const val TAG = "HomeCommunityDetailExpandableAdapter"
    }
}
