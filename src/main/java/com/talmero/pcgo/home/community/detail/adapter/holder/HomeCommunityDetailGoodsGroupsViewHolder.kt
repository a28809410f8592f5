/*
 * A RecyclerView view holder that draws a community post's goods list with Jetpack Compose inside
 * its ComposeView. updateGoodsList writes the goods into Compose state, and that causes renderMain
 * to recompose. renderMain draws a card of rows from renderGoods: it shows the first two rows
 * while collapsed and more than two goods exist, with a toggle that expands the list. Clicking a
 * row sends the same report to ReportHub and AppsFlyer, stores a clicked flag under clickKey and
 * starts a purchase through GameMallService. The constructor's `from` value is attached to every
 * click report.
 */
package com.talmero.pcgo.home.community.detail.adapter.holder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.AppsFlyerLib
import com.talmero.pcgo.home.R
import com.talmero.pcgo.pay.api.BuyGoodsParam
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.pay3.GameMallService
import app.report.ReportHub
import app.report.ReportParams
import storage.KeyValueStore
import theme.ThemeColors
import widget.RemoteImage
import ui.clicklimit.clickLimit
import app.product.AppIdUtil
import pelbevio.nano.WebExt.CommunityDetail
import pelbevio.nano.WebExt.CommunityGameGoods

class HomeCommunityDetailGoodsGroupsViewHolder(itemView: ComposeView, from: String) : RecyclerView.ViewHolder(itemView) {

    private val from = from
    /**
     * Holds the goods to draw; while it is empty renderMain draws nothing, and updateGoodsList
     * only ever replaces it with a non-empty list.
     */
    private val goodsList = mutableStateOf(emptyList<CommunityGameGoods>())
    /**
     * Fold state toggled by the bottom arrow and the "more" text; updateGoodsList does not change
     * it, so it keeps its value when new goods arrive.
     */
    private val expanded = mutableStateOf(false)

    init {
        // Content is set once here; later updates reach the UI only by changing goodsList or
        // expanded, which recompose renderMain.
        itemView.setContent {
            renderMain()
        }
    }

    @Composable
    fun renderGoods(item: CommunityGameGoods) {
        // The row's height comes from its width through the fixed ratio, so a 328dp-wide row is
        // about 82dp tall.
        Row(
            modifier = Modifier.fillMaxWidth()
                .aspectRatio(3.987805f)
                .background(ThemeColors.cardBackground(), shape = RoundedCornerShape(10.dp))
                .padding(5.dp)
                .clickLimit {
                    // One params object feeds both the ReportHub report and, through getParams,
                    // the AppsFlyer event, so both carry the same goods id, name, from and source
                    // type.
                    val params = ReportParams("community_goods_click").apply {
                        putParam("goods_id", item.goodsId.toString())
                        putParam("goods_name", item.name)
                        putParam("from", from)
                        putParam("source_type", AppIdUtil.getSourceType())
                    }
                    ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
                    AppsFlyerLib.getInstance().logEvent(
                        BaseApp.getContext(),
                        "community_goods_click",
                        params.getParams()
                    )
                    // Persists a clicked flag for this goods id under the key built by clickKey,
                    // before the purchase call.
                    KeyValueStore.getInstance(BaseApp.getContext()).putBoolean(clickKey(item.goodsId), true)
                    // The built parameter object is passed to buyGoods together with the goods id,
                    // jump target, a fixed "COMMUNITY" source and the price.
                    BuyGoodsParam(
                        item.goodsId,
                        item.price,
                        1,
                        7,
                        1,
                        2,
                        mPage = "community"
                    ).let {
                        ServiceManager.getService(GameMallService::class.java).buyGoods(
                            item.goodsId,
                            item.clickJump,
                            "COMMUNITY",
                            item.price,
                            it,
                        )
                    }
                },
            verticalAlignment = Alignment.Top
        ) {
            // The image fills the row height at 16:9, so its width follows the row height and the
            // picture is cropped to fit.
            RemoteImage(item.image, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxHeight().aspectRatio(16f / 9f).clip(shape = RoundedCornerShape(8.dp)))
            // A zero width with weight 1 makes the text column take whatever width the image
            // leaves.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(0.dp)
                    .weight(1f)
                    .padding(
                        start = 8.dp,
                        top = 3.dp,
                        bottom = 3.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = item.name,
                    color = ThemeColors.primaryText(),
                    fontWeight = FontWeight(400),
                    fontSize = 15.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // This weighted spacer pushes the price row to the bottom of the column, below the
                // name, whether the name takes one line or two.
                Spacer(Modifier.height(0.dp).weight(1f))
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The shown price is fetched from GameMallService by the goods id as a string,
                    // not taken from item.price.
                    Text(
                        text = ServiceManager.getService(GameMallService::class.java).getGoodsPrice(item.goodsId.toString()),
                        color = ThemeColors.goldText(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(700),
                    )
                    Spacer(Modifier.width(8.dp))
                    Box(
                        modifier = Modifier.height(16.dp)
                            .background(ThemeColors.tipBackground(), shape = RoundedCornerShape(2.dp))
                            .padding(start = 4.dp, end = 4.dp)
                    ) {
                        // For a discount of 20 this reads "-20%".
                        Text(
                            text = "-${item.discount}%",
                            modifier = Modifier.align(Alignment.Center),
                            color = ThemeColors.primaryText(),
                            fontWeight = FontWeight(400),
                            fontSize = 11.sp,
                            lineHeight = 11.sp,
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun renderMain() {
        // Reading both state values here makes every change to them recompose this function.
        val _goodsList = goodsList.value
        val _expanded = expanded.value
        if (_goodsList.isEmpty()) {
            return
        }
        // The toggle exists only above two goods: 3 goods gives true, 2 gives false.
        val showExtend = _goodsList.size > 2
        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(bottom = 15.dp),
        ) {
            Box(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 25.dp, bottom = if (showExtend) 11.dp else 0.dp),
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .background(ThemeColors.cardBackground(), shape = RoundedCornerShape(12.dp))
                        .padding(start = 8.dp, end = 8.dp, top = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    for (index in 0 until _goodsList.size) {
                        if (index > 0) {
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                        renderGoods(_goodsList[index])
                        // While collapsed only the first two goods are shown
                        if (index == _goodsList.size - 1 || (!_expanded && index == 1 && showExtend)) {
                            Spacer(modifier = Modifier.height(10.dp))
                            break
                        }
                    }
                    if (showExtend) {
                        // Collapsed, the card gets 25dp of bottom space so the taller toggle and
                        // its text fit over it; expanded, it needs only 10dp.
                        Spacer(modifier = Modifier.height(if (_expanded) 10.dp else 25.dp))
                    }
                }
            }
            if (showExtend) {
                // Aligned to the bottom of the outer box, so it overlaps the card's bottom edge
                // inside the space left by the padding above.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .height(if (_expanded) 33.dp else 37.dp)
                        .clickLimit {
                            // Flips the state using the value read at the start of this
                            // composition.
                            expanded.value = !_expanded
                        }
                ) {
                    Image(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .size(55.dp, 31.dp),
                        contentScale = ContentScale.FillBounds,
                        painter = painterResource(id = if (_expanded) R.drawable.home_community_goods_fold else R.drawable.home_community_goods_unfold), contentDescription = null
                    )
                    // The "more" text appears only while collapsed. Its own click handler always
                    // expands rather than toggling.
                    if (!_expanded) {
                        Text(
                            text = stringResource(R.string.home_community_goods_more),
                            modifier = Modifier.align(Alignment.TopCenter).clickLimit {
                                expanded.value = true
                            },
                            color = ThemeColors.textSecondary(),
                            fontSize = 11.sp,
                            fontWeight = FontWeight(400)
                        )
                    }
                }
            }
        }
    }

    fun updateGoodsList(communityData: CommunityDetail) {
        // A null or empty list is ignored, so the goods shown before stay on screen. Otherwise the
        // state is replaced, which recomposes renderMain.
        communityData.goodsList?.takeIf { it.isNotEmpty() }?.let {
            goodsList.value = it.toList()
        }
    }

    companion object {
        /**
         * Builds the per-goods key for the clicked flag, e.g. goods id 42 gives
         * "key_click_goods_item_42".
         */
        fun clickKey(goodsId: Int) = "key_click_goods_item_$goodsId"
    }
}
