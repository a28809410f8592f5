/*
 * Binds one DailySignInfo per cell in one of two layouts fixed at construction: type 1 uses the
 * shrink layout and any other value uses the expand layout. getItemViewType returns type for every
 * position, so all cells of one adapter share a layout. Both holders show the reward amount, the
 * reward image and the day number, disable the day text and show a mask on completed days. The
 * shrink holder also shows a complete tag. setListData replaces the list through the base class
 * and redraws every row.
 */
package com.talmero.pcgo.home.ui.dailySign

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.home.databinding.HomeDailySignExpandItemViewBinding
import com.talmero.pcgo.home.databinding.HomeDailySignShrinkItemViewBinding
import app.image.ImageLoader
import log.Logger
import pelbevio.nano.WebExt.DailySignInfo

class HomeDailySignItemAdapter(
    private val context: Context,
    private val type: Int
) : BaseRecyclerAdapter<DailySignInfo, RecyclerView.ViewHolder>(context) {

    inner class HomeDailySignShirkItemHolder(val binding: HomeDailySignShrinkItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: DailySignInfo, position: Int) {
            // The reward amount is shown with a leading "+", for example 20 becomes "+20".
            binding.rewardNumText.text = "+${itemData.rewardNum}"
            ImageLoader.loadImage(
                getAppContext(),
                itemData.rewardImg,
                binding.rewardImage
            )
            val isEnable = itemData.isComplete
            Logger.d(TAG, "isEnable =$isEnable day=${itemData.day}")
            // The day text is disabled for completed days, so the layout's enabled and disabled
            // styling tells signed days from unsigned ones.
            binding.dayText.isEnabled = !isEnable
            binding.dayText.text = itemData.day.toString()
            // Safe calls leave the row unchanged if the layout lacks these views.
            binding.completeMaskView?.isVisible = isEnable
            binding.completeTagView?.isVisible = isEnable
        }
    }

    inner class HomeDailySignItemHolder(val binding: HomeDailySignExpandItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: DailySignInfo, position: Int) {
            binding.rewardNumText.text = "+${itemData.rewardNum}"
            ImageLoader.loadImage(
                getAppContext(),
                itemData.rewardImg,
                binding.rewardImage
            )
            val isEnable = itemData.isComplete
            Logger.d(TAG, "isEnable =$isEnable day=${itemData.day}")
            binding.dayText.isEnabled = !isEnable
            binding.dayText.text = itemData.day.toString()
            binding.completeMaskView?.isVisible = isEnable
        }
    }

    override fun getItemViewType(position: Int): Int {
        return type
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = HomeDailySignShrinkItemViewBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            binding.root.apply {
                // Clips the cell's children to the root view's outline, for example a rounded
                // background.
                clipToOutline = true
            }
            HomeDailySignShirkItemHolder(binding)
        } else {
            val binding = HomeDailySignExpandItemViewBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            binding.root.apply {
                clipToOutline = true
            }
            HomeDailySignItemHolder(binding)
        }
    }

    fun getAppContext() = context

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item leaves the holder showing whatever it was last bound with.
        val data = getItem(position) ?: return
        if (holder is HomeDailySignItemHolder) {
            holder.bind(data, position)
        } else if (holder is HomeDailySignShirkItemHolder) {
            holder.bind(data, position)
        }
    }

    fun setListData(dataList: List<DailySignInfo>?) {
        Logger.i(TAG, "setListData")
        setData(dataList)
        // notifyDataSetChanged rebinds every visible row, because no finer change information is
        // computed.
        notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "HomeDailySignItemAdapter"
    }
}
