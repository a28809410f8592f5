/*
 * Renders one mall-goods entry from the module data as home-feed list items: an optional title
 * row, then a card with a cover image, an optional video, name, price, description and discount
 * tag. getSubItems reads mData and adds nothing, returning false, when mData.data is null. Video
 * plays only when canPlayVideo is true and the goods has a video URL. This class never sets that
 * flag itself; preHandle hands it, with videoStateKey, to setVideoPlayState. Tapping the card logs
 * the goods id and asks the pay module service to open the goods pay screen.
 */
package com.talmero.pcgo.home.ui.main.module

import log.Logger
import theme.ThemeColors
import pay.IPayModuleService
import app.ui.DimensionUtils
import com.talmero.pcgo.pay.api.BuyGoodsParam
import com.dalvenix.core.service.ServiceManager
import home.module.HomeModuleData
import home.player.PlayerSurface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import app.image.ImageLoader
import ui.clicklimit.clickLimit
import pelbevio.nano.WebExt

/**
 * 商品展示
 */
class GoodsShowModule : AbsFlatModule<WebExt.MallGoods>() {

    /**
     * Computed once per instance and used twice: as the LazyList key of the card item and as the
     * key given to setVideoPlayState, so both refer to the same value.
     */
    private val videoStateKey = getVideoStateKey()
    /**
     * Compose state, so the check in Video recomposes when it changes; it starts false, so only
     * the cover image shows at first.
     */
    private val canPlayVideo = mutableStateOf(false)

    /**
     * Top media area of the card at a 355:198 ratio with only the top corners rounded (12dp). The
     * card is 355:249 at the same width, so at 355dp wide the media is 198dp tall and leaves 51dp
     * of the 249dp card below it for the text rows.
     */
    @Composable
    private fun BoxScope.Video(imageUrl: String, videoUrl: String) {
        val videoHeaderH = 12
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(355f / 198f)
                .clip(RoundedCornerShape(videoHeaderH.dp, videoHeaderH.dp, 0.dp, 0.dp))
                .align(Alignment.TopCenter)
        ) {
            // Drawn first, so it stays visible under the video surface and is the only content
            // when no video plays.
            ImageLoader.UrlImage(
                imageUrl = imageUrl,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // A false flag or an empty URL skips the player and surface entirely.
            if (canPlayVideo.value && videoUrl.isNotEmpty()) {
                val mediaItem = MediaItem.fromUri(videoUrl)
                val exoPlayer: Player = this@GoodsShowModule.getExoPlayer()
                // Keyed on player and URL, so ordinary recompositions do not set the item and
                // prepare again; only a new player or URL restarts it.
                LaunchedEffect(exoPlayer, videoUrl) {
                    exoPlayer.setMediaItem(mediaItem)
                    exoPlayer.prepare()
                    exoPlayer.playWhenReady = true
                }
                PlayerSurface(
                    player = exoPlayer,
                    surfaceType = 2,
                    modifier = Modifier.fillMaxSize()
                )
            }
            // Gradient at the media bottom fading from transparent into the card background, so
            // the media blends into the card area where the text rows sit.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DimensionUtils.intToDp(85))
                    .align(Alignment.BottomCenter)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                ThemeColors.cardBackground()
                            )
                        )
                    )
            )
        }
    }

    /**
     * Returns true once items have been added to the list scope.
     */
    override fun getSubItems(scope: LazyListScope): Boolean {
        // No goods data means no items at all, not even the title.
        val t = mData.data ?: return false
        if (mData.title.isNotEmpty()) {
            // Key built from the module tag, so it stays distinct from the card item's key.
            scope.item(null, "${this.getTag()}_title") {
                Text(
                    mData.title,
                    Modifier.padding(start = 10.dp, top = 0.dp, end = 0.dp, bottom = 16.dp),
                    style = TextStyle(color = ThemeColors.primaryText(), fontSize = 18.sp, fontWeight = FontWeight(600), lineHeight = 18.sp)
                )
            }
        }
        scope.item(videoStateKey, contentType = this.getTag()) {
            // Runs inside the item content, so it fires whenever that item is composed, not once
            // per data load.
            reportImpress()
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .aspectRatio(355f / 249f)
                    .background(ThemeColors.cardBackground(), RoundedCornerShape(12.dp))
                    .clickLimit {
                        Logger.log(getTag(), "clickGoods id:${t.goodsId}", 88, "_GoodsShowModule.kt")
                        // Values are passed positionally as they stand; only orderSource is named
                        // and comes from getOrderSource.
                        val goodsParam = BuyGoodsParam(
                            t.goodsId,
                            0,
                            1,
                            7,
                            1,
                            2,
                            orderSource = getOrderSource()
                        )
                        // The goods id is passed directly and also inside goodsParam.
                        ServiceManager.getService(IPayModuleService::class.java).gotoGoodsPayMainFragment(
                            t.goodsId,
                            1,
                            "home",
                            0,
                            goodsParam
                        )
                    }
            ) {
                // Placed first in the card box, so the rows below draw over the media and its
                // gradient.
                Video(imageUrl = t.goodsImg, videoUrl = t.goodsVideo)
                // The name takes the remaining width (weight 1) and is cut to one line with an
                // ellipsis, so a long name never pushes the price out.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp)
                        .align(Alignment.BottomStart)
                        .offset(y = DimensionUtils.intToDp(-36)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        t.goodsName,
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        fontSize = 16.sp,
                        maxLines = 1,
                        color = ThemeColors.primaryText(),
                    )
                    Spacer(Modifier.width(4.dp))
                    // Price text is fetched from the pay service by goods id string each time this
                    // row composes.
                    Text(
                        text = ServiceManager.getService(IPayModuleService::class.java).getGoodsCostNum(t.goodsId.toString()),
                        style = TextStyle(color = Color(0xFF50FEFE), fontSize = 16.sp, fontWeight = FontWeight(700))
                    )
                }
                // Sits 16dp above the card bottom, below the name row.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomStart)
                        .padding(horizontal = 10.dp)
                        .offset(y = (-16).dp),
                    Arrangement.Start,
                    Alignment.Top
                ) {
                    Text(
                        t.goodsDesc,
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(color = ThemeColors.textSecondary(), fontSize = 12.sp, fontWeight = FontWeight(400))
                    )
                    // Discount tag; discount 20 renders as "-20%".
                    Box(
                        Modifier
                            .height(16.dp)
                            .background(ThemeColors.tagBackground(), RoundedCornerShape(2.dp))
                            .padding(start = 7.dp, top = 2.5.dp, end = 7.dp, bottom = 2.5.dp)
                    ) {
                        Text(
                            "-${t.discount}%",
                            style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 11.sp, fontWeight = FontWeight(400), lineHeight = 11.sp)
                        )
                    }
                }
            }
        }
        return true
    }

    override fun preHandle(data: HomeModuleData<*>) {
        // The base handling runs before the video state is registered.
        super.preHandle(data)
        setVideoPlayState(videoStateKey, canPlayVideo)
    }
}
