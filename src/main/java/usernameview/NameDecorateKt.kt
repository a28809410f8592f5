/*
 * Renders a user's name row: the name, then an optional VIP badge, level pill, verification icon
 * and stamp, each drawn only when the data carries it. NameDecorateView is the entry point. It
 * places the five pieces in a ConstraintLayout horizontal chain so each sits after the one before.
 * Each badge composable adds its own 8dp leading spacer only when it draws something, so an absent
 * badge takes no width. The name's colour and size come from the data's source type, and taps on
 * the level pill, verify icon or stamp open a route or a dialog, or report an event.
 */
package usernameview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.usernameview.dialog.UserStampDescribeDialog
import com.talmero.pcgo.common.view.verify.UserVerifyDialog
import com.dalvenix.core.service.ServiceManager
import app.navigation.RouterHelper
import app.util2.reportEntry
import app.report.ReportParams
import app.color.ColorPalette
import theme.ThemeColors
import app.vip.VipHelper
import app.usernameview.stamp.StampUtils
import app.user.model.SourceType
import app.user.model.UserNameViewData
import app.user.ctrl.UserService2 as UserService
import app.image.ImageLoader
import ui.clicklimit.clickLimit

/**
 * Evaluated once when the file's top-level properties are initialized, then reused by every
 * red-name branch in resolveNameColor.
 */
private val redNameColor: Color = ThemeColors.vipRedColor()

@Composable
fun NameDecorateView(
    data: UserNameViewData?,
    modifier: Modifier,
    userId: Long
) {
    // Null data renders nothing at all, not even an empty layout, so callers can pass a nullable
    // value directly.
    if (data == null) {
        return
    }
    ConstraintLayout(modifier = modifier.wrapContentHeight()) {
        val (nameView, vipView, levelView, verifyView, plateView) = createRefs()
        // SpreadInside pins the name to the start and the stamp to the end and spreads leftover
        // width between the links; the name's preferredWrapContent width lets it shrink and
        // ellipsize when the badges need the room.
        createHorizontalChain(nameView, vipView, levelView, verifyView, plateView, chainStyle = ChainStyle.SpreadInside)
        NameView(data = data, modifier = Modifier.constrainAs(nameView) {
            linkTo(start = parent.start, end = vipView.start, bias = 0f)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            width = Dimension.preferredWrapContent
        })
        VipView(data = data, modifier = Modifier.constrainAs(vipView) {
            start.linkTo(nameView.end)
            end.linkTo(levelView.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        })
        UserLevelView(data = data, userId = userId, modifier = Modifier.constrainAs(levelView) {
            start.linkTo(vipView.end)
            end.linkTo(verifyView.start)
            // Aligned to the name's baseline rather than centred, so the pill's text sits on the
            // same line as the name.
            baseline.linkTo(nameView.baseline)
        })
        VerifyView(data = data, modifier = Modifier.constrainAs(verifyView) {
            start.linkTo(levelView.end)
            end.linkTo(plateView.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        })
        NamePlateView(data = data, userId = userId, modifier = Modifier.constrainAs(plateView) {
            start.linkTo(verifyView.end)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }.wrapContentWidth())
    }
}

@Composable
private fun NameView(data: UserNameViewData, modifier: Modifier) {
    // A null userName becomes an empty string, so the Text still measures and the chain keeps its
    // first link.
    val text = data.userName?.toString().orEmpty()
    Text(
        text = text,
        modifier = modifier,
        color = resolveNameColor(data),
        fontSize = resolveNameFontSize(data.fromType),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
private fun VipView(data: UserNameViewData, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val vipInfo = data.vipInfo
        val showVip = VipHelper.hasVipLevel(vipInfo)
        val vipResId = VipHelper.getVipBgRes(vipInfo)
        // The two groups differ. The first shows the badge whenever a background resource exists
        // and adds an 8dp spacer. The second also requires hasVipLevel and draws no spacer. Any
        // other source type shows no badge. A resource id of 0 means no badge, since
        // painterResource cannot load it.
        when (data.fromType) {
            SourceType.FROM_ME,
            SourceType.FROM_HOME_DRAWER,
            SourceType.FROM_DIALOG_QUEUE,
            SourceType.FROM_USER_INFO -> {
                if (vipResId != 0) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Image(
                        painter = painterResource(id = vipResId),
                        contentDescription = "",
                        modifier = Modifier.height(18.dp),
                        contentScale = ContentScale.FillHeight
                    )
                }
            }
            SourceType.FROM_IM_CHAT_ME,
            SourceType.FROM_IM_CHAT_OTHER,
            SourceType.FROM_ROOM_CHAT,
            SourceType.FROM_ROOM_CHAT_WELCOME,
            SourceType.FROM_FOLLOW -> {
                if (showVip && vipResId != 0) {
                    Image(
                        painter = painterResource(id = vipResId),
                        contentDescription = "",
                        modifier = Modifier.height(18.dp),
                        contentScale = ContentScale.FillHeight
                    )
                }
            }
            else -> {}
        }
    }
}

@Composable
fun VerifyView(data: UserNameViewData, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val verify = data.userVerify
        // A null or empty verify value hides the icon; the same value is handed to the dialog on
        // tap.
        if (!verify.isNullOrEmpty()) {
            Spacer(modifier = Modifier.width(8.dp))
            ImageLoader(
                model = R.drawable.l1,
                modifier = Modifier
                    .height(16.dp)
                    .clickLimit {
                        UserVerifyDialog.show(verify)
                    },
                contentScale = ContentScale.FillHeight
            )
        }
    }
}

@Composable
private fun UserLevelView(
    data: UserNameViewData,
    userId: Long,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Missing level data or a null level becomes 0, and any level of 0 or below hides the pill
        // and its spacer.
        val level = data.userLevelData?.userLevel?.toLong() ?: 0L
        if (level > 0L) {
            Spacer(modifier = Modifier.width(8.dp))
            val context = LocalContext.current
            // Computed during composition by comparing the row's userId with the signed-in
            // session's user id; only the viewer's own pill reacts to taps.
            val isSelf = userId == ServiceManager.getService(UserService::class.java).userSession.userInfo.userId
            // A 14dp-tall pill whose clip and gradient background use the same 10dp rounded shape,
            // so the gradient never shows past the corners.
            Row(
                modifier = Modifier
                    .height(14.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color(0xFFFFC756),
                                Color(0xFFFF9A10)
                            )
                        ),
                        shape = RoundedCornerShape(10.dp)
                    )
                    .clickLimit {
                        if (isSelf) {
                            trackUserLevelClick(data)
                            // A missing link is passed on as an empty string rather than null.
                            RouterHelper.open(data.userLevelData?.userLevelLink.orEmpty(), context, null)
                        }
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(9.dp))
                // For a level of 7 this shows "LV 7". Turning off font padding keeps the 12sp text
                // inside the 14dp pill height.
                Text(
                    text = "LV $level",
                    color = Color.White,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.b)),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = false
                        )
                    )
                )
                Spacer(modifier = Modifier.width(9.dp))
            }
        }
    }
}

@Composable
private fun NamePlateView(
    data: UserNameViewData,
    userId: Long,
    modifier: Modifier
) {
    Row(
        modifier = modifier.scale(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A stamp whose icon string is empty is treated as absent, so no spacer or icon is drawn.
        val stampInfo = data.stampInfo?.takeIf { it.icon.isNotEmpty() }
        if (stampInfo != null) {
            Spacer(modifier = Modifier.width(8.dp))
            StampUtils.stampIconView(
                stampInfo = stampInfo,
                fromType = data.fromType,
                itemClickListener = {
                    if (StampUtils.isImOrRoomChat(data)) {
                        // The dialog opens only when StampUtils.isImOrRoomChat accepts the data.
                        // The last argument says whether this row shows the signed-in user, using
                        // the same session-id check as the level pill.
                        UserStampDescribeDialog.show(stampInfo, data.fromType, userId == ServiceManager.getService(UserService::class.java).userSession.userInfo.userId)
                    }
                }
            )
        }
    }
}

/**
 * Every branch returns redNameColor when the user has a VIP level and the red-name flag is set.
 * Otherwise the colour depends on the source-type ordinal. A null fromType falls to else, which
 * gives primaryText. Example: ordinal 9 without a red name gives white80; ordinal 9 with a VIP
 * level and red name gives redNameColor.
 */
private fun resolveNameColor(data: UserNameViewData): Color {
    val vipInfo = data.vipInfo
    val hasVip = VipHelper.hasVipLevel(vipInfo)
    val isRedName = vipInfo?.isRedName == true
    ThemeColors.primaryText()
    // Branches match SourceType ordinals.
    return when (data.fromType?.ordinal) {
        13 -> if (hasVip && isRedName) redNameColor else ThemeColors.accent()
        9 -> if (hasVip && isRedName) redNameColor else ColorPalette.white80
        0, 1, 5, 15, 7 -> if (hasVip && isRedName) redNameColor else ThemeColors.primaryText()
        3, 4 -> if (hasVip && isRedName) redNameColor else ColorPalette.white30
        6 -> if (hasVip && isRedName) redNameColor else ColorPalette.white40
        else -> if (hasVip && isRedName) redNameColor else ThemeColors.primaryText()
    }
}

/**
 * A null source type, or any ordinal not listed, gives 12sp. Ordinal 13, which also gets the
 * accent colour above, gives the largest size, 26sp.
 */
private fun resolveNameFontSize(fromType: SourceType?): TextUnit {
    // Branches match SourceType ordinals.
    return when (fromType?.ordinal) {
        0, 1, 5, 15, 2, 11 -> 16.sp
        12, 10 -> 13.sp
        13 -> 26.sp
        else -> 12.sp
    }
}

/**
 * Only FROM_ME and FROM_USER_INFO get their own "from" value; every other source, including null,
 * reports "other". It is called only when the viewer taps their own level pill.
 */
private fun trackUserLevelClick(data: UserNameViewData) {
    val from = when (data.fromType) {
        SourceType.FROM_ME -> "me"
        SourceType.FROM_USER_INFO -> "user_info"
        else -> "other"
    }
    reportEntry(ReportParams("user_level_click").apply {
        putParam("from", from)
    })
}
