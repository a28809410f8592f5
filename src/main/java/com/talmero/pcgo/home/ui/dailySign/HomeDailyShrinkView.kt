/*
 * Lays the daily sign-in items out as a five-column grid whose column gaps are computed from the
 * screen width. All setup happens in init, which installs the layout manager, the spacing
 * decoration and the adapter in one pass.
 */
package com.talmero.pcgo.home.ui.dailySign

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.view.recyclerview.GridSpacingItemDecoration
import com.talmero.pcgo.home.R
import com.dalvenix.core.app.BaseApp
import display.DensityUtil
import app.util2.ResourceUtil

class HomeDailyShrinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    companion object {}

    private var adapter: HomeDailySignItemAdapter? = null

    init {
        setupGridLayout()
    }

    private fun setupGridLayout() {
        val context = context
        setLayoutManager(GridLayoutManager(context, 5))
        // Each cell is 13.4% of the screen width, truncated, so a 1080px screen gives 144px. The
        // gap below takes the width left after both margins, two 18dp paddings and five cells,
        // splits it over the four gaps, and adds 0.5 to round.
        val itemWidth = itemWidth
        // 5 列平分剩余宽度后的列间距
        val space = ((DensityUtil.getScreenWidth(context) - 2 * ResourceUtil.getDimension(R.dimen.home_daily_sign_margin) -
                DensityUtil.dp2px(BaseApp.gContext, 18.0f) * 2 -
                itemWidth * 5) / 4 + 0.5).toInt()
        addItemDecoration(GridSpacingItemDecoration(space, false))
        adapter = HomeDailySignItemAdapter(context, 1)
        setAdapter(adapter)
    }

    private val itemWidth: Int
        get() = (DensityUtil.getScreenWidth(BaseApp.gContext) * 0.134).toInt()
}
