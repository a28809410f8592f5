/*
 * Builds a community section for a lazy list: one item made of a fixed-ratio background image with
 * a title, an optional "more" icon, and a horizontal row of community cards. All content comes
 * from mData, a WebExt.CommunityModInfo kept by the AbsFlatModule base class. Each card shows a
 * cover image, a one-line name and hashtag labels. Every click handler first logs, then navigates,
 * then calls reportModuleClick, while reportImpress runs when the item's content is composed.
 */
package com.talmero.pcgo.home.ui.main.module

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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.navigation.RouterHelper
import app.ui.DimensionUtils

import com.talmero.pcgo.home.R

import theme.ThemeColors

import log.Logger

import com.alibaba.android.arouter.launcher.ARouter

import app.image.ImageLoader
import ui.clicklimit.clickLimit

import pelbevio.nano.WebExt

/**
 * @Description: 社群模块
 */
class CommunityModule : AbsFlatModule<WebExt.CommunityModInfo>() {
    /**
     * Adds exactly one item to the given scope and returns true without any other condition; tag
     * serves both as the item's content type and as the log tag.
     */
    override fun getSubItems(scope: LazyListScope): Boolean {
        scope.item(contentType = tag) {
            // Runs inside the item's composable lambda, so it fires whenever this item's content
            // is composed, not once when getSubItems is called.
            reportImpress()
            // The aspect ratio is applied to the full width before the horizontal padding, so a
            // 355dp-wide slot gets a height of about 211dp.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.fillMaxWidth()
                    .aspectRatio(355.toFloat() / 211.toFloat())
                    .padding(horizontal = 10.dp)
            ) {
                // The background fills the width at its own scale, and the title, icon and row are
                // drawn over it.
                Image(
                    painter = painterResource(
                        id = R.drawable.home_community_bg
                    ),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier.fillMaxWidth()
                )
                // The offset shifts the title by 36dp right and 4dp down from the top-left corner
                // without changing the box's layout.
                Text(
                    text = mData.title,
                    color = ThemeColors.whiteTextColor(),
                    fontSize = 18.sp,
                    modifier = Modifier.align(Alignment.TopStart).offset(x = 36.dp, y = 4.dp)
                )
                //社区的moreIcon
                if (mData.deepLink.isNotEmpty()) {
                    // The icon is shown only when deepLink is non-empty, so its click never routes
                    // with an empty link; the deep link goes to RouterHelper along with
                    // orderSource, and then the module-level click is reported with no arguments.
                    Image(
                        painter = painterResource(id = R.drawable.home_community_more),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.TopEnd)
                            .offset(x = (-8).dp, y = 12.dp)
                            .clickLimit(onClick = {
                                Logger.info(tag, "clickCommunity deepLink:${mData.deepLink}", 69, "_CommunityModule.kt")
                                // 跳转更多里面的
                                RouterHelper.toDeeplink(mData.deepLink, orderSource)
                                reportModuleClick()
                            })
                    )
                }
                //社区列表
                LazyRow(
                    modifier = Modifier.fillMaxWidth()
                        .height(DimensionUtils.intToDp(146))
                        .padding(horizontal = 10.dp)
                        .offset(y = 49.dp)
                ) {
                    // A null data or list produces an empty row with no crash; each community
                    // becomes its own item, and its zero-based index is later reported as a
                    // string.
                    mData.data?.list?.forEachIndexed { index, communityItem ->
                        item {
                            // fillMaxHeight takes the row's fixed height, so every card has the
                            // same height no matter how long its name is or how many labels it
                            // has.
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                                modifier = Modifier.width(DimensionUtils.intToDp(176))
                                    .fillMaxHeight()
                            ) {
                                // A 288:162 ratio gives a 176dp-wide card an image height of 99dp;
                                // clicking opens the community screen with the Long communityId
                                // under "community_id" and then reports the id, the name and the
                                // index.
                                ImageLoader.LoadImage(
                                    data = communityItem.image,
                                    contentScale = ContentScale.Crop,
                                    modifier = Modifier.fillMaxWidth()
                                        .aspectRatio(288.toFloat() / 162.toFloat())
                                        .clip(RoundedCornerShape(6.dp))
                                        .clickLimit(onClick = {
                                            Logger.info(
                                                tag, "clickCommunity communityId:${
                                                    communityItem.communityId
                                                }", 89, "_CommunityModule.kt"
                                            )
                                            //跳转到对应的社区页面
                                            ARouter.getInstance()
                                                .build("/home/HomeJoinCommunityActivity")
                                                .withLong("community_id", communityItem.communityId)
                                                .navigation()
                                            reportModuleClick(
                                                communityItem.communityId,
                                                communityItem.name,
                                                index.toString()
                                            )
                                        })
                                )
                                // Zero height together with weight 1 makes this box take whatever
                                // column height the image and the label row leave over, so the
                                // name sits between them.
                                Box(
                                    modifier = Modifier.fillMaxWidth()
                                        .height(0.dp)
                                        .weight(1f)
                                        .padding(horizontal = 4.dp),
                                    contentAlignment = Alignment.TopStart,
                                ) {
                                    // The name is limited to one line with an ellipsis and is
                                    // centred vertically in the leftover space.
                                    Text(
                                        text = communityItem.name,
                                        fontSize = 14.sp,
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis,
                                        color = ThemeColors.whiteTextColor(),
                                        modifier = Modifier.fillMaxWidth()
                                            .align(Alignment.CenterStart),
                                    )
                                }
                                // A Row with no modifier takes only the width of its labels and is
                                // not clipped to the card by its own modifiers.
                                Row(
                                    modifier = Modifier,
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // An empty labels list leaves this row empty; each label
                                    // becomes a chip followed by a 10dp spacer, including after
                                    // the last one.
                                    for (label in communityItem.labels) {
                                        Box(
                                            modifier = Modifier.background(
                                                color = Color(0x99484A54),
                                                RoundedCornerShape(3.dp)
                                            )
                                                .padding(
                                                    vertical = 3.dp,
                                                    horizontal = 4.dp
                                                ),
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                            // Each label is shown with a "#" prefix, for example a
                                            // desc of "RPG" is shown as "#RPG".
                                            Text(
                                                text = "#${label.desc}",
                                                fontSize = 11.sp,
                                                color = Color(0xFF7C7C7C),
                                                maxLines = 1,
                                                overflow = TextOverflow.Ellipsis,
                                            )
                                        }
                                        Spacer(modifier = Modifier.width(10.dp))
                                    }
                                }
                            }
                            // The spacer is emitted inside the same lazy item, after the card
                            // column.
                            Spacer(modifier = Modifier.width(10.dp))
                        }
                    }
                }
            }
        }
        // Returns true however many communities were added, including none.
        return true
    }

}
