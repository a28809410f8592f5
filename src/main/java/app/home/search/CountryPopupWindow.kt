/*
 * Shows a popup listing country choices for a tap to pick from. The constructor inflates the
 * layout, sizes the window and wires a vertical list to an adapter holding every entry of data.
 * Tapping a row passes that entry to the optional callback and then closes the popup.
 */
package app.home.search

import display.DensityUtil
import app.util2.ResourceUtil
import app.home.model.HomeCountryChoseData
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.gift.api.RelativePopupWindow
import com.talmero.pcgo.home.databinding.HomeVideoChoseCountryPopBinding
import com.talmero.pcgo.home.explore.discover.adapter.HomeVideoZoneCountryAdapter
import com.talmero.pcgo.modules_api.R.color

class CountryPopupWindow(
    val context: Context,
    private val choseLanguageTag: String,
    private val data: ArrayList<HomeCountryChoseData>,
    widthValue: Float = 145f,
    private val block: ((HomeCountryChoseData) -> Unit)?
) : RelativePopupWindow() {
    init {
        val mBinding = HomeVideoChoseCountryPopBinding.inflate(LayoutInflater.from(context))
        contentView = mBinding.root
        // widthValue is taken as dp and converted to pixels, so callers that omit it get the 145
        // default; the height follows the list's content.
        width = DensityUtil.dp2px(context, widthValue)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Clips the list's drawing to its outline, so rows do not paint outside the view's outline
        // shape.
        mBinding.recyclerView.clipToOutline = true
        setBackgroundDrawable(ColorDrawable(ResourceUtil.getColor(color.popup_background)))
        val adapter = HomeVideoZoneCountryAdapter(context, choseLanguageTag)
        mBinding.recyclerView.adapter = adapter
        adapter.setData(data)
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<HomeCountryChoseData> {
            override fun onItemClick(item: HomeCountryChoseData, position: Int) {
                // The callback runs before dismiss(), so it sees the popup still open; when block
                // is null a tap only closes the popup.
                block?.invoke(item)
                dismiss()
            }
        })
    }
}
