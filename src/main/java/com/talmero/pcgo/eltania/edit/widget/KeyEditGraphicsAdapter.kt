/*
 * Binds a list of keyboard graphics to rounded outlined tiles in a RecyclerView. The row at
 * position 0 always shows a bundled drawable, and every other row loads its image from the item's
 * imageUrl with Glide. Each tile's outline is marked selected when the item's id equals
 * selectedId, so writing that property refreshes the whole list.
 */
package com.talmero.pcgo.eltania.edit.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.eltania.R
import com.talmero.pcgo.eltania.databinding.GameItemKeyEditGraphicsBinding
import com.dalvenix.core.app.BaseApp
import pelbevio.nano.WebExt

class KeyEditGraphicsAdapter(context: Context) :
    BaseRecyclerAdapter<WebExt.GameKeyboardGraphical, KeyEditGraphicsAdapter.GraphicsHolder>(context) {

    /**
     * Holds the id of the highlighted item; 0 until it is set.
     */
    var selectedId = 0L
        set(value) {
            // Every assignment rebinds all rows, even if the value is unchanged, so each tile's
            // selected state is recomputed.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): GraphicsHolder {
        return GraphicsHolder(GameItemKeyEditGraphicsBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    override fun onBindViewHolder(holder: GraphicsHolder, position: Int) {
        val graphical = dataList[position]

        // Position 0 is matched by index, not by item data, so whatever item comes first gets the
        // bundled image.
        if (position == 0) {
            holder.binding.ivGraphics.setImageResource(R.drawable.n)
        } else {
            Glide.with(mContext).load(graphical.imageUrl).into(holder.binding.ivGraphics)
        }

        holder.background.setSelected(selectedId == graphical.id)
    }

    class GraphicsHolder(val binding: GameItemKeyEditGraphicsBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The corner radius is 4dp rounded to whole pixels, for example density 2.75 gives 11 +
         * 0.5 = 11.5, which truncates to 11.
         */
        val background = RoundRectBackground().setRadius((BaseApp.getContext().resources.displayMetrics.density * 4 + 0.5f).toInt()).setStrokeEnabled(true).setFillEnabled(false)

        init {
            binding.root.background = background
        }
    }
}
