/*
 * Backs the tab strip with a list of HomeTabItem and tracks one selected position. setData
 * replaces the whole list and rebinds every row, and each bind reports an exposure.
 * setSelectedPosition instead sends payload 1 to the old and new rows, so only their selected look
 * refreshes. Taps go through the view holder to the optional ItemClickListener, along with the tab
 * and its position.
 */
package com.talmero.pcgo.home.explore.discover.ui.live.tablayout

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.home.R
import app.hometab.HomeTabItem
import app.report3.HomeReporter

class HomeTabRecyclerAdapter(private val layoutMode: Int = HomeRecyclerTabLayout.ScrollLayoutMode.SINGLE) :
    RecyclerView.Adapter<HomeTabRecyclerAdapter.TabViewHolder>() {

    private var fromPage = "home"
    private var itemClickListener: ItemClickListener? = null
    /**
     * A value of -1 means nothing is selected. setData does not reset it, so it may point past a
     * shorter new list.
     */
    private var selectedPosition = -1
    private val dataList = ArrayList<HomeTabItem>()

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun getItem(position: Int): HomeTabItem? {
        // Any index outside 0 until size, including -1, yields null, which makes the bind calls
        // below skip that row.
        if (position in 0..<dataList.size) return dataList[position]
        return null
    }

    fun getDataList(): List<HomeTabItem> {
        // Returns the backing list itself, so later setData calls show through it.
        return dataList
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {

        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payload 1 refreshes only the selected state, skipping the text update and the exposure
        // report in bind. Any other payload does a full bind.
        if (payloads.isNotEmpty() && payloads.get(0) == 1) {
            holder.updateSelected()
        } else {
            getItem(position)?.let {
                holder.bind(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.j0, parent, false)
        val tvText = view.findViewById<TextView>(R.id.O2)
        // Tabs wrap their text in single mode and fill the cell otherwise. One params object is
        // given to both the text view and the root view.
        val layoutParams = if (layoutMode == HomeRecyclerTabLayout.ScrollLayoutMode.SINGLE) {
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        tvText.layoutParams = layoutParams
        view.layoutParams = layoutParams
        return TabViewHolder(view)
    }

    fun setData(dataList: List<HomeTabItem>?) {
        this.dataList.clear()
        dataList?.let {
            this.dataList.addAll(it)
        }
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    fun setFromPage(fromPage: String) {
        this.fromPage = fromPage
    }

    fun setSelectedPosition(selectPosition: Int) {
        val pre = selectedPosition
        selectedPosition = selectPosition
        // Selecting a tab clears its remind flag before the row redraws.
        getItem(selectPosition)?.remind = false
        notifyItemChanged(selectPosition, 1)
        // Reselecting the same position refreshes it once rather than twice.
        if (pre != selectPosition) {
            notifyItemChanged(pre, 1)
        }
    }

    inner class TabViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var itemData: HomeTabItem? = null

        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                // adapterPosition is NO_POSITION while the row is being removed, and itemData is
                // null before the first bind; in both cases the tap is dropped.
                if (position != RecyclerView.NO_POSITION && itemData != null) {
                    itemClickListener?.onItemClick(itemData!!, position)
                }
            }
        }

        fun bind(itemValue: HomeTabItem) {
            itemData = itemValue
            itemView.findViewById<TextView>(R.id.O2).text = itemValue.text
            updateSelected()
            HomeReporter.reportModuleExpose(
                fromPage,
                "channel",
                "home_module_room_live_tab",
                0,
                null,
                0,
                0,
                itemValue.text,
            )
        }

        fun updateSelected() {
            // The selection marker is made invisible, not gone, so the tab keeps its size whether
            // or not it is selected.
            val isSelected = adapterPosition == selectedPosition
            itemView.findViewById<TextView>(R.id.O2).apply {
                this.isSelected = isSelected
            }
            itemView.findViewById<ImageView>(R.id.E0).apply {
                this.isInvisible = !isSelected
            }

        }

    }

    abstract class ItemClickListener {
        abstract fun onItemClick(data: HomeTabItem, position: Int)
    }
}
