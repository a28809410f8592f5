/*
 * Renders the game-career part of a user profile with Compose, reading everything from one
 * UserInfoViewModel whose userCard and careerSortType state values are read during composition.
 * careerGameDesc shows total play time, and careerGameSortTab switches the sort type through the
 * view model. careerGameItem draws one career card with its name, time tips, a progress bar and a
 * level icon, and hisGameItem draws a tile for a purchased game. Both item kinds open a community
 * page when tapped. isPrivacyLimited is checked by the header and by each career card, so play
 * time and progress are masked together when it returns true.
 */
package user.info

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import theme.ThemeColors
import flag.FlagUtils as FlagUtil
import app.color.ColorPalette
import app.util2.ResourceUtil
import app.navigation.CommunityRouter
import app.user.ctrl.UserService2
import career.icons.CareerIcons
import com.talmero.pcgo.common.R
import com.talmero.pcgo.modules_api.R as ModulesApiR
import com.talmero.pcgo.user.R as UserR
import com.talmero.pcgo.user.userinfo.userpage.UserInfoViewModel
import com.dalvenix.core.service.ServiceManager
import app.image.ImageLoader
import pelbevio.nano.Common

/**
 * Keeps no state of its own beyond the view model, so every composable below follows changes in
 * the view model's state values on recomposition.
 */
class UserinfoGameCompose(private val viewModel: UserInfoViewModel) {

    companion object

    @Composable
    fun careerGameDesc() {
        // The string v is the leading part of the line and is drawn in 40% white; the remainder is
        // drawn in the blue accent.
        val content = ResourceUtil.getString2(ModulesApiR.string.v)
        // With privacy limits, the fixed string m1 takes the place of the figure; otherwise string
        // u is formatted with totalPlayTime divided by 60.
        var content1 = if (isPrivacyLimited()) {
            ResourceUtil.getString2(UserR.string.m1)
        } else {
            ResourceUtil.getFormattedString(
                ModulesApiR.string.u,
                viewModel.userCard.value.totalPlayTime / 60
            )
        }
        val text = buildAnnotatedString {

            withStyle(
                style = ParagraphStyle(
                    lineHeight = 20.sp
                )
            ) {
                withStyle(
                    style = SpanStyle(
                        color = ColorPalette.getWhite40()
                    )
                ) {
                    append(content)
                }
                withStyle(
                    style = SpanStyle(
                        color = Color(0xFF5F70FF)
                    )
                ) {
                    // Any copy of the leading text inside content1 is removed before appending, so
                    // a formatted string that already begins with v does not show it twice.
                    content1 = content1.replace(content, "")
                    append(content1)
                }
            }
        }
        Text(text = text, fontSize = 14.sp)
    }

    @Composable
    fun careerGameItem(info: Common.CareerInfo) {
        val ctx = LocalContext.current
        // Computed once and passed to both careerTimeTips and careerProgressPercent, so the tip
        // text and the bar always agree on hiding.
        val hidePlayTime = isPrivacyLimited()
        val cardBg = ThemeColors.cardBackground()
        // Background comes before padding, so the 12dp inset lies inside the rounded card.
        val itemModifier = Modifier
            .background(cardBg, RoundedCornerShape(12.dp))
            .padding(12.dp)
            .wrapContentHeight()
            .fillMaxWidth()
            .clickable(enabled = true) {
                CommunityRouter.instance.jumpToCommunityPage(info.communityId.toInt(), false)
            }

        ConstraintLayout(
            modifier = itemModifier
        ) {
            // The name sits between the game icon and the level icon (iconTopRef), so its width is
            // bounded on both sides; the time text and the bar start under the name's start and
            // stretch to the parent end.
            val (iconRef, nameRef, timeRef, barRef, iconTopRef) = createRefs()

            // Draws gameIcon at 50dp with 5dp rounded corners, showing drawable A1 as the
            // fallback.
            ImageLoader.load(
                model = info.gameIcon,
                fallback = R.drawable.A1,
                modifier = Modifier
                    .constrainAs(iconRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .size(50.dp)
                    .clip(RoundedCornerShape(5.dp)),
                contentScale = ContentScale.FillBounds
            )
            Text(
                text = info.gameName,
                modifier = Modifier.constrainAs(nameRef) {
                    top.linkTo(iconRef.top)
                    start.linkTo(iconRef.end, 12.dp)
                    end.linkTo(iconTopRef.start, 6.dp)
                    width = Dimension.fillToConstraints
                },
                color = ThemeColors.primaryText(),
                fontSize = 15.sp,
                textAlign = TextAlign.Start,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = careerTimeTips(info, hidePlayTime),
                modifier = Modifier.constrainAs(timeRef) {
                    top.linkTo(nameRef.bottom)
                    start.linkTo(nameRef.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
                color = ThemeColors.textSecondary(),
                fontSize = 12.sp,
                textAlign = TextAlign.Start,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            // The bar is 5dp tall, and its width comes from the constraints, so it spans from the
            // name's start to the card's end.
            Canvas(
                modifier = Modifier
                    .height(5.dp)
                    .constrainAs(barRef) {
                        top.linkTo(timeRef.bottom, 8.dp)
                        start.linkTo(nameRef.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
            ) {
                val trackW = size.width
                val trackH = size.height
                val cornerRx = 10.dp.toPx()
                drawRoundRect(
                    color = Color(0xFF1E1F3A),
                    size = Size(trackW, trackH),
                    cornerRadius = CornerRadius(cornerRx, cornerRx)
                )
                // The fill width is the track width scaled by the percent, e.g. 25 on a 200px
                // track gives a 50px fill; 0 draws an empty track, and 100 draws a full one.
                drawRoundRect(
                    color = Color(0xFF5E78E5),
                    size = Size(trackW * careerProgressPercent(info, hidePlayTime) / 100f, trackH),
                    cornerRadius = CornerRadius(cornerRx, cornerRx)
                )
            }

            // The resource is chosen by CareerIcons.levelIconTertiary for this info; the icon is
            // pinned top-right, and the name's end constraint links to it.
            Image(
                painter = painterResource(id = CareerIcons.instance.levelIconTertiary(info)),
                contentDescription = null,
                modifier = Modifier.constrainAs(iconTopRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
            )
        }
    }

    /**
     * Precedence: a hidden play time gives m1, max level gives G, and positive playTime gives J
     * formatted with the current and total times. For example, playTime 30 and nextLevelNeedTime
     * 90 give 30 and 120. Zero or negative playTime keeps the default string I.
     */
    private fun careerTimeTips(info: Common.CareerInfo, isHidePlayTime: Boolean): String {
        if (isHidePlayTime) {
            return ResourceUtil.getString2(UserR.string.m1)
        }

        var tips = ResourceUtil.getString2(UserR.string.I)
        if (CareerIcons.instance.isMaxLevel(info)) {
            tips = ResourceUtil.getString2(UserR.string.G)
        } else if (info.playTime > 0) {
            tips = ResourceUtil.getFormattedString(
                UserR.string.J,
                info.playTime,
                info.playTime + info.nextLevelNeedTime
            )
        }
        return tips
    }

    /**
     * Returns an integer in 0..100 for the bar; hidden play time yields an empty bar.
     */
    private fun careerProgressPercent(info: Common.CareerInfo, isHidePlayTime: Boolean): Int {
        if (isHidePlayTime) {
            return 0
        }

        // At max level the bar is always full, whatever the stored times are.
        if (CareerIcons.instance.isMaxLevel(info)) {
            return 100
        }

        val totalTime = info.playTime + info.nextLevelNeedTime
        // Guards the division below when both times are zero or their sum is negative.
        if (totalTime <= 0) {
            return 0
        }

        // Example: 30 / 120 * 100 = 25.0, which gives 25. Fractions are truncated, so 40 / 120
        // gives 33, and anything above 100 is capped at 100.
        return (info.playTime / (totalTime * 1.0) * 100).let { if (it > 100) 100 else it.toInt() }
    }

    @Composable
    fun hisGameItem(info: Common.PurchasedGame) {
        val ctx = LocalContext.current
        // The tile is 1.33 times as wide as it is tall, with a gradient from
        // GradientBrushes.getSecondaryBrush behind rounded 15dp corners.
        val tileModifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.33f)
            .background(secondaryBrush, RoundedCornerShape(15.dp))

        // Padding comes before clickable here, so content is inset 8dp from the tile edge.
        val gameModifier = tileModifier
            .padding(8.dp)
            .clickable(enabled = true) {
                // A missing cloudGameData falls back to community id 0 before navigating.
                val communityId = info.cloudGameData?.communityId ?: 0
                CommunityRouter.instance.jumpToCommunityPage(communityId.toInt(), false)
            }

        Box(modifier = gameModifier, contentAlignment = Alignment.TopStart) {

            // The banner fills the inner width at a 1.8 ratio, e.g. a 100dp inner width gives a
            // banner about 55.6dp high, leaving room beneath for the name.
            val bannerModifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.8f)
                .clip(RoundedCornerShape(8.dp))

            ImageLoader.load(
                model = info.goodsImg,
                fallback = R.drawable.A1,
                contentScale = ContentScale.Crop,
                modifier = bannerModifier
            )

            // Aligned to the bottom of the box, the name is centered and cut to one line with an
            // ellipsis.
            Text(
                text = info.goodsName,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomEnd),
                color = ColorPalette.getWhite50(),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

        }

    }

    // Play time is hidden when the privacy flag is set and the card is not the current user's.
    fun isPrivacyLimited(): Boolean {
        // Reads flag bit 5 of the card owner's player.flags through FlagUtil.
        val isHidePlayTime = FlagUtil.instance.checkFlagBit(
            viewModel.userCard.value.player.flags,
            5
        )

        // Compares the card's player.id2 with the userId of the current session, fetched from
        // UserService2 via ServiceManager, so the user's own card is never limited.
        return isHidePlayTime && viewModel.userCard.value.player.id2 != ServiceManager.getService(
            UserService2::class.java
        ).userSession.userInfo.userId
    }

    @Composable
    fun careerGameSortTab() {
        // Reading careerSortType.value here makes the whole tab row recompose when the sort
        // changes. Type 1 belongs to the first tab, and types 2 and 3 to the two directions of the
        // second.
        val currentSort = viewModel.careerSortType.value

        // A tab text is highlighted when either of its sort types is the current one.
        val sortTextColor: @Composable (Int, Int) -> Color = { sort, pairedSort ->
            if (sort != currentSort && (pairedSort <= -1 || pairedSort != currentSort)) {
                ThemeColors.textSecondary()
            } else {
                Color.White
            }
        }

        // The upper arrow lights for sort type 2, the lower one for sort type 3.
        fun tabColor(sort: Int, reverse: Boolean = false): Color {
            // When sort is 1, both arrows stay gray; sort 2 lights only the upper arrow, and sort
            // 3 only the lower one.
            return if (if (reverse) 3 == sort else 2 == sort)
                ThemeColors.primaryText()
            else
                Color(0xFF84869A)
        }

        Row(modifier = Modifier.fillMaxWidth()) {
            val tabStyle = Modifier
                .background(ThemeColors.cardBackground(), RoundedCornerShape(8.dp))
                .padding(horizontal = 8.dp, vertical = 6.dp)
            Text(
                text = ResourceUtil.getString2(UserR.string.a3),
                modifier = tabStyle.clickable { viewModel.switchGameCareerSort(1) },
                color = sortTextColor(1, -1),
                fontSize = 14.sp
            )
            // The weighted spacer takes all the free width, pushing the second tab to the row's
            // right end.
            Spacer(modifier = Modifier.width(0.dp).weight(1f))
            val sortTime = Modifier
                .background(ThemeColors.cardBackground(), RoundedCornerShape(8.dp))
                .padding(horizontal = 8.dp, vertical = 6.dp)
                .clickable {
                    // A tap from 2 goes to 3, and a tap from 3 or 1 goes to 2, so the first tap on
                    // this tab always picks 2.
                    if (currentSort != 2) {
                        viewModel.switchGameCareerSort(2)
                    } else {
                        viewModel.switchGameCareerSort(3)
                    }
                }
            Row(
                modifier = sortTime,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    text = ResourceUtil.getString2(UserR.string.Z2),
                    color = sortTextColor(2, 3),
                    fontSize = 14.sp
                )
                // 展示箭头
                Spacer(modifier = Modifier.width(4.dp))
                // In the 10dp box, the upper triangle runs from the top center down to a base 1dp
                // above the middle, and the lower one mirrors it. For 10dp this leaves the bases
                // 2dp apart, at 4dp and 6dp.
                Canvas(modifier = Modifier.size(10.dp)) {
                    val w = size.width
                    val h = size.height
                    val gap = 1.dp.toPx()
                    drawPath(
                        path = Path().apply {
                            moveTo(w / 2, 0f)
                            lineTo(0f, h / 2 - gap)
                            lineTo(w, h / 2 - gap)
                            close()
                        },
                        color = tabColor(currentSort)
                    )
                    drawPath(
                        path = Path().apply {
                            moveTo(w / 2, h)
                            lineTo(0f, h / 2 + gap)
                            lineTo(w, h / 2 + gap)
                            close()
                        },
                        color = tabColor(currentSort, true)
                    )
                }

            }
        }
    }

}
