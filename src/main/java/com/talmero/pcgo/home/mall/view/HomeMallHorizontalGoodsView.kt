/*
 * Shows goods in a horizontal scrolling list and plays their videos through a list video helper.
 * The helper is created lazily when playback starts or attachVideo is called, attached to this
 * list, and discarded on stop, so each start after a stop builds a new one. Goods and module data
 * go straight to the item adapter, and the list keeps a single spacing decoration.
 */
package com.talmero.pcgo.home.mall.view

import log.Logger
import videolist.ListLoadHelper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.Context
import android.util.AttributeSet
import app.braroria.VideoPlayback
import com.talmero.pcgo.common.ui.widget.intercept.CommonInterceptRecyclerView
import com.talmero.pcgo.home.mall.adapter.HomeMallHorizontalGoodsItemAdapter
import com.talmero.pcgo.home.mall.decoration.HomeMallHorizontalGoodsDecoration
import home.mall.data.HomeMallListData
import live.video.helper.VideoFrom
import live.video.helper.VideoHelperFactory
import pelbevio.nano.WebExt.MallGoods

@StabilityInferred(parameters = 0)
class HomeMallHorizontalGoodsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CommonInterceptRecyclerView(context, attrs, defStyleAttr), VideoPlayback {

    companion object {
        private const val TAG = "HomeMallHorizontalGoodsView"
    }

    private var videoPlayer: ListLoadHelper? = null
    private var itemAdapter: HomeMallHorizontalGoodsItemAdapter? = null

    init {
        setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        itemAdapter = HomeMallHorizontalGoodsItemAdapter(context)
        setAdapter(itemAdapter)
        resetItemDecoration()
    }

    fun releaseVideo() {
        videoPlayer?.stop(true)
        videoPlayer?.release()
        videoPlayer = null
    }

    fun attachVideo() {
        if (null == videoPlayer) {
            videoPlayer = VideoHelperFactory.create(VideoFrom.FROM_HOME_MALL_VIDEO)
        }
        videoPlayer?.attach(this)
    }

    override fun setPlaying(start: Boolean) {
        if (start) {
            // Playback starts only when the adapter holds goods; with no data the call does
            // nothing.
            val videoList = itemAdapter?.getDataList()
            if (!videoList.isNullOrEmpty()) {
                attachVideo()
                videoPlayer?.start()
            }
        } else {
            // Stopping releases and drops the helper without the stop(true) call that releaseVideo
            // makes first.
            videoPlayer?.release()
            videoPlayer = null
        }
    }

    fun resetItemDecoration() {
        // Removes every existing decoration before adding the one at index 0, so repeated calls do
        // not stack spacing.
        while (itemDecorationCount > 0 && getItemDecorationAt(0) != null) {
            removeItemDecorationAt(0)
        }
        addItemDecoration(HomeMallHorizontalGoodsDecoration(), 0)
    }

    fun setMallHorizontalData(list: List<MallGoods>?, moduleData: HomeMallListData?) {
        itemAdapter?.setModuleData(moduleData)
        // Module data is always updated, but a null or empty list leaves the adapter's previous
        // items in place.
        if (!list.isNullOrEmpty()) {
            itemAdapter?.setDataList(list)
        } else {
            Logger.i(TAG, "setMallHorizontalData list==null", 47, "_HomeMallHorizontalGoodsView.kt")
        }
    }
}
