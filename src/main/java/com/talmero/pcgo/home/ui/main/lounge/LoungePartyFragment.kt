/*
 * Builds the party lounge screen with the same layered layout as the mini-game page, using the
 * party icon in place of the mini-game one. The header image, the overlapping list panel and the
 * right-side icon are all sized from the screen width. The panel hosts the inherited ListItems
 * rows.
 */
package com.talmero.pcgo.home.ui.main.lounge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.ui.main.HomeFlexFragment
import theme.ThemeColors

/**
 * 首页-开黑 Fragment
 */
class LoungePartyFragment : HomeFlexFragment() {

    /**
     * The child order inside the Box sets the stacking: header image first, then the panel, then
     * the icon drawn over the panel's top edge.
     */
    @Composable
    override fun ListContent() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            val screenWidthDp = LocalConfiguration.current.screenWidthDp
            // Both the header height and the icon geometry derive from this value; a 400dp-wide
            // screen gives 204dp.
            val headImageHeight = 0.51 * screenWidthDp
            // 标题栏背景图
            Image(
                painter = painterResource(id = R.drawable.home_lounge_top_bg),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(headImageHeight.dp),
                contentScale = ContentScale.Fit
            )
            // At 400dp this moves the icon 24dp in from the right edge. Its top sits at 61.2dp and
            // its size is 142.8dp, so it ends exactly at the header's 204dp bottom.
            val marginEnd = screenWidthDp * 0.06

            // The panel is raised by this many dp over the header, so at 400dp it begins at 184dp.
            val header = 20f
            // The bottom padding equals the downward offset, which offsets the overflow that the
            // shift creates below the Box and keeps the final list rows reachable.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .offset(y = (headImageHeight - header).dp)
                    .background(
                        color = ThemeColors.background(),
                        shape = RoundedCornerShape(
                            topStart = 16f.dp,
                            topEnd = 16f.dp
                        )
                    )
                    .padding(
                        top = 40.dp,
                        bottom = (headImageHeight - header).dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 列表内容
                ListItems()
            }
            // 标题栏右侧图标
            Image(
                painter = painterResource(R.drawable.home_lounge_party_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = (-marginEnd).dp, y = (headImageHeight * 0.3).dp)
                    .size((headImageHeight - headImageHeight * 0.3).dp)
            )
        }
    }

    override fun isTitleBarVisible() = false
}
