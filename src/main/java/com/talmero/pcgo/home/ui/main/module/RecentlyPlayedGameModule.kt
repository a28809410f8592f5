/*
 * Shows a card of recently visited communities as one lazy-list item. A background image, the
 * module title at the top-left, and a horizontally scrolling row of community icons at the bottom
 * are stacked in one Box. getSubItems adds nothing and returns false when the community list is
 * null or empty, and otherwise returns true. Tapping an icon, through clickLimit, opens the
 * community join screen with that community's id. It then reports a click with the community's id,
 * its name and its position in the list.
 */
package com.talmero.pcgo.home.ui.main.module

import log.Logger
import theme.ThemeColors
import app.ui.intToDp
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talmero.pcgo.home.R
import app.image.ImageLoader
import ui.clicklimit.clickLimit
import com.alibaba.android.arouter.launcher.ARouter
import pelbevio.nano.WebExt

class RecentlyPlayedGameModule : AbsFlatModule<WebExt.ModuleCommunityList>() {

    override fun getSubItems(scope: LazyListScope): Boolean {
        val communityList = mData.data?.communityList
        // isNullOrEmpty smart-casts communityList to non-null, so everything after this line can
        // use it without null checks.
        if (communityList.isNullOrEmpty()) return false
        val gameCommunityList = communityList
        scope.item(contentType = tag) {
            // 刷到时，上报曝光事件
            reportImpress()
            // The card's height follows from its width at 355:106. Children are drawn in
            // declaration order, so the background image sits beneath the title and the row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .aspectRatio(355f / 106f), contentAlignment = Alignment.TopStart
            ) {
                // FillWidth scales the drawable to the card width; its aspect ratio decides how
                // much of the card it covers.
                Image(
                    modifier = Modifier.fillMaxWidth(),
                    painter = painterResource(id = R.drawable.home_recently_played_bg),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth
                )
                // The title is offset 10 right and 6 down from the card's top-left corner, over
                // the top strip that the row leaves uncovered.
                Text(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .offset(10.intToDp, 6.intToDp),
                    text = mData.title,
                    color = ThemeColors.primaryText(),
                    fontSize = 15.sp,
                )
                // At 355:74 of the same width, the row takes about 74/106, roughly 70%, of the
                // card's height from the bottom. That leaves a 32-unit strip at the top for the
                // title. The rounded background is applied before the 10dp padding, so the icons
                // sit inside the rounded card.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .aspectRatio(355f / 74f)
                        .background(
                            shape = RoundedCornerShape(12.dp),
                            color = ThemeColors.cardBackground()
                        )
                        .padding(10.dp)

                ) {
                    // withIndex pairs each community with its position. The position is reported
                    // as a string, so the third icon reports "2".
                    gameCommunityList.withIndex().forEach { item ->
                        item(contentType = (tag + "_game") ) {
                            // Each icon is clipped to 6dp rounded corners and cropped to a 44:27
                            // box.
                            ImageLoader.LoadImage(
                                data = item.value.communityIcon,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(44f / 27f)
                                    .clip(RoundedCornerShape(6.dp))
                                    .clickLimit(
                                        onClick = {
                                            Logger.log(
                                                tag,
                                                "clickRecentGame communityId:${item.value.communityId}",
                                                77,
                                                "_RecentlyPlayedGameModule.kt"
                                            )
                                            ARouter.getInstance().build("/home/HomeJoinCommunityActivity")
                                                .withLong("community_id", item.value.communityId).navigation()

                                            reportModuleClick(
                                                item.value.communityId,
                                                item.value.communityName,
                                                item.index.toString()
                                            )
                                        }
                                    ),
                                contentScale = ContentScale.Crop,
                            )
                            // A spacer follows every icon, the last one included, which leaves a
                            // 10dp gap after each.
                            Spacer(modifier = Modifier.width(10.dp))
                        }
                    }
                }


            }
        }
        // True tells the caller that the card item was added to the scope.
        return true
    }
}
