/*
 * Builds a side drawer panel that lists live rooms and enters a room when one is tapped. When a
 * DrawerLayout that has this view registered as its listener opens the drawer, the view model
 * queries the rooms. setObserver passes each roomList emission into the adapter, so without that
 * call results never reach the list. A tap builds a RoomTicket with the room id and FROM_IM as its
 * source, and hands it to the room module service.
 */
package com.talmero.pcgo.im.ui.drawer

import log.Logger
import display.DensityUtil
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ViewModelUtils
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.view.recyclerview.GridSpacingItemDecoration
import com.talmero.pcgo.im.databinding.ImChatRoomDrawerLayoutBinding
import com.talmero.room.api.session.RoomTicket
import com.dalvenix.core.service.ServiceManager
import app.room3.RoomModuleService as IRoomModuleService
import pelbevio.nano.Common

@StabilityInferred(parameters = 0)
class ImChatRoomDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DrawerLayout.DrawerListener {

    companion object {
        private const val TAG = "ImChatRoomDrawerLayout"
        /**
         * Passed as the ticket's enterFrom when entering a room from this list.
         */
        private const val FROM_IM = 5
    }

    /**
     * Inflated and attached to this view, so the drawer's content is part of this layout.
     */
    val binding = ImChatRoomDrawerLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var liveAdapter: ImChatRoomDrawerLiveAdapter? = null

    /**
     * Lazy: init never touches it, so it is first obtained in setObserver or on the first drawer
     * open.
     */
    private val viewModel: ImChatRoomDrawerViewModel by lazy {
        ViewModelUtils.getViewViewModel(this, ImChatRoomDrawerViewModel::class.java)
    }

    init {
        // Order matters: initRecyclerView creates liveAdapter, and if setAdapterListener ran first
        // its safe call would skip and clicks would do nothing.
        initRecyclerView()
        setAdapterListener()
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.layoutManager = layoutManager

        liveAdapter = ImChatRoomDrawerLiveAdapter(context)
        // 15 dp is converted to pixels for the spacing between items.
        val itemSpace = DensityUtil.dp2px(context, 15F)

        // 设置不在RecyclerView边缘加入边距
        val decoration = GridSpacingItemDecoration(itemSpace, 0, false)
        binding.recyclerView.addItemDecoration(decoration)
        binding.recyclerView.adapter = liveAdapter
    }

    fun setObserver(lifecycleOwner: LifecycleOwner) {
        // Each emission replaces the adapter's data, and the observation ends with the owner's
        // lifecycle.
        viewModel.roomList.observe(lifecycleOwner) {
            Logger.i(TAG, "livingRoomList ")
            liveAdapter?.setData(it)
        }
    }

    private fun setAdapterListener() {
        liveAdapter?.setItemClickListener(LiveItemClickListener())
    }

    /**
     * A nested class that is not inner, so it holds no reference to the drawer view.
     */
    class LiveItemClickListener : BaseRecyclerAdapter.ItemClickListener<Common.LiveStreamItem> {
        override fun onItemClick(data: Common.LiveStreamItem?, pos: Int) {
            Logger.i("onItemClick", "enter room id ${data?.roomId}")
            // A null item is only logged.
            if (data != null) {
                val roomId = data.roomId
                val roomTicket = RoomTicket().apply {
                    enterFrom = FROM_IM
                    this.roomId = roomId
                }
                val roomModuleService = ServiceManager.getService(IRoomModuleService::class.java)
                roomModuleService.enterRoom(roomTicket)
            }
        }
    }

    /**
     * DrawerListener，打开时请求直播间列表
     */
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) = Unit

    /**
     * Every open triggers a new query, so reopening the drawer requests the list again.
     */
    override fun onDrawerOpened(drawerView: View) {
        Logger.d(TAG, "onDrawerOpened queryRoom")
        viewModel.queryRoom()
    }

    override fun onDrawerClosed(drawerView: View) {
        Logger.d(TAG, "onDrawerClosed")
    }

    override fun onDrawerStateChanged(newState: Int) {
        Logger.d(TAG, "onDrawerStateChanged newState $newState")
    }

}
