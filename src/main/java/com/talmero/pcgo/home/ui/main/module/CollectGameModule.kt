/*
 * Draws one home-feed card for the user's collected communities inside a parent lazy list.
 * getSubItems adds a single item to the given scope: a background image, the module title in the
 * top corner, and a bottom strip whose content depends on whether mData holds any communities.
 * When there are communities, the strip is a horizontal row of icons. Tapping an icon logs the
 * tap, opens the join-community route with that community's id, then reports the click with id,
 * name and position. Otherwise the strip shows an empty-state icon and tip.
 */
package com.talmero.pcgo.home.ui.main.module

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.DimensionUtils
import theme.ThemeColors
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.talmero.pcgo.home.R
import com.dalvenix.core.app.BaseApp
import log.Logger
import com.alibaba.android.arouter.launcher.ARouter
import app.image.ImageLoader
import ui.clicklimit.clickLimit
import pelbevio.nano.WebExt

/**
 * mData and tag are not declared here and are inherited from AbsFlatModule; the title and
 * community list are read from mData on each composition.
 */
class CollectGameModule : AbsFlatModule<WebExt.ModuleCommunityList>() {

    /**
     * Always adds exactly one item whose contentType is tag, whichever branch below is taken.
     */
    override fun getSubItems(scope: LazyListScope): Boolean {
        scope.item(contentType = tag) {
            // Called inside the composable lambda, so it runs on every composition and
            // recomposition of this item, not once per appearance.
            reportImpress()
            // The 355/102 ratio makes the card 102dp tall at 355dp content width. The bottom
            // strip's 71/14 ratio gives 355*14/71 = 70dp at that width, leaving about 32dp above
            // it for the title.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .aspectRatio(355 / 102f)
            ) {

                // A null content description marks the background as decorative for accessibility.
                Image(
                    painterResource(
                        id = R.drawable.home_collect_game_bg
                    ),
                    null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )

                // The offset shifts the title visually from the top-start corner without changing
                // its measured size.
                Text(
                    mData.title,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .offset(
                            x = DimensionUtils.toDp(10),
                            y = DimensionUtils.toDp(6)
                        ),
                    fontSize = 15.sp,
                    color = ThemeColors.primaryText(),
                )

                // Reading the list into a local lets isNullOrEmpty smart-cast it to non-null
                // inside the if branch.
                val communityList = mData.data?.communityList
                if (!communityList.isNullOrEmpty()) {
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .aspectRatio(71 / 14f)
                            .background(ThemeColors.cardBackground(), RoundedCornerShape(12.dp))
                            .padding(10.dp)
                    ) {
                        // Each community becomes its own lazy item with no key. The loop index is
                        // the only position information passed to the click report.
                        communityList.forEachIndexed { index, info ->
                            item(contentType = tag + "_game") {
                                // The clip rounds the composable's drawn area, and the
                                // transformation rounds the loaded bitmap itself. The pixel radius
                                // adds 0.5 before truncating, so at density 2.75 it is 6*2.75+0.5
                                // = 17 px.
                                ImageLoader.loadImage(
                                    url = info.communityIcon,
                                    modifier = Modifier
                                        .fillMaxHeight()
                                        .aspectRatio(1 / 1f)
                                        .clip(
                                            shape = RoundedCornerShape(6.dp)
                                        )
                                        .clickLimit {
                                            // Logs the community id before the navigation and
                                            // report steps.
                                            Logger.info(
                                                tag,
                                                "clickFavorGame communityId:${info.communityId}",
                                                102,
                                                "_CollectGameModule.kt"
                                            )
                                            // The destination screen has to read the id as a Long
                                            // under the key community_id.
                                            ARouter.getInstance()
                                                .build("/home/HomeJoinCommunityActivity")
                                                .withLong(
                                                    "community_id",
                                                    info.communityId
                                                )
                                                .navigation()
                                            // The position is sent as text, so the third icon
                                            // reports "2".
                                            reportModuleClick(
                                                info.communityId,
                                                info.communityName,
                                                index.toString()
                                            )
                                        },
                                    contentScale = ContentScale.Crop,
                                    // 6dp corner radius converted to pixels
                                    transformations = listOf(
                                        RoundedCorners(
                                            (6 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                                        )
                                    )
                                )

                                // Each icon's 10dp spacer is emitted inside the same lazy item as
                                // the icon.
                                Spacer(
                                    modifier = Modifier
                                        .width(10.dp)
                                )
                            }
                        }
                    }
                } else {
                    // The empty state uses the same alignment, 71/14 ratio and rounded background
                    // as the row. This keeps the card layout the same in both states.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .aspectRatio(71 / 14f)
                            .background(ThemeColors.cardBackground(), RoundedCornerShape(12.dp))
                    ) {
                        Column(
                            modifier = Modifier
                                .align(Alignment.Center),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painterResource(
                                    id = R.drawable.home_collect_empty_icon
                                ),
                                null,
                                modifier = Modifier.size(27.dp),
                                contentScale = ContentScale.Crop
                            )

                            Spacer(
                                Modifier.height(6.dp)
                            )

                            // The -6dp offset draws the tip 6dp higher, visually cancelling the
                            // 6dp spacer above it while the column keeps its measured height.
                            Text(
                                stringResource(R.string.home_collect_empty_tip),
                                modifier = Modifier.offset(y = (-6).dp),
                                fontSize = 11.sp,
                                color = ThemeColors.hintText(),
                            )
                        }
                    }
                }
            }
        }
        // Returns true whether the row or the empty state was shown.
        return true
    }
}
