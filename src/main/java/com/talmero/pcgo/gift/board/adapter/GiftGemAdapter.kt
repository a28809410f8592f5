/*
 * Shows gem packs as a single-choice list in which each row displays a gem count and a price equal
 * to the amount divided by 100. Tapping an unselected row clears the row that was selected, marks
 * the tapped one and redraws both rows. The selection lives in each entry's `isSelected` flag,
 * which `bind` copies onto the row views.
 */
package com.talmero.pcgo.gift.board.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.gift.R
import gift.GiftGemDisplayEntry
import gift.util.GemSelection

class GiftGemAdapter(context: Context) : BaseRecyclerAdapter<GiftGemDisplayEntry, GiftGemAdapter.GemHolder>(context) {
    override fun setDataList(dataList: List<GiftGemDisplayEntry>?) {
        super.setDataList(dataList)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): GemHolder =
        GemHolder(LayoutInflater.from(mContext).inflate(R.layout.i, parent, false), mContext)

    override fun onBindViewHolder(holder: GemHolder, position: Int) =
        getItem(position)?.let { holder.bind(it, position) } ?: Unit

    private fun getSelectedItem(): GemSelection? = null

    fun onSelectionChanged(newSelection: GemSelection) {
    }

    /**
     * Finds the first selected entry, clears its flag and redraws only that row; when nothing is
     * selected it does nothing.
     */
    fun clearSelection() {
        val previouslySelectedItem = mDataList.firstOrNull { it.isSelected }
        previouslySelectedItem?.let {
            val index = mDataList.indexOf(it)
            it.isSelected = false // 只取消这一个选项的选中状态
            notifyItemChanged(index) // 通知这个项变化了
        }


    }

    inner class GemHolder(val view: View, val context: Context) : RecyclerView.ViewHolder(view) {

        /**
         * Tapping a row that is already selected does nothing; otherwise clearSelection has to run
         * before the flag is set, since it clears the first selected entry it finds and would
         * otherwise find the tapped one.
         */
        private fun onGemClick(item: GiftGemDisplayEntry, adapter: GiftGemAdapter, position: Int, v: View) {
            if (!item.isSelected) {
                adapter.clearSelection()
                item.isSelected = true // 设置当前项为选中
                adapter.notifyItemChanged(position) // 通知适配器这项数据已更新，刷新UI

                adapter.getSelectedItem()?.let { adapter.onSelectionChanged(it) }
            }
        }

        fun bind(item: GiftGemDisplayEntry, position: Int) {
            val layout = view.findViewById<ConstraintLayout>(R.id.l)
            val tvValue = view.findViewById<TextView>(R.id.U)
            val tvAmount = view.findViewById<TextView>(R.id.S)
            tvValue.text = item.gemData.gems.toString()
            // The amount is divided by 100 as a float, e.g. 250 shows as $2.5.
            tvAmount.text = "$${item.gemData.amount / 100f}"
            // Re-applies the current selection state through the setter
            item.isSelected = item.isSelected
            tvAmount.isSelected = item.isSelected
            layout.isSelected = item.isSelected
            // The position captured at bind time is the one redrawn when this row is tapped.
            layout.setOnClickListener { onGemClick(item, this@GiftGemAdapter, position, it) }
        }

    }
}
