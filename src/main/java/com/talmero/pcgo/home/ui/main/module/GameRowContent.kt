/*
 * Renders one two-game row of the VIP game box inside a lazy list, using the module it is given
 * for the title text, impression reporting and the pair layout in DoubleItems. The row whose left
 * game sits at list position 0 becomes a header: a 375:218 box with a cropped background image,
 * the title near the top and the first pair at the bottom. Every later row draws its pair on the
 * card background. Each row ends with a 12dp card-coloured spacer, and only the last row's spacer
 * has rounded bottom corners, which closes the card visually.
 */
package com.talmero.pcgo.home.ui.main.module

import app.ui.DimensionUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import com.talmero.pcgo.home.R
import theme.ThemeColors
import pelbevio.nano.WebExt

/**
 * 渲染 VIP 游戏盒子中的一行（每行两个游戏）
 */
class GameRowContent(
    private val index: Int,
    private val module: VipGameBoxModule,
    private val first: WebExt.VipExclusiveGameInfo,
    private val second: WebExt.VipExclusiveGameInfo?,
    private val gameList: Array<WebExt.VipExclusiveGameInfo>
) {
    @Composable
    fun renderRow(item: LazyItemScope) {
        with(item) {
            // index is the list position of the left game, not a row count, so only the first row
            // matches; reportImpress is called directly in the body and runs whenever this branch
            // is composed.
            if (index == 0) {
                module.reportImpress()
                // 第一条
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(375f / 218f)
                    , contentAlignment = Alignment.TopStart
                ) {
                    // Box stacks children in order, so the image is drawn first and the title and
                    // games paint over it.
                    Image(
                        painter = painterResource(id = R.drawable.home_vip_game_box_bg),
                        contentDescription = null, // 图片的描述，按需填写
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // Centered horizontally and pushed 36 units down from the header's top edge.
                    Text(
                        text = module.mData.title,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .offset(y = DimensionUtils.toDp(36)),
                        color = Color(0xFF111111),
                        fontSize = 18.sp
                    )
                    // Bottom alignment places the pair over the lower part of the background
                    // image; DoubleItems keeps its transparent default here so the image shows
                    // through.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                    ) {
                        module.DoubleItems(first, second, index)
                    }

                }
            } else {
                // n那条拆分返回一组，或一个数据
                module.DoubleItems(first, second, index, bgColor = ThemeColors.cardBackground())
            }

            // Index is always even, so this holds only for the final row: with 5 games, rows start
            // at 0, 2 and 4, and only 4+2=6 reaches 5; with 4 games, row 2 gives 4>=4. With 2 or
            // fewer games, the header row is also the last row.
            if (index + 2 >= gameList.size) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(12.dp)
                        .background(
                            ThemeColors.cardBackground(), shape = RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomStart = 16.dp,
                                bottomEnd =  16.dp
                            )
                        )
                )
            } else {
                // Inner rows keep square edges so the card background runs on without a visible
                // break.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(12.dp)
                        .background(ThemeColors.cardBackground())
                )
            }

        }
    }
}
