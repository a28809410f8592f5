/*
 * Renders one mall goods card with a muted media preview, name, HTML-stripped description,
 * discount, formatted price and a time-windowed tag. setMallSingleData fills every view, then
 * installs a click handler that saves the tag start time under a per-goods key, reports the click
 * and opens the goods detail page through the pay service. bindTag passes that same key to
 * HomepageTagHelper.shouldShowCached, so a saved click can change whether the tag shows. As a
 * VideoPlayback, the card lets a host start or stop the preview player, and a start request is
 * ignored while video is already playing.
 */
package com.talmero.pcgo.home.mall.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import click.ClickSupport
import com.talmero.pcgo.home.databinding.HomeMallSingleGoodsViewBinding
import com.talmero.pcgo.pay.api.BuyGoodsParam
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import log.Logger
import home.mall.data.HomeMallListData
import home.mall.data.getTitleData
import home.mall.data.getModulePos
import home.mall.data.getType
import home.mall.data.getTabName
import home.mall.data.getPageName
import pay.IPayModuleService
import app.report.ReportHub
import app.report3.HomeReporter
import storage.KeyValueStore
import app.util2.HomepageTagHelper
import app.util2.PriceFormatter
import app.braroria.VideoPlayback
import pelbevio.nano.Common.LiveStreamItem
import pelbevio.nano.WebExt.MallGoods
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 首页游戏商城单个商品View
 */
class HomeMallSingleGoodsView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), VideoPlayback {

    companion object {
        private const val TAG = "HomeMallSingleGoodsView"
    }

    /**
     * Passing this as the parent attaches the inflated layout directly inside this
     * ConstraintLayout.
     */
    private val binding = HomeMallSingleGoodsViewBinding.inflate(LayoutInflater.from(context), this)

    fun setMallSingleData(data: MallGoods?, moduleData: HomeMallListData) {
        // A null item returns early and leaves the views showing whatever was bound before.
        if (data == null) {
            Logger.warn(TAG, "setMallSingleData data==null")
            return
        }
        val streamItem = LiveStreamItem()
        // With no video, urlType 3 previews the goods image; otherwise urlType 2 previews the
        // video and the image goes into gameImageUrl.
        if (data.goodsVideo.isNullOrEmpty()) {
            // 无视频时展示商品图片
            streamItem.urlType = 3
            streamItem.previewUrl = data.goodsImg
        } else {
            streamItem.gameImageUrl = data.goodsImg
            streamItem.urlType = 2
            streamItem.previewUrl = data.goodsVideo
        }
        binding.mallSinglePlayer.setFrom("首页商城")
        binding.mallSinglePlayer.setLiveItem(streamItem)
        binding.mallSinglePlayer.setMute(true)
        binding.mallSingleName.text = data.goodsName
        binding.mallSingleDesc.text = htmlFilter(data.goodsDesc)
        // The value is shown as given, so a discount of 20 reads "-20%" and 0 reads "-0%".
        binding.mallSingleDiscount.text = "-${data.discount}%"
        binding.mallSinglePrice.text = PriceFormatter.formatPrice(
            data.goodsId,
            data.price,
            data.localCurrency,
            data.localPrice
        )
        bindTag(data)

        // The lambda captures this call's data and moduleData, so a click always acts on the item
        // bound most recently through this call.
        ClickSupport.setClickListener800(binding.root) {
            Logger.info(TAG, "jumpGameMallDetailPage")
            // The start time is saved before bindTag runs again, so the refreshed tag visibility
            // sees the stored value.
            saveSignalShowTime(buildSignalKey(data.goodsId), data.tagStartTime)
            trackGoodsClick(data, moduleData)
            bindTag(data)
            (ServiceManager.getService(ReportHub::class.java)).reportUserTrackEvent("home_explore_game_store_item_click")
            val param =
                BuyGoodsParam(data.goodsId, data.price, 1, 7, 1, 2, from = "store_module_1")
            (ServiceManager.getService(IPayModuleService::class.java)).jumpGoodsDetailPage(
                data.goodsId,
                data.clickJump, "GameMall", data.price, param
            )
        }
    }

    private fun bindTag(data: MallGoods) {
        binding.mallSingleTag.text = " ${HomepageTagHelper.getSignalText(data.tag)} "
        val showCached = HomepageTagHelper.shouldShowCached(
            data.tag, data.tagStartTime, data.tagEndTime, buildSignalKey(data.goodsId)
        )
        binding.mallSingleTag.isVisible = showCached
    }

    /**
     * Both the click save and bindTag build the key here, so they must agree; goodsId 42 gives
     * "HOME_MALL_SIGNAL_SHOW-42".
     */
    fun buildSignalKey(goodsId: Int): String {
        return "HOME_MALL_SIGNAL_SHOW-$goodsId"
    }

    private fun htmlFilter(html: String?): String {
        if (html.isNullOrEmpty()) {
            return ""
        }
        return try {
            // The non-greedy match removes each tag on its own, so "<b>Hot</b> sale" becomes "Hot
            // sale". The pattern is compiled again on every call.
            val p: Pattern = Pattern.compile("<.*?>", Pattern.CASE_INSENSITIVE)
            val m: Matcher = p.matcher(html)
            m.replaceAll("").trim()
        } catch (e: Exception) {
            Logger.error(TAG, "htmlFilter error: $e")
            // If the regex step throws, the raw text is returned trimmed, with its tags kept.
            html.trim()
        }
    }

    private fun trackGoodsClick(data: MallGoods?, moduleData: HomeMallListData) {
        data?.let {
            HomeReporter.reportGameMallItemClick(it.goodsId, it.goodsName, data.tag)
            // A missing position is reported as 0 and a missing title as an empty string.
            val pos = moduleData.getModulePos() ?: 0
            val title = moduleData.getTitleData()?.title ?: ""
            HomeReporter.reportMallItemClick(
                -1, pos, moduleData.getType(),
                title,
                data.goodsId,
                data.goodsName,
                0,
                moduleData.getTabName(),
                moduleData.getPageName()
            )
        }
    }

    private fun saveSignalShowTime(key: String, startTime: Long) {
        KeyValueStore.getInstance(BaseApp.getContext()).putLong(key, startTime)
    }

    override fun isPlaying(): Boolean {
        return binding.mallSinglePlayer.isVideoPlaying()
    }

    override fun setPlaying(start: Boolean) {
        if (!start) {
            binding.mallSinglePlayer.stopVideo()
        } else {
            // Starting only when the player is idle avoids restarting a video that is already
            // running.
            if (!binding.mallSinglePlayer.isVideoPlaying()) {
                binding.mallSinglePlayer.startVideo()
            } else {
                Logger.info(TAG, "startOrStopVideo player is playing")
            }
        }
    }
}
