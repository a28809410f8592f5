/*
 * A RecyclerView adapter over BaseRecyclerAdapter's mDataList that renders one channel's chat
 * rooms as "#name" rows with a select toggle and a sort handle. Those two controls are visible
 * only in MANAGE mode. Pressing a row's handle starts a drag through an ItemTouchHelper. Its
 * callback reports drag and idle states back through onItemSelected, which highlights the dragged
 * row. The owning view attaches itemTouchHelper to its RecyclerView and switches modes through
 * setState.
 */
package com.talmero.pcgo.home.community.channel

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import click.setClickListenerNoLimit
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeChannelChatroomSubItemBinding
import com.talmero.pcgo.home.help.HomeItemTouchHelperCallBack
import home.channel.ManageMode
import home.model.ChatRoomSettingDataItem
import log.Logger

class HomeChatRoomAdapter(context: Context) : BaseRecyclerAdapter<ChatRoomSettingDataItem, HomeChatRoomAdapter.HomeChatRoomHolder>(
    context
),
    HomeItemTouchHelperCallBack.SelectedListener {
    /**
     * Row layout of the row most recently dragged, kept so its highlight can be cleared when
     * dragging stops.
     */
    private var selectedLayout: ConstraintLayout? = null
    /**
     * Callback built around this adapter; touchHelper wraps it and is exposed as itemTouchHelper
     * for the owning view to attach.
     */
    private val callback by lazy(LazyThreadSafetyMode.NONE) { HomeItemTouchHelperCallBack(this,false) }
    private val touchHelper by lazy(LazyThreadSafetyMode.NONE) { ItemTouchHelper(callback) }
    val itemTouchHelper get() = touchHelper

    init {
        // Routes drag state changes from the callback to onItemSelected.
        callback.setSelectedListener(this)
    }

    companion object {}

    private var state = ManageMode.IDLE


    /**
     * A full notify makes each visible row re-run bind with the new mode.
     */
    fun setState(state: ManageMode) {
        this.state = state
        notifyDataSetChanged()
    }

    /**
     * Set by the owning view to the bound channel's id.
     */
    var channelId = 0

    /** Appends a room created in this channel. */
    fun addItem(item: ChatRoomSettingDataItem) {
        // With three rooms, the new item lands at index 3 and only that row is inserted.
        mDataList.add(item)
        notifyItemInserted(mDataList.size - 1)
    }

    /**
     * The cast assumes every holder is a HomeChatRoomHolder. DRAG marks that row's
     * chatroom_item_layout selected and remembers it, and IDLE unselects the remembered layout.
     */
    override fun onItemSelected(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                val constraintLayout = (viewHolder as HomeChatRoomHolder).itemView.findViewById<ConstraintLayout>(R.id.chatroom_item_layout)
                constraintLayout?.isSelected = true
                selectedLayout = constraintLayout
            }

            ItemTouchHelper.ACTION_STATE_IDLE -> {
                selectedLayout?.isSelected = false
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): HomeChatRoomHolder {
        val binding = HomeChannelChatroomSubItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return HomeChatRoomHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeChatRoomHolder, position: Int) {
        val dataItem = getItem(position)
        // A null item leaves the row as it was last bound.
        dataItem?.let { holder.bind(it, state) }
    }

    inner class HomeChatRoomHolder(val binding: HomeChannelChatroomSubItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets control visibility for the mode, then the selection image and name. It reattaches
         * listeners on every bind so they act on the current item.
         */
        fun bind(dataItem: ChatRoomSettingDataItem, state: ManageMode) {
            when (state) {
                ManageMode.IDLE -> {
                    binding.sortIv.visibility = View.GONE
                    binding.selectLayout.visibility = View.GONE

                }

                ManageMode.MANAGE -> {
                    binding.sortIv.visibility = View.VISIBLE
                    binding.selectLayout.visibility = View.VISIBLE
                }

                else -> {}
            }
            setSelectImage(binding.selectIv, dataItem.isSelect)
            binding.nameTv.text = "#" + dataItem.name
            // The toggle flips only this item's flag and image and does not notify the adapter.
            // Items with selfCreate false ignore it.
            binding.selectLayout.setClickListenerNoLimit {
                if (dataItem.selfCreate.not()) return@setClickListenerNoLimit
                dataItem.isSelect = !dataItem.isSelect
                setSelectImage(binding.selectIv, dataItem.isSelect)
            }
            // Any touch on the handle starts a drag for this holder at once, without a long press;
            // returning false leaves the touch unconsumed.
            binding.sortIv.setOnTouchListener { _: View?, _: MotionEvent? ->
                Logger.info("HomeChatRoomAdapter", "sortIv onTouch activate", 81, "_HomeChatRoomAdapter.kt")
                touchHelper.startDrag(this)
                false
            }
        }

        /**
         * Picks the selected or unselected drawable from the flag.
         */
        fun setSelectImage(iv: ImageView, isSelect: Boolean) {
            if (isSelect) {
                iv.setImageResource(R.drawable.home_chatroom_selected)
            } else {
                iv.setImageResource(R.drawable.home_chatroom_unselected)
            }
        }
    }
}
