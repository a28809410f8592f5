/*
 * Defines the VIP game box module, which turns its data's game list into lazy list items of two
 * games each. getSubItems walks the list in steps of 2 and adds one item per pair, and each item
 * builds a GameRowContent that calls back into DoubleItems. DoubleItems lays out two equal-width
 * cells through Item. Each cell shows the game image and its name, and tapping the image opens the
 * community screen for that game and reports the click with the game's list position.
 */
package com.talmero.pcgo.home.ui.main.module

import log.Logger
import app.ui.DimensionUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.android.arouter.launcher.ARouter
import theme.ThemeColors
import app.image.ImageLoader
import ui.clicklimit.clickLimit
import pelbevio.nano.WebExt

/**
 * @ Description VIP游戏盒子
 */
class VipGameBoxModule :
    AbsFlatModule<WebExt.VipGameBoxItem>() {

    /**
     * The right cell receives index+1, so both cells carry their real positions in the game list
     * for click reporting.
     */
    @Composable
    fun DoubleItems(
        left: WebExt.VipExclusiveGameInfo,
        right: WebExt.VipExclusiveGameInfo?,
        index: Int = 0,
        bgColor: Color = Color.Transparent
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(bgColor)
                .padding(horizontal = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Item(item = left, index)
            Spacer(modifier = Modifier.width(12.dp))
            // When right is null, a zero-width box with weight 1 takes the empty half, so a lone
            // left game stays half-width instead of stretching.
            right?.let {
                Item(it, index + 1)
            } ?: run {
                // 为了对齐用
                Box(
                    modifier = Modifier
                        .width(0.dp)
                        .weight(1f)
                )
            }
        }
    }

    /**
     * Width 0 with weight 1 splits the row evenly. For a 168dp cell, the card is 128dp tall, and
     * after 4dp padding on each side the 16:9 image is 160x90dp, leaving room below it for the
     * name.
     */
    @Composable
    fun RowScope.Item(item: WebExt.VipExclusiveGameInfo, index: Int) {
        Box(
            modifier = Modifier
                .width(0.dp)
                .weight(1f)
                .aspectRatio(21f / 16f)
                .background(ThemeColors.cardBackground(), shape = RoundedCornerShape(10.dp))
                .padding(4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Only the image is clickable. The click logs the community id, navigates to the
            // join-community route with community_id as a long extra, and then reports the click
            // with the name and the position as a string.
            ImageLoader.load(
                item.gameImage,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .clip(RoundedCornerShape(7.dp))
                    .clickLimit(onClick = {
                        Logger.log(tag, "clickVipGame id:${item.gameInfo.communityId}", 129, "_VipGameBoxModule.kt")
                        ARouter.getInstance()
                            .build("/home/HomeJoinCommunityActivity")
                            .withLong("community_id", item.gameInfo.communityId)
                            .navigation()

                        reportModuleClick(item.gameInfo.communityId, item.gameName, index.toString())
                    })
                ,
                contentScale = ContentScale.Crop
            )

            // Single line with ellipsis, anchored to the card's bottom-left and lifted by the -6
            // offset.
            Text(
                text = item.gameName,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .padding(start = 4.dp)
                    .offset(y = DimensionUtils.toDp(-6)),
                color = ThemeColors.primaryText(),
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }

    /**
     * Returns false when data or its gameList is null. An empty list returns true but adds no
     * items.
     */
    override fun getSubItems(scope: LazyListScope): Boolean {
        val list = mData.data?.gameList ?: return false
        // 正确步长是2
        for (i in list.indices step 2) {
            val case1 = list[i]
            val case2 = if (i + 1 < list.size) list[i + 1] else null
            // The "_top" suffix gives the header row its own content type, so the lazy list does
            // not reuse its composition for plain rows or the reverse.
            scope.item(
                contentType = tag + if (i == 0) "_top" else ""
            ) {
                // The whole list is passed so the row can compare its index with the list size to
                // find the last row.
                GameRowContent(i, this@VipGameBoxModule, case1, case2, list).renderRow(this)
            }
        }
        return true
    }
}
