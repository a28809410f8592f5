/*
 * Holds the library's tag list and the index of the selected row. The caller moves the selection
 * with setSelectedPosition and reads it back either as a tag id or as the row of a given tag id.
 * The selection is a plain index kept apart from the data, so it does not move when the tag list
 * is replaced.
 */
package com.talmero.pcgo.home.classify

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import pelbevio.nano.Common

/**
 * The game library's tag column: one tag a row, the selected one marked.
 */
class HomeClassifyTagAdapter(context: Context) :
    BaseRecyclerAdapter<Common.TagInfo?, HomeClassifyTagAdapter.TagHolder>(context) {
    private var selectedPosition = 0

    class TagHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun getSelectedPosition(): Int = selectedPosition

    fun setSelectedPosition(position: Int) {
        // Both the old and the new row are redrawn so only one shows the selected colours;
        // selecting the current row again redraws it twice.
        val old = selectedPosition
        selectedPosition = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    /** The selected tag's id; -1 while there are no tags. */
    fun getSelectedTagId(): Int = getItem(selectedPosition)?.tag?.toInt() ?: -1

    /** The row of the tag [tagId]; the first row when no tag has it. */
    fun getPositionByTagId(tagId: Int): Int {
        // The Int id is widened to match the Long tag, so 0 matches 0L; a null entry never
        // matches.
        val index = mDataList.indexOfFirst { it?.tag == tagId.toLong() }
        // A tag that is not found falls back to row 0 rather than -1, so the first row becomes the
        // selection.
        return if (index < 0) 0 else index
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): TagHolder {
        // Padding of 8 by 12 dp is converted to pixels with the screen density; for example, 12 dp
        // at density 3 is 36 px.
        val density = parent.resources.displayMetrics.density
        val text = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setPadding((8 * density).toInt(), (12 * density).toInt(), (8 * density).toInt(), (12 * density).toInt())
        }
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return TagHolder(text)
    }

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        val tag = getItem(position)
        holder.textView.text = tag?.name ?: ""
        val selected = position == selectedPosition
        holder.textView.isSelected = selected
        holder.textView.setTextColor(if (selected) 0xFFFFFFFF.toInt() else 0xFF9E9EA8.toInt())
        // Unselected rows get a transparent background, which also clears a recycled row that was
        // selected before.
        holder.textView.setBackgroundColor(if (selected) 0xFF5647E7.toInt() else 0x00000000)
    }
}
