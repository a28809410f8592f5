/*
 * Renders a game category module as two lazy-list items: a title row and a grid of image tiles,
 * two per row. getSubItems adds both items to the caller's LazyListScope and reads the shared
 * mData and tag, which this class uses but does not declare. CategoryContent walks the tag array
 * two at a time, CategoryTwoItem splits each row into two equal slots, and CategoryOneItem draws
 * one tile. Clicking a tile reports the click, logs it and opens the classify screen with that
 * tag's id.
 */
package com.talmero.pcgo.home.ui.main.module

import log.Logger
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.home.R
import theme.ThemeColors
import com.alibaba.android.arouter.launcher.ARouter
import app.image.ImageLoader
import ui.clicklimit.clickLimit
import pelbevio.nano.Common
import pelbevio.nano.WebExt

class GameCategoryModule : AbsFlatModule<WebExt.ModuleGameCategoryData>() {
    @Composable
    private fun CategoryContent(tags: Array<Common.TagInfo>) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp), Arrangement.Top, Alignment.Start
        ) {
            // Two tags per row; the last row may hold a single tag
            for (index in tags.indices step 2) {
                // With 5 tags the loop visits indices 0, 2 and 4; at index 4 the check 5 < 5
                // fails, so the last row gets tags[4] and null. An empty array draws no rows.
                if (index + 1 < tags.size) {
                    CategoryTwoItem(tags[index], tags[index + 1])
                } else {
                    CategoryTwoItem(tags[index], null)
                }
                // The spacer follows every row, including the last, so the grid always ends with
                // 16dp of space.
                Spacer(Modifier.height(16.dp))
            }
        }
    }

    @Composable
    private fun RowScope.CategoryOneItem(tag: Common.TagInfo?) {
        // The weight gives both slots equal width, and the aspect ratio derives the height from
        // that width. An empty slot still takes its half of the row, so a lone last tile is as
        // wide as the others.
        Box(
            Modifier
                .weight(1f)
                .aspectRatio(2.2133334f)
                .clip(RoundedCornerShape(8.dp))

        ) {
            // An empty slot keeps only the placeholder box
            tag ?: return

            Box(
                Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp))
                    .clickLimit {
                        reportModuleClick(tag.tag, tag.name)
                        Logger.info(
                            this@GameCategoryModule.tag,
                            "CategoryOneItem  tag=${tag.tag}",
                            122,
                            "_GameCategoryModule.kt"
                        )
                        // The tag's id is passed as a Long under classify_id_key to the route
                        // registered for /home/ClassifyActivity.
                        ARouter.getInstance().build("/home/ClassifyActivity").withLong("classify_id_key", tag.tag)
                            .navigation();
                    }
            ) {
                // Children of this Box stack in order, so the cropped image is drawn first, then
                // the tint, then the name label on top.
                ImageLoader.LoadImage(
                    data = tag.icon,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )

                // The translucent tint covers the whole image with the same 8dp corners.
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color(0x996233CE), shape = RoundedCornerShape(8.dp))
                )
                // The label sits at the bottom inside 6dp margins. Its height comes from its width
                // by the aspect ratio, and its background image is stretched to fill it exactly.
                Box(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(
                            start = 6.5.dp,
                            end = 6.dp,
                            bottom = 6.dp
                        )
                        .fillMaxWidth()
                        .aspectRatio(4.263889f)
                        .paint(
                            painterResource(R.drawable.home_category_name_bg),
                            contentScale = ContentScale.FillBounds
                        )

                ) {
                    // The end padding of 30dp is wider than the start padding. Longer names wrap
                    // to at most two lines and then end in an ellipsis.
                    Text(
                        text = tag.name,
                        Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth()
                            .padding(start = 8.dp, end = 30.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = TextStyle(
                            fontFamily = FontFamily(
                                Font(CommonR.font.common_font)
                            ),
                            color = ThemeColors.primaryText(),
                            fontWeight = FontWeight(500),
                            fontSize = 13.sp,
                            textAlign = TextAlign.Start,
                            lineHeight = 13.sp,
                        )
                    )
                }
            }
        }

    }

    @Composable
    private fun CategoryTwoItem(
        tag1: Common.TagInfo,
        tag2: Common.TagInfo?,
    ) {
        Row(verticalAlignment = Alignment.Top) {
            // The first slot always holds a tag, and only the second can be empty.
            CategoryOneItem(tag1)
            Spacer(Modifier.width(11.dp))
            CategoryOneItem(tag2)
        }
    }

    override fun getSubItems(scope: LazyListScope): Boolean {
        // Without data no items are added and false is returned. Once both items are added, true
        // is returned.
        if (mData.data == null) {
            Logger.info(tag, "WebExt.ModuleGameCategoryData is null", 48, "_GameCategoryModule.kt")
            return false
        }

        // The content types are built from the module's tag, so each module gives its title and
        // content items their own types.
        scope.item(contentType = "${tag}_title") {
            Column(
                Modifier.fillMaxWidth().padding(horizontal = 10.dp),
                Arrangement.Top,
                Alignment.Start
            ) {
                val name = mData.title

                Text(
                    name, style = TextStyle(
                        color = ThemeColors.primaryText(),
                        fontSize = 18.sp,
                        lineHeight = 18.sp,
                        fontWeight = FontWeight(600),
                    )
                )

                Spacer(Modifier.height(16.dp))
            }
        }

        scope.item(contentType = "${tag}_content") {
            // The impression is reported from inside the item's composable content, so it runs
            // each time this item is composed.
            reportImpress()
            // The non-null assertion relies on the null check at the start of getSubItems.
            CategoryContent(mData.data!!.allTags)
        }
        return true
    }
}
