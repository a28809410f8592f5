/*
 * Builds a card of recommended communities arranged two per row. setRecommendData rebuilds the
 * card on each call, creating one horizontal row per pair. Each cell shows the community icon,
 * first cropped and then given rounded corners, above its name. A click opens the community's deep
 * link and reports an event. Sizes are given in dp and turned into pixels as density × dp + 0.5,
 * truncated to Int, which rounds to the nearest pixel.
 */
package app.home.search

import com.bumptech.glide.load.MultiTransformation
import log.Logger
import transform.RoundedCornersTransform
import app.util2.ViewUtil
import app.util2.reportEventWithMap
import click.ClickSupport
import app.navigation.RouterHelper
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.talmero.pcgo.home.R
import com.dalvenix.core.app.BaseApp
import pelbevio.nano.Common.CommunityBase
import pelbevio.nano.Common.SearchCommunityData
import app.image.ImageLoader

class HomeSearchRecommendView(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // This gives 6dp on the sides and 12dp on top and bottom; at density 2.75, 6 × 2.75 + 0.5
        // = 17 pixels.
        setPadding(
            (BaseApp.gContext.resources.displayMetrics.density * 6 + 0.5f).toInt(),
            (BaseApp.gContext.resources.displayMetrics.density * 12 + 0.5f).toInt(),
            (BaseApp.gContext.resources.displayMetrics.density * 6 + 0.5f).toInt(),
            (BaseApp.gContext.resources.displayMetrics.density * 12 + 0.5f).toInt()
        )
        setBackgroundResource(R.drawable.home_search_recommend_bg)
    }

    /**
     * Holds up to two cells, plus an invisible placeholder when the last item is alone.
     */
    private fun createRow(): ViewGroup = LinearLayout(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
    }

    /**
     * isLastItem only picks the bottom padding: 0dp when true, 16dp otherwise, so the final row
     * leaves no gap before the card's own 12dp padding.
     */
    private fun createCommunityItem(communityInfo: CommunityBase, isLastItem: Boolean) =
        ViewUtil.inflateView(context, R.layout.home_search_recommend_item, this, false).apply {
            val icon = findViewById<ImageView>(R.id.iv_image)
            val desc = findViewById<TextView>(R.id.tv_desc)
            // The transformations run in order, so the 8dp rounded corners are applied to the
            // output of CenterCrop.
            ImageLoader.load(
                this@HomeSearchRecommendView.context,
                communityInfo.icon,
                icon,
                transformation = MultiTransformation(
                    CenterCrop(),
                    RoundedCornersTransform((8 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(), 0)
                )
            )
            desc.text = communityInfo.name
            // The top padding is always 0 pixels, since 0 + 0.5 truncates to 0.
            setPadding(
                (BaseApp.gContext.resources.displayMetrics.density * 6 + 0.5f).toInt(),
                (BaseApp.gContext.resources.displayMetrics.density * 0 + 0.5f).toInt(),
                (BaseApp.gContext.resources.displayMetrics.density * 6 + 0.5f).toInt(),
                if (isLastItem) (BaseApp.gContext.resources.displayMetrics.density * 0 + 0.5f).toInt()
                else (BaseApp.gContext.resources.displayMetrics.density * 16 + 0.5f).toInt()
            )
            ClickSupport.setClickListener800(this@apply) {
                // Without a deep link the click is logged and dropped, so no navigation happens
                // and no event is reported.
                if (TextUtils.isEmpty(communityInfo.deepLink)) {
                    Logger.e(
                        TAG,
                        "click recommend:${communityInfo.communityId} return, cause deepLink == null",
                        92,
                        "_HomeSearchRecommendView.kt"
                    )
                    return@setClickListener800
                }
                Logger.info(
                    TAG,
                    "click recommend:${communityInfo.communityId}, deeplink:${communityInfo.deepLink}",
                    96,
                    "_HomeSearchRecommendView.kt"
                )
                RouterHelper.jumpRouter(communityInfo.deepLink, this@HomeSearchRecommendView.context, null)
                // The event is sent after the jump call and carries the community id as a string.
                reportEventWithMap(
                    "home_search_item_click_recommend", mapOf(
                        "community_id" to communityInfo.communityId.toString()
                    )
                )
            }
        }

    fun setRecommendData(recommend: List<SearchCommunityData>?) {
        if (!recommend.isNullOrEmpty()) {
            // Old rows are cleared first so that repeated calls replace the grid instead of
            // appending to it.
            removeAllViews()
            visibility = VISIBLE
            var currentRow: ViewGroup? = null
            // Two items per row; a lone item in the last row gets an invisible placeholder beside it
            recommend.forEachIndexed { index, data ->
                val isRowStart = index % 2 == 0
                // Only the final element of the list matches.
                val isLastItem = index == recommend.lastIndex
                if (isRowStart) {
                    currentRow = createRow()
                    addView(currentRow)
                }
                // True for every item in the last row. With 4 items, indexes 2 and 3 match; with 5
                // items the odd-size clause is false and only index 4 matches. These items get
                // zero bottom padding.
                val isRowLastItem = (recommend.size % 2 == 0 && recommend.lastIndex - index == 1) || isLastItem
                val item = createCommunityItem(data.baseInfo, isRowLastItem || isLastItem)
                currentRow?.addView(item)
                // An item that opens a row and is also the last one sits alone in that row.
                // INVISIBLE keeps the placeholder's layout space, so the lone cell shares the row
                // with an empty cell inflated from the same layout.
                if (isRowStart && isLastItem) {
                    ViewUtil.inflateView(context, R.layout.home_search_recommend_item, this, false).apply {
                        visibility = View.INVISIBLE
                        currentRow?.addView(this)
                    }
                }
            }
        } else {
            // For null or empty data the whole card is hidden; earlier children are not removed,
            // only hidden.
            visibility = GONE
        }
    }

    companion object {
        private const val TAG = "HomeSearchRecommendView"
    }
}
