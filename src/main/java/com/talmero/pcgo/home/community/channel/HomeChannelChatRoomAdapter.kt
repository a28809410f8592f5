/*
 * Shows channel chat-room settings items in a RecyclerView and lets the user reorder them by drag.
 * Each row hands its drag-start gesture to one shared ItemTouchHelper. That helper's callback
 * reports drag start and end back to this adapter, which mirrors them into the global
 * HomeChannelDragManager.isDraging flag. The manage mode set through setState is passed to every
 * row when it binds.
 */
package com.talmero.pcgo.home.community.channel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.home.databinding.HomeChannelChatroomItemBinding
import com.talmero.pcgo.home.help.HomeItemTouchHelperCallBack
import home.channel.ManageMode
import home.drag.ChannelDragListener
import observers.HomeChannelDragManager
import home.model.ChannelSettingDataItem

class HomeChannelChatRoomAdapter(context: Context) : BaseRecyclerAdapter<ChannelSettingDataItem, HomeChannelChatRoomAdapter.ChannelGroupHolder>(context),
    HomeItemTouchHelperCallBack.SelectedListener {

    /**
     * Lazy delegation lets this reference touchHelperCallBack declared below. NONE skips locking,
     * so both lazies should be first read from a single thread.
     */
    private val itemTouchHelper: ItemTouchHelper by lazy(LazyThreadSafetyMode.NONE) {
        ItemTouchHelper(touchHelperCallBack)
    }
    private val touchHelperCallBack: HomeItemTouchHelperCallBack by lazy(LazyThreadSafetyMode.NONE) {
        HomeItemTouchHelperCallBack(this, false)
    }

    private var state: ManageMode = ManageMode.IDLE

    /**
     * Reading touchHelperCallBack here creates it and registers this adapter as its listener
     * before any row can start a drag.
     */
    init {
        touchHelperCallBack.setSelectedListener(this)
    }

    /**
     * Only the idle and drag states change the flag. Any other action state, such as a swipe, is
     * ignored.
     */
    override fun onItemSelected(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_IDLE -> {
                // 拖动完成
                HomeChannelDragManager.isDraging = false
            }
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                // 开始拖动
                HomeChannelDragManager.isDraging = true
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): ChannelGroupHolder {
        val itemView = HomeChannelChatroomItemBinding
            .inflate(LayoutInflater.from(context), parent, false)
        // Every holder gets the same ItemTouchHelper instance, so all drags go through one
        // callback.
        return ChannelGroupHolder(itemView, mContext, itemTouchHelper)
    }

    fun getDragHelper(): ItemTouchHelper {
        return itemTouchHelper
    }

    override fun onBindViewHolder(holder: ChannelGroupHolder, position: Int) {
        val itemData = getItem(position)
        // A null item leaves the holder showing whatever it was last bound to.
        itemData?.run {
            holder.bind(this, state)
        }
    }

    /**
     * Nothing is notified here, so rows already on screen keep the old mode until they are
     * rebound.
     */
    fun setState(state: ManageMode) {
        this.state = state
    }

    open class ChannelGroupHolder(
        val binding: HomeChannelChatroomItemBinding,
        val context: Context,
        private val touchHelper: ItemTouchHelper,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ChannelSettingDataItem, state: ManageMode) {
            binding.chatRoomItemView.bind(item, state, this)
            // The listener is set again on each bind, so a recycled holder always starts a drag of
            // itself.
            binding.chatRoomItemView.setOnDragListener(object : ChannelDragListener {
                override fun onDragStart() {
                    getTouchHelper().startDrag(this@ChannelGroupHolder)
                }
            })
        }

        fun getTouchHelper(): ItemTouchHelper {
            return touchHelper
        }
    }
}
