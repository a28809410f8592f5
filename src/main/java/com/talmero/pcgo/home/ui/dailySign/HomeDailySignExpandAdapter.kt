/*
 * A recycler adapter where each item is a list of day entries, shown as one
 * HomeDailySignExpandItemView grid. `setViewModel` must be called before any holder is created,
 * because holder creation dereferences the view model with `!!`. `setSignDays` replaces the whole
 * data set and redraws every item.
 */
package com.talmero.pcgo.home.ui.dailySign

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import log.Logger
import pelbevio.nano.WebExt

@StabilityInferred(parameters = 0)
class HomeDailySignExpandAdapter(private val context: Context) :
    BaseRecyclerAdapter<MutableList<WebExt.DailySignInfo>, HomeDailySignExpandAdapter.HomeDailySignExpandHolder>(
        context
    ) {
    private var selectedDay = 0
    private var viewModel: HomeDailySignViewModel? = null

    inner class HomeDailySignExpandHolder(val view: HomeDailySignExpandItemView) :
        RecyclerView.ViewHolder(view) {

            fun bindData(data: MutableList<WebExt.DailySignInfo>) {
                view.setItemData(data)
            }


    }

    /**
     * Builds a new grid view for each holder and hands it the adapter's view model, so taps inside
     * cells reach the shared view model.
     */
    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): HomeDailySignExpandHolder {
        val expendItemView = HomeDailySignExpandItemView(context)
        expendItemView.setViewModel(viewModel!!)
        return HomeDailySignExpandHolder(expendItemView)
    }

    override fun onBindViewHolder(holder: HomeDailySignExpandHolder, position: Int) {
        val itemData: MutableList<WebExt.DailySignInfo>? = getItem(position)
        // A null item is skipped, leaving the holder showing whatever it was last bound to.
        if(itemData != null) {
            holder.bindData(itemData)
        }
    }

    fun setSignDays(dataList: MutableList<MutableList<WebExt.DailySignInfo>>){
        Logger.info(TAG, "setSignDay mCurrentSignDay=$selectedDay", 45, "_HomeDailySignExpandAdapter.kt")
        // A full refresh follows because the entire list is replaced.
        setData(dataList)
        notifyDataSetChanged()
    }

    fun setViewModel(viewModel: HomeDailySignViewModel){
        this.viewModel = viewModel
    }

    companion object {
        private const val TAG = "HomeDailySignExpandAdapter"
    }
}
