/*
 * Draws one party-room card as children of a ConstraintLayout scope that the caller owns. The card
 * has a cropped cover image, a PK badge and a game-name chip laid over the cover, an owner row
 * under it, and a row with a pay-mode tag and a mic count. Each call to invoke records the scope's
 * helper hash, resets the scope and creates five fresh refs. It then emits every child, linked to
 * the cover or the parent, and calls onReset if the hash changed during the pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.talmero.pcgo.home.ui.main.module

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talmero.pcgo.common.R
import app.image.ImageLoader
import theme.ThemeColors
import pelbevio.nano.Common

/**
 * Wraps one list item's card content so the caller can run it like a composable function, for
 * example PartyRoomItemContent(scope, i, reset, item)(). It must be invoked inside the
 * ConstraintLayout content that owns the scope.
 */
class PartyRoomItemContent(
    private val scope: androidx.constraintlayout.compose.ConstraintLayoutScope,
    private val index: Int,
    private val onReset: () -> Unit,
    private val item: Common.LiveStreamItem
) {
    @Composable
    operator fun invoke() {
        // Read the hash before reset and layout so the check at the end can tell whether this pass
        // changed the constraint helpers.
        val helpersHashCode = scope.helpersHashCode
        // Reset before createRefs so each recomposition hands out refs from a clean scope instead
        // of adding to refs left from the previous pass.
        scope.reset()
        // The destructuring declares five refs in a fixed order. Every child below that is not
        // inside a Row is bound to one of them through constrainAs.
        val (gameIcon, tagPk, ownerInfo, headName, tagGameMode) = scope.createRefs()

        with(scope) {
            // aspectRatio derives the height from the full width: a card 354dp wide gives 354 /
            // 1.77 ≈ 200dp tall. The background comes before the clip, so the card colour keeps
            // 8dp corners while the image itself is clipped at 10dp.
            ImageLoader.RemoteImage(
                url = item.gameImageUrl,
                transformation = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.77f)
                    .background(
                        ThemeColors.cardBackground(),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .clip(RoundedCornerShape(10.dp))
                    .constrainAs(gameIcon) {
                        // The cover is the anchor for the whole card: the badge, the chip and the
                        // owner row all link to its edges.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                contentScale = androidx.compose.ui.layout.ContentScale.Crop,
            )

            // The badge is emitted only when isPk is true; otherwise tagPk stays unbound.
            if (item.isPk) {
                // The outer padding is applied before the background, so the dark pill sits 8dp in
                // from the cover's bottom-left corner. The inner padding of 6dp by 3dp then makes
                // room around the icon.
                Image(
                    painter = painterResource(id = R.drawable.ic_pk),
                    contentDescription = null,
                    modifier = Modifier

                        .padding(start = 8.dp, bottom = 8.dp)
                        .background(
                            Color(0x99000000),
                            shape = RoundedCornerShape(13.dp),
                        )
                        .padding(horizontal = 6.dp, vertical = 3.dp)
                        .constrainAs(tagPk) {
                            start.linkTo(gameIcon.start)
                            bottom.linkTo(gameIcon.bottom)
                        },
                )
            }

            // The end padding is outside the background, so this 20dp-high chip sits 11dp in from
            // the cover's right edge, along its bottom.
            Row(
                modifier = Modifier
                    .padding(end = 11.dp)
                    .height(20.dp)
                    .background(
                        Color(0x99000000),
                        shape = RoundedCornerShape(5.dp),
                    )

                    .padding(start = 5.dp, end = 5.dp)
                    .constrainAs(headName) {
                        end.linkTo(gameIcon.end)
                        bottom.linkTo(gameIcon.bottom)
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = com.talmero.pcgo.home.R.drawable.ic_game),
                    contentDescription = null,
                )
                androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(4.dp))
                // The name has no width limit inside the chip, so a long name ellipsizes only when
                // the chip runs out of space.
                Text(
                    text = item.gameName,
                    modifier = Modifier,
                    color = ThemeColors.primaryText(),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .height(25.dp)
                    .constrainAs(ownerInfo) {
                        top.linkTo(gameIcon.bottom)
                        start.linkTo(parent.start)
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ImageLoader.RemoteImage(
                    url = item.ownerIcon,
                    modifier = Modifier
                        .size(25.dp)
                        .clip(CircleShape),
                )
                // Zero width plus weight(1f) gives the name whatever width the avatar and the flag
                // leave. A long name is cut with an ellipsis instead of pushing the flag off the
                // row.
                Text(
                    text = item.ownerName,
                    modifier = Modifier
                        .width(0.dp)
                        .weight(1f)
                        .padding(start = 8.dp, end = 8.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                // The flag has a fixed 22×16dp size, so the name's weighted width can be worked
                // out.
                ImageLoader.RemoteImage(
                    url = item.countryIcon,
                    transformation = null,
                    modifier = Modifier.size(22.dp, 16.dp),
                )
            }

            // The tag row sits 8dp below the owner row and spans the full width, so the spacer
            // inside it can push the mic chip to the right edge.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .constrainAs(tagGameMode) {
                        top.linkTo(ownerInfo.bottom)
                        start.linkTo(parent.start)
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only a gamePayMode of 2 gets the purple tint. Every other value, including 0 or
                // any unknown code, falls to the red tint. Both colours use alpha 0x33, which is
                // about 20% opacity.
                Row(
                    modifier = Modifier
                        .height(21.dp)
                        .background(
                            if (item.gamePayMode != 2) Color(0x33FF4949) else Color(0x337337FC),
                            shape = RoundedCornerShape(5.dp),
                        )
                        .padding(start = 5.dp, end = 5.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_pay_mode),
                        contentDescription = null,
                        modifier = Modifier.height(20.dp),
                    )
                    androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(4.dp))
                    // The label uses the same gamePayMode != 2 test as the background. Change the
                    // two together, or a tag could show one mode's colour with the other mode's
                    // text.
                    Text(
                        text = if (item.gamePayMode != 2) {
                            stringResource(R.string.game_pay_mode_default)
                        } else {
                            stringResource(R.string.game_pay_mode_two)
                        },
                        modifier = Modifier,
                        color = ThemeColors.primaryText(),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }

                // The weighted spacer takes all the width left between the pay-mode tag and the
                // mic chip.
                androidx.compose.foundation.layout.Spacer(
                    modifier = Modifier.weight(1f),
                )

                Row(
                    modifier = Modifier
                        .height(21.dp)
                        .background(
                            ThemeColors.cardBackground(),
                            shape = RoundedCornerShape(4.dp),
                        )
                        .padding(start = 4.dp, end = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(id = com.talmero.pcgo.home.R.drawable.ic_mic_count),
                        contentDescription = null,
                    )
                    androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(2.dp))
                    // The text shows the two counts joined with a slash, so mcNum 3 and mcTotal 8
                    // display as "3/8". Neither value is checked against the other.
                    Text(
                        text = "${item.mcNum}/${item.mcTotal}",
                        modifier = Modifier,
                        color = ThemeColors.primaryText(),
                        fontSize = 11.sp,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }

        // Let the owner re-measure when the constraint helpers changed during this pass
        if (scope.helpersHashCode != helpersHashCode) {
            // This runs after all the children have been emitted, so the comparison covers every
            // constrainAs call made in this pass.
            onReset()
        }
    }
}
