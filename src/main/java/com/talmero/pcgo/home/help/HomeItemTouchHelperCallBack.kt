/*
 * Lets a RecyclerView reorder its rows by vertical drag and keeps the adapter's data list in step
 * with each move. ItemTouchHelper asks getMovementFlags for the allowed directions and approves
 * targets through onMove. It then calls onMoved, which swaps the entries, tells the adapter and,
 * for the two chat-room adapters, publishes the move to HomeChannelDragManager. Drag start and end
 * are forwarded through onSelectedChanged to both optional listeners.
 */
package com.talmero.pcgo.home.help

import log.Logger
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.home.community.channel.HomeChannelChatRoomAdapter
import com.talmero.pcgo.home.community.channel.HomeChatRoomAdapter
import observers.HomeChannelDragManager
import observers.HomeMoveItem
import java.util.Collections

class HomeItemTouchHelperCallBack(
    private val mAdapter: BaseRecyclerAdapter<*, *>,
    private var mIsLongPressDragEnabled: Boolean = true,
    private val mSelectedChangedListener: ((actionState: Int) -> Unit)? = null
) : ItemTouchHelper.Callback() {


    interface SelectedListener {
        fun onItemSelected(vm: RecyclerView.ViewHolder?, actionState: Int)
    }

    /**
     * Holds at most one listener; each setSelectedListener call replaces the one before.
     */
    private var selectedListener: SelectedListener? = null

    /**
     * 设置移动的方向
     *
     * @param recyclerView RecyclerView
     * @param viewHolder ViewHolder
     * @return 只允许上下拖动，不支持侧滑
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // The swipe flags are 0, so no swipe ever starts and onSwiped is never reached.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun isLongPressDragEnabled(): Boolean {
        return mIsLongPressDragEnabled
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        Logger.info(TAG, "onOnlyMoved", 75, "_HomeItemTouchHelperCallBack.kt")
        // Returning true accepts every target without touching the data; ItemTouchHelper then
        // calls onMoved, where the swap is done.
        return true
    }


    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }


    /**
     * 在ItemTouchHelper完成移动后调用，交换数据并刷新列表。
     */
    override fun onMoved(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        fromPos: Int,
        target: RecyclerView.ViewHolder,
        toPos: Int,
        x: Int,
        y: Int
    ) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
        Logger.info(
            TAG,
            "onMoved,fromPos=$fromPos,toPos=$toPos",
            44,
            "_HomeItemTouchHelperCallBack.kt"
        )
        // Swaps only the two given entries, so getDataList must return a mutable list. For
        // example, fromPos=2 and toPos=3 exchange items 2 and 3, and notifyItemMoved then moves
        // the same pair so the views match the data.
        Collections.swap(mAdapter.getDataList(), fromPos, toPos)
        mAdapter.notifyItemMoved(fromPos, toPos)
        dispatchMoveEvent(fromPos, toPos)
    }


    /**
     * 顺序改变时的通信回调
     *
     * @param fromPos 初始位置
     * @param toPos 目标位置
     */
    fun dispatchMoveEvent(fromPos: Int, toPos: Int) {
        // Only these two adapter types publish a move; with any other adapter the swap still
        // happens but nothing is sent. The channel list sends true with id 0, and a room list
        // sends false with its own channelId.
        if (mAdapter is HomeChannelChatRoomAdapter) {
            HomeChannelDragManager.moveItem = HomeMoveItem(true, 0, fromPos, toPos)
        } else if (mAdapter is HomeChatRoomAdapter) {
            HomeChannelDragManager.moveItem = HomeMoveItem(false, mAdapter.channelId, fromPos, toPos)
        }
    }

    fun setSelectedListener(l: SelectedListener) {
        this.selectedListener = l
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        Logger.info(TAG, "onSelectedChanged,actionState=$actionState", 68, "_HomeItemTouchHelperCallBack.kt")
        // A drag start arrives as ACTION_STATE_DRAG with the held row, and a release arrives as
        // ACTION_STATE_IDLE with a null viewHolder, so implementations must accept null.
        selectedListener?.onItemSelected(viewHolder, actionState)
        mSelectedChangedListener?.invoke(actionState)
    }

    companion object {
        private const val TAG = "HomeItemTouchHelperCallBack"
    }
}
