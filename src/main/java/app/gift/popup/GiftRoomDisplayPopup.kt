/*
 * Shows a horizontal strip of gift entries in a room and, after confirmation, sends one of the
 * tapped gift. Construction inflates the layout, configures a fixed-height window and binds the
 * list to an adapter. A tap goes through handleClick, which skips entries with no count and needs
 * a foreground activity to host the ask dialog. Only from the dialog callback does it dismiss the
 * popup, send the gift and report the send against the room owner.
 */
package app.gift.popup

import display.DensityUtil
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.view.recyclerview.DividerSpacingItemDecoration
import com.talmero.pcgo.gift.R
import com.talmero.pcgo.gift.api.RelativePopupWindow
import com.talmero.pcgo.gift.service.GiftService
import com.talmero.pcgo.gift.ui.dialog.GiftSendGiftAskDialogFragment
import com.talmero.pcgo.gift.ui.popupwindow.GiftRoomDisplayAdapter
import com.dalvenix.core.service.ServiceManager
import room.RoomService2
import app.util2.ActivityUtil2
import log.Logger
import gift.GiftDisplayEntry
import gift.report.GiftSendTracker

class GiftRoomDisplayPopup(val context: Context, val giftList: MutableList<GiftDisplayEntry>) : RelativePopupWindow(context) {

    companion object {
        const val TAG = "GiftRoomDisplayPopupWindow"
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.gift_home_display_layout, null)
        setupWindow(popupView)
        setupRecyclerView(popupView)
    }

    private fun setupRecyclerView(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        layoutManager.orientation = androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        val adapter = GiftRoomDisplayAdapter(context)
        adapter.setData(giftList)
        recyclerView.addItemDecoration(DividerSpacingItemDecoration(com.talmero.pcgo.modules_api.R.drawable.divider,
                DensityUtil.dp2px(context, 16f), RecyclerView.HORIZONTAL))
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<GiftDisplayEntry> {
            override fun onItemClick(item: GiftDisplayEntry, position: Int) {
                // Positions at or past the list size are dropped, and the entry is taken from
                // giftList, not from the callback argument.
                if (position < giftList.size) {
                    handleClick(giftList[position])
                }
            }
        })
    }

    private fun setupWindow(popupView: View) {
        contentView = popupView
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only the height is fixed, at 66 dp; width is not set here.
        height = DensityUtil.dp2px(context, 66f)
    }

    fun handleClick(item: GiftDisplayEntry) {
        Logger.info(TAG, "handleClick gift $item")
        val count = item.count
        // A count of zero or below ends the tap with no dialog and no log beyond the first line.
        if (count <= 0) {
            return
        }

        val acitiy = ActivityUtil2.getForegroundActivity()
        // Without a foreground activity there is nowhere to show the ask dialog, so the tap is
        // logged and dropped.
        if (acitiy == null) {
            Logger.info(TAG, "handleClick topActivity is null return")
            return
        }
        // The popup stays open until this lambda runs; its log line marks it as the confirm path.
        GiftSendGiftAskDialogFragment.show(acitiy) {
            Logger.info(TAG, "GiftSendGiftAskDialogFragment confirm")

            dismiss()

            val itemId = item.baseItemInfo.itemId
            // Sends the item's itemId with the fixed value 1 and an empty list.
            ServiceManager.getService(GiftService::class.java).sendGift(itemId, 1, emptyList())

            // The report reads the current room session's owner id after the send call has been
            // made.
            val roomOwnerId = ServiceManager.getService(RoomService2::class.java).getRoomSession().getRoomOwnerInfo().getUid()
            GiftSendTracker.reportRoomSendGift(roomOwnerId)
        }
    }
}
