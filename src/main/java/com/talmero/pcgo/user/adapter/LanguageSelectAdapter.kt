/*
 * Holds the language list and one selected index. setData replaces the list and redraws every row,
 * while setSelectedPosition moves the selection and redraws only the old and new rows. Each row's
 * click goes through setSelectedPosition, and selectedLanguage reads the code of the item at the
 * index.
 */
package com.talmero.pcgo.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.user.R
import model.LanguageItem

/**
 * The language picker's grid: one row per language, the chosen one marked selected. Tapping a row
 * selects it; selectedLanguage is the code of the selected row (null while nothing is selected).
 */
class LanguageSelectAdapter(private val context: Context) : RecyclerView.Adapter<LanguageSelectAdapter.Holder>() {
    private val items = ArrayList<LanguageItem>()
    /**
     * NO_POSITION is -1, so getOrNull gives null; setData keeps this index, so after a new list it
     * points at whatever item now sits there.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    val selectedLanguage: String?
        get() = items.getOrNull(selectedPosition)?.language

    fun setData(list: List<LanguageItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        // The old row is redrawn only if one was selected; the new row is always redrawn.
        if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.user_item_language_select, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.setText(item.nameRes)
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener {
            // The holder's current position is read at tap time, because the bound position can
            // shift; it is NO_POSITION while the row is being removed, and then the tap is
            // ignored.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) setSelectedPosition(pos)
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_language_name)
    }
}
