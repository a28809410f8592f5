/*
 * Draws a pair of swipeable leaderboard cards, each a titled gradient panel with a three-person
 * podium. commonDoubleRank passes the second and first leaderboard groups to leaderboardMain,
 * which stacks two slots in one box and lets a horizontal drag swap which one is full size and in
 * front. Each card comes from leaderboardItem, which gets its title, art and gradient from
 * buildStyle and gradientOf and lays out users with playerItem. While dragging, shrinkFactor and
 * growFactor turn the drag fraction into target scales, and spring animations follow those
 * targets.
 */
package home.compose

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.talmero.pcgo.home.R
import app.leaderboard.LeaderboardBean
import app.leaderboard.LeaderboardModuleData
import app.leaderboard.LeaderboardType
import app.leaderboard.LeaderboardUserBean
import image.CommonAsyncImage
import theme.primaryTextColor
import kotlin.math.abs

/**
 * Puts the group at index 1 in the left slot and index 0 in the right. leaderboardMain starts with
 * the left slot at full scale, so index 1 is the card first shown in front. A missing group gives
 * an empty card, not an error, because getOrNull returns null and leaderboardItem then draws
 * nothing inside the card.
 */
@Composable
fun commonDoubleRank(
    rankData: LeaderboardModuleData,
    onClick: (LeaderboardBean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(modifier = Modifier.width(10.dp))
        // The weight gives the swipe area all the width left after the two 10dp margins, and
        // leaderboardMain sizes both slots from that width.
        leaderboardMain(
            rankLeft = {
                leaderboardItem(rankData.leaderboardGroups.getOrNull(1), onClick)
            },
            rankRight = {
                leaderboardItem(rankData.leaderboardGroups.getOrNull(0), onClick)
            },
            modifier = Modifier.weight(1f)
        )
        Spacer(modifier = Modifier.width(10.dp))
    }
}

/**
 * Fills whatever size the parent slot gives it. The whole gradient area is one click target that
 * passes the bean back through onClick.
 */
@Composable
fun leaderboardItem(item: LeaderboardBean?, onClick: (LeaderboardBean) -> Unit) {
    Card(
        modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp)),
        elevation = 0.dp
    ) {
        // A null group returns only from the Card content, so the rounded card is still drawn,
        // just blank.
        item ?: return@Card
        val ctrl = buildStyle(item.type)
        // A null indication means taps show no ripple or highlight. The interaction source is
        // remembered so it stays the same across recompositions.
        Box(
            modifier = Modifier.fillMaxSize().background(
                ctrl.brush,
                shape = RoundedCornerShape(8.dp)
            ).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                onClick(item)
            }
        ) {
            // Drawn first, so it sits under the header and podium. It is pinned to the
            // bottom-right corner at a fixed 100dp height, and its width follows the image's own
            // ratio.
            Image(
                painter = painterResource(ctrl.backgroundRes),
                contentDescription = null,
                contentScale = ContentScale.FillHeight,
                modifier = Modifier.align(Alignment.BottomEnd).height(100.dp)
            )
            Column(
                modifier = Modifier.fillMaxSize().padding(start = 10.dp, top = 12.dp, end = 10.dp),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(ctrl.iconRes),
                        contentDescription = null,
                        contentScale = ContentScale.FillHeight,
                        modifier = Modifier.size(18.dp)
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = stringResource(ctrl.titleRes),
                        color = primaryTextColor,
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                // Podium order: second place left, first place in the middle, third place right
                Row(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Indexes 1, 0 and 2 of userGroups fill the left, middle and right spots. A
                    // list with fewer than three users leaves the matching spots empty instead of
                    // failing.
                    playerItem(item.userGroups.getOrNull(1), 2, false)
                    Spacer(modifier = Modifier.width(15.dp))
                    playerItem(item.userGroups.getOrNull(0), 1, true)
                    Spacer(modifier = Modifier.width(15.dp))
                    playerItem(item.userGroups.getOrNull(2), 3, false)
                }
            }
        }
    }
}

/**
 * As a RowScope extension it can take a weight in the podium row. With weights 1, 1.1489362 and 1,
 * the width left after the two 15dp spacers splits about 31.8%, 36.5% and 31.8%.
 */
@Composable
fun RowScope.playerItem(item: LeaderboardUserBean?, rank: Int, isBig: Boolean = false) {
    Column(
        // The first place column is wider than the other two
        modifier = Modifier.fillMaxHeight().weight(if (isBig) 1.1489362f else 1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null user returns from the whole function after the outer Column is already placed, so
        // the empty column keeps its weighted share of the row.
        item ?: return
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Badge size and the text line height rise together: 16 for first place, 14 otherwise.
            // One line of the 12sp digit then fills the circle's height.
            val size = if (isBig) 16.dp else 14.dp
            val fontSize = if (isBig) 16.sp else 14.sp
            // Ranks 1 and 2 have their own colour, and any other rank, 3 included, uses the last
            // one. The same colour paints both the avatar ring and the badge.
            val colors = when (rank) {
                1 -> Color(0xFFFFF505)
                2 -> Color(0xFF58EDFE)
                else -> Color(0xFFFFA8FB)
            }
            // Side places start 9dp lower, so first place stands higher, as on a podium.
            if (!isBig) {
                Spacer(modifier = Modifier.height(9.dp))
            }
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                // The avatar takes the column's full width minus 4dp padding on each side and
                // stays square through aspectRatio. Its size therefore follows the weighted column
                // width.
                CommonAsyncImage(
                    url = item.iconUrl,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f)
                        .clip(shape = CircleShape).border(
                            width = 1.5.dp,
                            color = colors,
                            shape = CircleShape
                        ),
                    contentScale = ContentScale.Crop
                )
                // The online dot is lifted 6dp from the bottom-right corner of the avatar's square
                // box.
                if (item.isOnline) {
                    Box(
                        modifier = Modifier
                            .offset(y = (-6).dp)
                            .size(8.5.dp)
                            .align(Alignment.BottomEnd)
                            .background(
                                color = Color(0xFF42FF86),
                                shape = CircleShape
                            )
                            .border(1.dp, Color.White, CircleShape)
                    )
                }

            }
            // The -6dp offset pulls the badge up onto the avatar's lower edge. Offset moves only
            // the drawing, so layout still reserves the unshifted space below it.
            Text(
                text = rank.toString(),
                color = Color(0xFF4D4000),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.offset(y = (-6).dp).size(size).background(
                    colors,
                    CircleShape
                ),
                lineHeight = fontSize
            )
        }
        // Sits outside the padded inner Column, so the name can use the full column width before
        // it is ellipsized.
        Text(
            text = item.userName,
            color = primaryTextColor,
            fontSize = 10.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Overlaps two slots of equal size in one box. The left slot is anchored at the start and scales
 * from its left edge; the right slot is anchored at the end and scales from its right edge.
 */
@Composable
fun leaderboardMain(
    rankLeft: @Composable () -> Unit,
    rankRight: @Composable () -> Unit,
    modifier: Modifier
) {
    // These are scale targets. Alpha and zIndex read them directly, so opacity and stacking change
    // at once while the size springs toward them.
    var scaleLeft by remember { mutableStateOf(1f) }
    var scaleRight by remember { mutableStateOf(0.85f) }
    // Plain locals, not state, so changing them never triggers recomposition. Only the drag
    // callbacks read and write them, through their closure. A dragIndex of 0 means the left slot
    // is in front, and 1 means the right one is.
    var dragOffsetX = remember { 0f }
    var dragIndex = remember { 0 }
    var offsetX = remember { 0f }

    // Width in pixels, reported by onSizeChanged. Drag distance is divided by it to get a fraction
    // of the box width.
    var rankWidth by remember { mutableStateOf(0) }

    // Both scales use the same low-stiffness, bouncy spring, so a release overshoots slightly
    // before settling.
    val leftScale by animateFloatAsState(
        scaleLeft,
        spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessLow
        ),
        label = "scaleLeft"
    )
    val rightScale by animateFloatAsState(
        scaleRight,
        spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessLow
        ),
        label = "scaleRight"
    )
    Box(
        modifier = modifier.onSizeChanged { size ->
            rankWidth = size.width
        }.pointerInput(Unit) {
            // onDragStart resets only dragOffsetX. offsetX is overwritten on the first drag event
            // of each gesture.
            detectHorizontalDragGestures(
                onDragStart = {
                    dragOffsetX = 0f
                },
                // Snap to the other card once the drag passed 20% of the width, otherwise snap back
                onDragEnd = {
                    if (dragIndex == 0) {
                        // offsetX is the drag as a fraction of the box width, negative to the
                        // left. For example, a 90px left drag on a 300px box gives -0.3, which is
                        // below -0.2, so the right slot moves to the front.
                        if (offsetX < -0.2f) {
                            dragIndex = 1
                            scaleLeft = 0.85f
                            scaleRight = 1f
                        } else {
                            scaleLeft = 1f
                            scaleRight = 0.85f
                        }
                    }
                    if (dragIndex == 1) {
                        // This branch also runs right after the first block sets the index to 1.
                        // The offsetX that caused that switch is below -0.2 and cannot exceed 0.2,
                        // so it only sets the same scales again.
                        if (offsetX > 0.2f) {
                            dragIndex = 0
                            scaleLeft = 1f
                            scaleRight = 0.85f
                        } else {
                            scaleLeft = 0.85f
                            scaleRight = 1f
                        }
                    }
                },
                onHorizontalDrag = { change, dragAmount ->
                    change.consume()
                    dragOffsetX += dragAmount
                    val totalOffset = dragOffsetX / rankWidth
                    offsetX = totalOffset

                    if (dragIndex == 0 && totalOffset < 0) {
                        // The scales change only on a leftward drag while the left slot is in
                        // front, or a rightward drag while the right one is. Example: a
                        // totalOffset of -0.4 gives left 0.9 and right 0.95. At -0.6 the pair
                        // reaches 0.85 and 1, the swapped resting values.
                        scaleLeft = shrinkFactor(totalOffset)
                        scaleRight = growFactor(totalOffset)
                    }
                    if (dragIndex == 1 && totalOffset > 0) {
                        // Mirror of the left case: the left slot grows back while the right slot
                        // shrinks.
                        scaleLeft = growFactor(totalOffset)
                        scaleRight = shrinkFactor(totalOffset)
                    }
                }
            )
        }
    ) {
        // Example: a box 340dp wide gives (320/2)/0.85, about 188.2dp, and a height near 111.4dp
        // from the 1.69 ratio. At 0.85 a slot draws 160dp wide, while the front slot at scale 1
        // overlaps its neighbour, which is why zIndex follows the scale.
        val leaderWidth = LocalDensity.current.run {
            val childWidth = rankWidth.toDp()
            ((childWidth - 20.dp) / 2) / 0.85f
        }
        // TransformOrigin(0f, 0.5f) keeps the left edge and the vertical centre fixed while
        // scaling. At a target of 0.85 the back slot is also 85% opaque.
        Box(
            modifier = Modifier.width(leaderWidth).aspectRatio(1.69f)
                .align(Alignment.CenterStart)
                .graphicsLayer(
                    scaleX = leftScale,
                    scaleY = leftScale,
                    alpha = scaleLeft,
                    transformOrigin = TransformOrigin(0f, 0.5f)
                )
                .zIndex(scaleLeft)
        ) {
            rankLeft()
        }
        // Mirrors the left slot, but scales from the right edge, so the outer edges of the pair
        // stay in place.
        Box(
            modifier = Modifier.width(leaderWidth).aspectRatio(1.69f)
                .align(Alignment.CenterEnd)
                .graphicsLayer(
                    scaleX = rightScale,
                    scaleY = rightScale,
                    alpha = scaleRight,
                    transformOrigin = TransformOrigin(1f, 0.5f)
                )
                .zIndex(scaleRight)
        ) {
            rankRight()
        }
    }
}

/**
 * Builds a new BaseRoomCtrl on every call from the type's title string, background and icon
 * drawables, and gradient. leaderboardItem reads brush, backgroundRes, iconRes and titleRes from
 * it. Because this is a when expression it must cover every type, so a new type also needs a
 * branch here, in gradientOf and in starNameOf.
 */
private fun buildStyle(type: LeaderboardType): BaseRoomCtrl = when (type) {
    LeaderboardType.RECEIVE_GIFT -> {
        BaseRoomCtrl( R.string.home_rank_receive_gift_title, R.drawable.home_rank_receive_gift_bg,  R.drawable.home_rank_receive_gift_icon, gradientOf(type))
    }

    LeaderboardType.SEND_GIFT -> {
        BaseRoomCtrl( R.string.home_rank_send_gift_title, R.drawable.home_rank_send_gift_bg,  R.drawable.home_rank_send_gift_icon, gradientOf(type))
    }

    LeaderboardType.GEM -> {
        BaseRoomCtrl( R.string.home_rank_gem_title, R.drawable.home_rank_gem_bg,  R.drawable.home_rank_gem_icon, gradientOf(type))
    }

    LeaderboardType.GOLD -> {
        BaseRoomCtrl( R.string.home_rank_gold_title, R.drawable.home_rank_gold_bg,  R.drawable.home_rank_gold_icon, gradientOf(type))
    }
}

/**
 * Each type gets a two-stop linear gradient. No start or end is given, so the gradient runs from
 * the top-left corner toward the bottom-right of the area it paints.
 */
private fun gradientOf(type: LeaderboardType): Brush {
    return when (type) {
        LeaderboardType.RECEIVE_GIFT -> {
            Brush.linearGradient(
                colors = listOf(
                    Color(0xFFFF7488),
                    Color(0xFFFF1073)
                )
            )
        }

        LeaderboardType.SEND_GIFT -> {
            Brush.linearGradient(
                colors = listOf(
                    Color(0xFFFFBE19),
                    Color(0xFFFF8A28)
                )
            )
        }

        LeaderboardType.GEM -> {
            Brush.linearGradient(
                colors = listOf(
                    Color(0xFFB70EFF),
                    Color(0xFF8100F0)
                )
            )
        }

        LeaderboardType.GOLD -> {
            Brush.linearGradient(
                colors = listOf(
                    Color(0xFF1CC5FF),
                    Color(0xFF2889FF)
                )
            )
        }
    }
}

/**
 * abs drops the direction, so callers decide which side shrinks. Each full box width of drag takes
 * off 0.25: an offset of 0.2 gives 0.95, and 0.6 gives 0.85.
 */
fun shrinkFactor(totalOffset: Float): Float {
    return 1f - abs(totalOffset) * 0.25f
}

/**
 * Mirrors shrinkFactor from a base of 0.85: an offset of 0.2 gives 0.9, and 0.6 gives 1.0. The two
 * curves cross at 0.3, where both equal 0.925.
 */
fun growFactor(totalOffset: Float): Float {
    return 0.85f + abs(totalOffset) * 0.25f
}

/**
 * Returns a fixed, untranslated label for each type, unlike the card titles, which come from
 * string resources.
 */
fun starNameOf(type: LeaderboardType): String = when (type) {
    LeaderboardType.RECEIVE_GIFT -> "CharmStar"
    LeaderboardType.SEND_GIFT -> "WealthStar"
    LeaderboardType.GEM -> "GemStar"
    LeaderboardType.GOLD -> "CoinStar"
}
