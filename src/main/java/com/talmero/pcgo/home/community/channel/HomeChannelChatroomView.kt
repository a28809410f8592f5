/*
 * A ConstraintLayout showing one channel's header (name, select toggle, add button and sort
 * handle) above a vertical list of that channel's chat rooms. bind must run before any other call,
 * because mData is lateinit and the click listeners, applyState and onChatroomInserted all read
 * it. bind hands the room list to HomeChatRoomAdapter, applies the manage mode and registers this
 * view with HomeChannelDragManager under the channel id. After that, manage changes switch the
 * header controls and pass on to the adapter. A drag start hides the room list and clears room
 * selection, a drag end shows it again, and inserted rooms are appended when their channel id
 * matches.
 */
package com.talmero.pcgo.home.community.channel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import observers.ChannelManageObserver
import observers.ChatroomInsertObserver
import observers.HomeChannelDragManager
import home.drag.ChannelDragListener as ImageLoader
import click.setClickListener800
import click.setClickListenerNoLimit
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.community.dialogs.HomeChannelChatroomAddDialog
import com.talmero.pcgo.home.databinding.HomeChannelChatroomViewBinding
import home.channel.ManageMode
import home.community2.ChatType
import home.model.ChannelSettingDataItem
import home.model.ChatRoomSettingDataItem
import log.Logger
import display.DensityUtil

class HomeChannelChatroomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ChannelManageObserver, ChatroomInsertObserver {

    companion object {}

    /**
     * Taken from mData.chatRoomItemList in bind and handed to the adapter as its data list.
     */
    private var channels: MutableList<ChatRoomSettingDataItem>? = null

    /**
     * Assigned only in bind; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mData: ChannelSettingDataItem
    /**
     * Last mode passed to applyState.
     */
    private var state = ManageMode.IDLE

    /**
     * Set through setOnDragListener and told when the sort handle is pressed.
     */
    private var dragListener: ImageLoader? = null
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { HomeChatRoomAdapter(context) }

    /**
     * Inflated with this layout as parent, so the binding's views become children of this view.
     */
    private val binding = HomeChannelChatroomViewBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var holder: HomeChannelChatRoomAdapter.ChannelGroupHolder

    init {
        binding.chatRoomRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.chatRoomRv.adapter = mAdapter
        setBackgroundResource(R.drawable.home_channel_chatroom_bg)

        val padding = DensityUtil.dp2px(context, 2f)
        setPadding(padding, padding, padding, padding)

        // Lets room rows be dragged to reorder by the adapter's own touch helper.
        mAdapter.itemTouchHelper.attachToRecyclerView(binding.chatRoomRv)

        initListeners()
    }

    private fun initListeners() {
        binding.selectLayout.setClickListenerNoLimit {
            // Channels with selfCreate false ignore the tap entirely.
            if (mData.selfCreate.not()) return@setClickListenerNoLimit
            val isSelect = !mData.isSelect
            mData.isSelect = isSelect
            binding.selectIv.isSelected = isSelect
            // Selecting the channel marks every room selected, but deselecting it leaves the room
            // flags as they are.
            if (isSelect) {
                mAdapter.dataList.forEach { it.isSelect = true }
                mAdapter.notifyDataSetChanged()
            }
        }
        binding.addIv.setClickListener800 {
            // 创建子房间
            HomeChannelChatroomAddDialog.show(mData.channelId, ChatType.CHATROOM)
        }
        // Only ACTION_DOWN notifies the listener, and returning false leaves the touch unconsumed.
        binding.sortIv.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                dragListener?.onDragStart()
            }
            false
        }
    }

    private fun setChatRoomsVisibility(isVisible: Boolean) {
        binding.chatRoomRv.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * MANAGE shows the sort handle and select toggle and hides add. IDLE does the reverse and also
     * clears the channel selection, so calling it before bind throws. Any other mode changes no
     * header view but is still forwarded and stored.
     */
    fun applyState(state: ManageMode) {
        when (state) {
            ManageMode.MANAGE -> {
                binding.addIv.visibility = View.GONE
                binding.sortIv.visibility = View.VISIBLE
                binding.selectLayout.visibility = View.VISIBLE
            }

            ManageMode.IDLE -> {
                binding.addIv.visibility = View.VISIBLE
                binding.sortIv.visibility = View.GONE
                binding.selectLayout.visibility = View.GONE
                mData.isSelect = false
                binding.selectIv.isSelected = false
            }

            else -> {}
        }
        // The adapter rebinds every row so the room rows switch their controls too.
        mAdapter.setState(state)
        this.state = state
    }

    override fun onDragEnd() {
        setChatRoomsVisibility(true)
    }

    override fun onManageChanged(isManage: Boolean) {
        applyState(if (isManage) ManageMode.MANAGE else ManageMode.IDLE)
    }

    /**
     * Clearing every room flag and rebinding means rows come back unselected once the list is
     * shown again.
     */
    override fun onDragStart() {
        // 隐藏所有房间
        setChatRoomsVisibility(false)
        // 确保所有子项目的选择状态都被清除
        mAdapter.dataList.forEach {
            it.isSelect = false
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * data.first is a channel id and data.second the new room. For example, with channel 7 bound,
     * (7, room) is appended and the list is shown even if it was hidden as empty, while (8, room)
     * is ignored.
     */
    override fun onChatroomInserted(data: Pair<Int, ChatRoomSettingDataItem>) {
        val currentChannelId = mData.channelId
        val channelId = data.first
        val chatroom = data.second
        Logger.info("HomeChannelGroupView", "onInsertChatRoom,currentChannelId=$currentChannelId,channelId=$channelId,chatroom=$chatroom", 154, "_HomeChannelChatroomView.kt")
        if (data.first == mData.channelId) {
            mAdapter.addItem(data.second)
            setChatRoomsVisibility(true)
        }
    }

    fun setOnDragListener(l: ImageLoader) {
        dragListener = l
    }

    /**
     * Rebinds this view to a channel: stores the data and holder, sets the name, applies the mode,
     * fills the adapter and registers for that channel's events.
     */
    fun bind(
        data: ChannelSettingDataItem,
        state: ManageMode,
        holder: HomeChannelChatRoomAdapter.ChannelGroupHolder,
    ) {
        this.mData = data
        this.holder = holder
        channels = mData.chatRoomItemList
        binding.nameTv.text = mData.name
        // applyState runs before the list is filled, so the adapter already has the mode when
        // setDataList rebinds.
        applyState(state)
        // A null or empty room list hides the list and clears the adapter data.
        if (channels.isNullOrEmpty()) {
            setChatRoomsVisibility(false)
            mAdapter.setDataList(channels ?: mutableListOf())
            mAdapter.channelId = mData.channelId
        } else {
            setChatRoomsVisibility(true)
            mAdapter.setDataList(channels!!)
            mAdapter.channelId = mData.channelId
        }
        // Runs after the visibility above so the list stays hidden while a channel is dragged.
        if (HomeChannelDragManager.isDraging) {
            setChatRoomsVisibility(false)
        }
        // Registered per channel id: manage and drag changes, and rooms inserted into this channel.
        HomeChannelDragManager.addManageObserver(mData.channelId, this)
        HomeChannelDragManager.addChatroomObserver(mData.channelId, this)
    }
}
