/*
 * Shows a popup listing obtainable gift entries as a vertical list whose window height grows with
 * the entry count. Construction inflates the layout, then sizes and configures the window, then
 * binds the list to an adapter. A row tap resolves the entry by position from the same list and
 * runs that entry's own onClick action. Height is computed once at construction, so entries added
 * to the list later do not resize the window.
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
import com.talmero.pcgo.common.view.recyclerview.GridSpacingItemDecoration
import com.talmero.pcgo.gift.R
import com.talmero.pcgo.gift.api.RelativePopupWindow
import com.talmero.pcgo.gift.ui.popupwindow.GiftHomeObtainGiftAdapter
import log.Logger
import gift.chair.GiftHomeObtainEntry

class GiftHomeObtainPopup(val context: Context, val giftList: MutableList<GiftHomeObtainEntry>) : RelativePopupWindow() {

    companion object {
        const val TAG = "GiftHomeObtainPopupWindow"
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.gift_home_obtain_list_layout, null)
        setupWindow(popupView)
        setupRecyclerView(popupView)
    }

    override fun dismiss() {
        super.dismiss()
    }

    fun setupRecyclerView(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        layoutManager.orientation = androidx.recyclerview.widget.LinearLayoutManager.VERTICAL
        recyclerView.addItemDecoration(GridSpacingItemDecoration(40, 0, false))
        recyclerView.layoutManager = layoutManager
        val adapter = GiftHomeObtainGiftAdapter(context)
        adapter.setData(giftList)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<GiftHomeObtainEntry> {
            override fun onItemClick(item: GiftHomeObtainEntry, position: Int) {
                // The tap re-reads giftList rather than using the callback's item, and positions
                // at or past the list's current size are ignored.
                if (position < giftList.size) {
                    handleClick(giftList[position])
                }
            }
        })
    }

    fun setupWindow(popupView: View) {
        contentView = popupView
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = DensityUtil.dp2px(context, 162f)
        // Example: three entries give 3 × 74 + 32 = 254 dp, which is 74 dp per row plus a fixed 32
        // dp, converted to pixels.
        height = DensityUtil.dp2px(context, giftList.size * 74f + 32f)
    }

    /**
     * Logs the entry, then delegates to its onClick; nothing here dismisses the popup.
     */
    fun handleClick(item: GiftHomeObtainEntry) {
        Logger.info(TAG, "handleClick gift $item")
        item.onClick()
    }
}
