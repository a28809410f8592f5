/*
 * Binds suggestion types into fixed-height grid rows and tracks a single selected row by index,
 * which the activity sets on click and reads back on submit.
 */
package com.talmero.pcgo.user.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.UserFeedBackTypeItemBinding
import display.DensityUtil
import pelbevio.nano.ReportDataExt.SuggestionType

@StabilityInferred(parameters = 0)
class FeedBackAdapter(context: Context) :
    BaseRecyclerAdapter<SuggestionType, FeedBackAdapter.FeedBackHolder>(context) {

    /**
     * -1 means nothing is selected, and any index outside the current list also reads as no
     * selection.
     */
    private var selectedPos: Int = -1

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): FeedBackHolder {
        // Inflated without a parent, so the root's XML layout params are dropped and layoutParams
        // is null; the fallback gives full width and a height of 48dp.
        var view = LayoutInflater.from(context).inflate(R.layout.user_feed_back_type_item, null)
        if (view.layoutParams == null) {
            val itemHeight = DensityUtil.dp2px(context, 48f)
            view.layoutParams =
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
        }
        return FeedBackHolder(view)
    }

    fun getSelectedType(): SuggestionType? {
        // Example: with 3 types, selectedPos 2 returns the third, while -1 or 3 return null.
        return if (selectedPos >= 0 && selectedPos < dataList.size) {
            dataList[selectedPos]
        } else {
            null
        }
    }

    override fun onBindViewHolder(holder: FeedBackHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            holder.bind(it, position)
        }
    }

    fun selectPosition(selectPos: Int) {
        this.selectedPos = selectPos
        // Rebinds every row because the position of the previously selected row isn't kept.
        notifyDataSetChanged()
    }

    inner class FeedBackHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val binding: UserFeedBackTypeItemBinding = UserFeedBackTypeItemBinding.bind(view)
        fun bind(item: SuggestionType, pos: Int) {
            binding.tvType.text = item.info
            // Only the row whose position equals selectedPos is marked selected, and that state
            // drives its appearance.
            binding.tvType.isSelected = selectedPos == pos
        }
    }

}
