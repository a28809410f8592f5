/*
 * Renders a home-feed card for a weekly set of free games: a background image, an outlined title,
 * up to three game tiles and a live countdown. getSubItems reads the module data, adds one
 * lazy-list item, and composes Item for each slot and CountdownTimer in the top-right corner.
 * CountdownTimer recomputes the remaining seconds once per second in a coroutine, and keeps that
 * coroutine's scope in a field so disposal can cancel it. Tapping a tile opens the community
 * screen for that game and reports the click with its slot index.
 */
package com.talmero.pcgo.home.ui.main.module

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talmero.pcgo.home.R
import com.dalvenix.core.app.BaseApp
import app.ui.DimensionUtils
import log.Logger
import app.color.ColorPalette
import com.alibaba.android.arouter.launcher.ARouter
import theme.ThemeColors
import app.image.ImageLoader
import ui.clicklimit.clickLimit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pelbevio.nano.WebExt

/**
 * 本周限免游戏
 */
class VipFreeGameWeekModule : AbsFlatModule<WebExt.VipFreeGameWeekInfo>() {
    /**
     * Holds the scope of the running countdown effect. It is set when the effect starts and
     * cancelled when the timer leaves composition, and every CountdownTimer call writes to this
     * one field.
     */
    private var timerCoroutineScope: CoroutineScope? = null

    /**
     * Shows the days, hours, minutes and seconds left until endTime. endTime is compared with the
     * current time in seconds, so it must be a seconds-based timestamp. The layout is four 26dp
     * boxes joined by "D" after the days and colons between the rest, pinned to the top-right of
     * the enclosing box.
     */
    @Composable
    fun BoxScope.CountdownTimer(endTime: Long) {
        // Starts at 0, so the first frame shows all zeros until the effect runs its first tick.
        val remaining = remember { mutableStateOf(0L) }

        // The keys are the remembered state object, which stays the same across recompositions,
        // and endTime. The loop is therefore launched once per entry into composition and again
        // when endTime changes, not on every tick.
        LaunchedEffect(remaining, endTime) {
            timerCoroutineScope = this
            timerCoroutineScope?.launch {
                while (isActive) {
                    // Dividing milliseconds by 1000 puts both sides in seconds. A negative result
                    // is shown as 0.
                    val tempRemaining = endTime - System.currentTimeMillis() / 1000
                    remaining.value = if (tempRemaining < 0) 0L else tempRemaining
                    // The loop stops only after the end time has passed. At exactly 0 it keeps
                    // ticking and shows zeros until the value goes negative.
                    if (tempRemaining < 0) {
                        cancel()
                        break
                    }
                    delay(1000)
                }
            }
        }

        // Cancels the stored scope when the timer leaves composition, so the ticking loop stops
        // with the card.
        DisposableEffect(remaining) {
            onDispose {
                timerCoroutineScope?.cancel()
            }
        }

        Row(
            modifier = Modifier
                .height(26.dp)
                .align(Alignment.TopEnd)
                .offset(DimensionUtils.floatToDp(-5.5f), DimensionUtils.floatToDp(3.5f)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val remainingSeconds = remaining.value
            // Holds the seconds left within the current hour, and dividing by 60 gives the minute
            // field. Example: 90061 seconds gives 1 day, 90061 % 86400 / 3600 = 1 hour, 90061 %
            // 3600 = 61 so 1 minute, and 90061 % 60 = 1 second, shown as 01D01:01:01.
            val remainingMinutes: Long = remainingSeconds % 3600
            // days, hours, minutes, seconds
            val times = arrayOf(
                remainingSeconds / 86400,
                remainingSeconds % 86400 / 3600,
                remainingMinutes / 60,
                remainingSeconds % 60
            )
            for (i in times.indices) {
                Box(
                    modifier = Modifier
                        .size(26.dp)
                        .border(3.dp, Color(0xFF5013A9), RoundedCornerShape(8.dp))
                        .padding(3.dp)
                        .background(Color(0xFF1B1C1F), RoundedCornerShape(4.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Values under 10 get a leading zero so each box shows two digits. A day count
                    // of 100 or more shows three digits in the same 26dp box.
                    Text(
                        text = "${if (times[i] < 10) "0" else ""}${times[i]}",
                        modifier = Modifier.align(Alignment.Center),
                        style = TextStyle(
                            color = ThemeColors.primaryText(),
                            fontSize = 11.sp,
                            fontWeight = FontWeight(400)
                        )
                    )
                }
                // Separators go only between boxes, so none follows the seconds. The first one is
                // "D" with 1dp padding, and the others are colons with 3dp.
                if (i < times.size - 1) {
                    Text(
                        text = if (i == 0) "D" else ":",
                        modifier = Modifier.padding(if (i == 0) 1.dp else 3.dp),
                        style = TextStyle(
                            color = ThemeColors.accent(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(600)
                        )
                    )
                }
            }
        }
    }

    /**
     * Draws one game tile in the row. Width 0 with weight 1 makes the three tiles share the row
     * width equally, and the 51:41 aspect ratio derives the height from that width. A null item
     * still draws the empty card, so the row keeps three equal slots.
     */
    @Composable
    fun RowScope.Item(item: WebExt.VipFreeGameWeekItem?, position: Int = 0) {
        Box(
            modifier = Modifier
                .width(0.dp)
                .weight(1F)
                .aspectRatio(51F / 41F)
                .background(ThemeColors.cardBackground(), RoundedCornerShape(8.dp))
                .padding(3.dp),
            contentAlignment = Alignment.TopStart
        ) {
            if (item != null) {
                ImageLoader.load(
                    item.image,
                    modifier = clickLimit(
                        Modifier
                            .fillMaxWidth()
                            .aspectRatio(16F / 9F)
                            .clip(RoundedCornerShape(6.dp))) {
                            // On tap, this logs the community id, opens the join-community screen
                            // with that id as community_id, and reports the click with the tile's
                            // slot index as a string.
                            Logger.info(tag, "clickVipFreeGame id:${item.communityId}", 151, "_VipFreeGameWeekModule.kt")
                            ARouter.getInstance().build("/home/HomeJoinCommunityActivity")
                                .withLong("community_id", item.communityId).navigation()
                            reportModuleClick(
                                item.communityId,
                                item.gameName,
                                position.toString()
                            )
                        },
                    contentScale = ContentScale.Crop
                )
                // The name sits over the bottom of the card, below the 16:9 image, and is cut to
                // one line with an ellipsis.
                Text(
                    text = item.gameName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomStart)
                        .padding(start = 4.dp)
                        .offset(y = -2.dp),
                    color = ThemeColors.primaryText(),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }


    /**
     * Adds this module's content to the lazy list and returns whether anything was added. A
     * missing or empty game list adds nothing and returns false.
     */
    override fun getSubItems(scope: LazyListScope): Boolean {
        if (mData.data?.list.isNullOrEmpty()) return false
        val data = mData.data!!

        // reportImpress runs inside the item's composable content, so it is called whenever that
        // content composes.
        scope.item(contentType = tag) {
            reportImpress()
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .aspectRatio(355F / 147F)
            ) {
                // FillBounds stretches the background to the 355:147 box, ignoring the image's own
                // proportions.
                Image(
                    painterResource(id = R.drawable.home_vip_free_game_week_bg),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
                Box(
                    modifier = Modifier
                        .offset(
                            DimensionUtils.intToDp(15),
                            DimensionUtils.intToDp(11)
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // first pass draws the outline, second pass the fill
                    for (index in 0 until 2) {
                        val text = mData.title
                        val color = if (index == 0) ColorPalette.black94 else ThemeColors.primaryText()
                        // The stroke width turns 3dp into pixels using screen density plus 0.5; at
                        // density 2 this gives 6.5px. The second pass passes a null drawStyle, so
                        // the default fill is drawn over the stroke at the same centred position.
                        val drawStyle = if (index == 0) Stroke(
                            width = 3f * BaseApp.gContext.resources.displayMetrics.density + 0.5f,
                            miter = 2f,
                            cap = StrokeCap.Round,
                            join = StrokeJoin.Round
                        ) else null

                        Text(
                            text = text,
                            modifier = Modifier.align(Alignment.Center),
                            style = TextStyle(
                                color = color,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W600,
                                drawStyle = drawStyle
                            )
                        )
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp)
                        .align(Alignment.BottomCenter)
                        .offset(y = DimensionUtils.intToDp(-13)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // There are always three slots, and an index past the list size gets a null
                    // item. A one-game list shows one tile and two empty cards, and entries after
                    // the third are not shown.
                    for (index in 0 until 3) {
                        if (index > 0) {
                            Spacer(modifier = Modifier.width(10.dp))
                        }
                        if (data.list.size > index) {
                            Item(data.list[index], index)
                        } else {
                            // Empty slots pass position 0, but they have no click handler, so that
                            // position is never reported.
                            Item(null, 0)
                        }
                    }
                }
                // Composed last in the Box, so it draws above the background and tiles. Its own
                // modifier aligns it to the top-right.
                CountdownTimer(endTime = data.endTime)
            }
        }
        return true
    }
}
