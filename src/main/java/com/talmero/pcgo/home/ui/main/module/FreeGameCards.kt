/*
 * Draws pieces of the free-game module: a background painter and two tile bodies meant to be
 * called inside a ConstraintLayout. Both tiles share one shape. A rounded 16:9 image is pinned to
 * the parent's top-start, with a one-line text pinned under it, and null text is shown as empty.
 */
package com.talmero.pcgo.home.ui.main.module

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.image.ImageLoader
import pelbevio.nano.Common.LiveStreamItem
import pelbevio.nano.Common.RecreationRoomGameInfo
import theme.ThemeColors

/**
 * Stretches the module's background art over the whole area being drawn.
 */
fun DrawScope.drawModuleBackground(image: ImageBitmap) {
    // dstSize is the whole draw area, so the image is scaled to fill it without keeping its own
    // aspect ratio. Fractional pixel sizes are truncated by toInt.
    drawImage(image, dstSize = IntSize(size.width.toInt(), size.height.toInt()))
}

/**
 * A live room tile of the free-game module: its cover (16:9) and, below it, the room title.
 */
@Composable
fun ConstraintLayoutScope.chikiiRoomCardContent(cardData: LiveStreamItem) {
    // Each call creates two refs pinned to the parent's top-start, so each tile needs its own
    // ConstraintLayout or two tiles would overlap.
    val (cover, title) = createRefs()
    // fillMaxWidth followed by aspectRatio fixes the height from the width, so a 160 dp wide tile
    // is 90 dp tall. Crop fills that box and trims whatever spills over, and the card background
    // lies under the image.
    ImageLoader.RemoteImage(
        url = cardData.gameImageUrl,
        transformation = null,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .clip(RoundedCornerShape(6.dp))
            .background(ThemeColors.cardBackground())
            .constrainAs(cover) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
        contentScale = ContentScale.Crop,
    )
    Text(
        text = cardData.title ?: "",
        color = ThemeColors.primaryText(),
        fontSize = 12.sp,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier
            .padding(top = 4.dp)
            .constrainAs(title) {
                // Linking to the cover's bottom makes the title follow the cover's height. The 4
                // dp top padding is the gap between them.
                top.linkTo(cover.bottom)
                start.linkTo(parent.start)
            },
    )
}

/**
 * A third-party game tile of the free-game module: the game's icon (16:9) and its name.
 */
@Composable
fun ConstraintLayoutScope.outerGameCardContent(cardData: RecreationRoomGameInfo) {
    // Same layout as the room tile, with the icon in place of the cover and the name in place of
    // the title.
    val (icon, name) = createRefs()
    ImageLoader.RemoteImage(
        url = cardData.icon,
        transformation = null,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .clip(RoundedCornerShape(6.dp))
            .background(ThemeColors.cardBackground())
            .constrainAs(icon) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
        contentScale = ContentScale.Crop,
    )
    Text(
        text = cardData.name ?: "",
        color = ThemeColors.primaryText(),
        fontSize = 12.sp,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier
            .padding(top = 4.dp)
            .constrainAs(name) {
                top.linkTo(icon.bottom)
                start.linkTo(parent.start)
            },
    )
}
