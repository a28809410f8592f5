/*
 * Shows keyboard packs by name in a list and highlights exactly one row. The adapter alone holds
 * the selected index. A caller moves it with selectPosition, which rebinds every row so that both
 * the old and the new row redraw.
 */
package com.talmero.pcgo.eltania.edit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.eltania.databinding.GamekeyGraphicPkgNameItemBinding
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.eltania.edit.widget.GamekeyGradientTextView
import pelbevio.nano.WebExt.KeyboardPack

internal class GamekeyGraphicPkgNameAdapter(context: Context) :
    BaseRecyclerAdapter<KeyboardPack, GamekeyGraphicPkgNameAdapter.ViewHolder>(context) {

    /**
     * Index into mDataList of the highlighted row; it starts at the first row.
     */
    private var selectedPosition = 0

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(mContext)
        val binding = GamekeyGraphicPkgNameItemBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDataList[position]
        val isSelected = position == selectedPosition

        val binding = holder.binding
        val tvTitle: GamekeyGradientTextView = binding.tvPkgName
        tvTitle.text = item.packName
        // GamekeyGradientTextView paints its gradient only while selected, so this flag alone
        // switches the title between gradient and default colour.
        tvTitle.isSelected = isSelected

        val backgroundView: View? = binding.selectedBackground
        // INVISIBLE rather than GONE keeps the row's layout the same whether it is selected or
        // not.
        backgroundView?.visibility = if (isSelected) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * Returns false and skips the full redraw when the position is already selected, so callers
     * can tell whether the selection really moved.
     */
    fun selectPosition(position: Int): Boolean {
        if (selectedPosition == position) {
            return false
        }
        selectedPosition = position
        notifyDataSetChanged()
        return true
    }

    class ViewHolder(val binding: GamekeyGraphicPkgNameItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
