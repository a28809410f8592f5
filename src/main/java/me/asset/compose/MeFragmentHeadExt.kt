/*
 * Builds the top section of the "me" screen in Compose from a user-center response and an unread
 * message count. HeadInfo, an extension on MeFragment, draws a background box that holds a
 * ConstraintLayout. In that layout the action icons, avatar, name, stamps, id line, verify tags
 * and a row of counts are placed by references linked to one another, so moving one element shifts
 * the ones anchored to it. Taps go to action objects given the fragment or a string, and a contact
 * screen is opened through ARouter. numItem and formatCount render each count cell and shorten
 * values of 1000 and above.
 */
package me.asset.compose

import app.util2.reportEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.constraintlayout.compose.ConstraintLayout
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.view.verify.UserVerifyCompose
import com.talmero.pcgo.modules_api.R as ApiR
import com.talmero.pcgo.user.R as UserR
import com.talmero.pcgo.user.me.compose.MeFragment
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2
import storage.KeyValueStore
import com.alibaba.android.arouter.launcher.ARouter
import pelbevio.nano.Common
import pelbevio.nano.UserExt
import app.usernameview.stamp.StampUtils
import app.user.dress.MakeupRedPointCache
import usernameview.NameDecorateView
import decorate.StampViews
import app.user.model.SourceType
import app.user.model.UserNameViewData
import theme.ThemeColors
import makeupview.MakeupConstraint
import app.image.ImageLoader
import ui.clicklimit.clickLimit

/**
 * Reads res on every composition. When playerInfo or its player is null, the avatar gets a null
 * icon, the name and stamp block are skipped, and the id line and the first three counts show 0.
 */
@Composable
fun MeFragment.HeadInfo(res: UserExt.GetUserCenterV2Res, unreadCount: Int) {
    val playerInfo = res.playerInfo
    // Declared outside the layout but assigned inside its content lambda, so it stays null until
    // that content runs; every read comes after the assignment in the same lambda.
    var player: Common.Player? = null

    // Height follows width through the aspect ratio, so a 360 dp wide box is about 270.7 dp tall.
    // The background is cropped from the top centre, and the 20 dp bottom padding reduces the
    // space left for the layout.
    Box(
        Modifier
            .fillMaxWidth()
            .aspectRatio(1.3297873F, false)
            .paint(
                painterResource(id = UserR.drawable.user_me_head_bg),
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter
            )
            .padding(bottom = 20.dp)
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = dimensionResource(id = R.dimen.common_top_padding))
        ) {

            player = playerInfo?.player

            // Fourteen refs are created on each composition. Refs for elements behind a false
            // condition (add button, badge, red dot, verify tags) stay unattached, which is why
            // the counts row picks its anchor using the same test as the verify tags.
            val (
                copyIcon,
                avatar,
                nickname,
                uid,
                followTxt,
                stampBox,
                verifyTag,
                goMsg,
                setUp,
                dress,
                addBtn,
                arrow,
                msgCenter,
                animStateView,
            ) = createRefs()

            // Looks up the user service and reads the session token only on first access, which is
            // the check just below. A null or empty token is the case that composes the add
            // button.
            val token by lazy {
                val mUserService = ServiceManager.getService(UserService2::class.java)
                mUserService.userSession.loginInfo.token
            }

            // 加号+
            if (token.isNullOrEmpty()) {
                Image(
                    painter = painterResource(id = UserR.drawable.user_me_add_ic),
                    contentDescription = "drerss_ic",
                    modifier = Modifier
                        .size(32.dp)
                        .constrainAs(addBtn) {
                            // Pinned 12 dp from the layout's top and end, the same top offset the
                            // message icon uses.
                            top.linkTo(parent.top, 12.dp)
                            end.linkTo(parent.end, 12.dp)
                        }
                        .clickLimit(onClick = MailClickAction),
                )
            }


            //消息
            Image(
                painter = painterResource(id = ApiR.drawable.msg_center_ic),
                contentDescription = "msgCenter",
                modifier = Modifier
                    .size(32.dp)
                    .constrainAs(msgCenter) {
                        end.linkTo(parent.end, 16.dp)
                        top.linkTo(parent.top, 12.dp)
                    }
                    .clickLimit(onClick = OpenImCenterAction(this@HeadInfo)),
            )

            //消息提示
            if (unreadCount>0){
                // Composed only for a positive count. The negative margins move the badge 8 dp
                // above and 10 dp past the end of the message icon, so it overlaps that icon's
                // top-end corner.
                Box(
                    modifier = Modifier
                        .height(14.dp)
                        .background(color = ThemeColors.tagBackground(), shape = RoundedCornerShape(20.dp))
                        .constrainAs(animStateView) {
                            top.linkTo(msgCenter.top, (-8).dp)
                            end.linkTo(msgCenter.end, (-10).dp)
                        }
                ) {
                    // Counts above 99 are capped, so 120 shows "99+" while 7 shows "7".
                    Text(
                        text = if(unreadCount>99) "99+" else unreadCount.toString(),
                        color = Color.White,
                        fontSize = 10.sp,
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .align(Alignment.Center)
                    )
                }
            }

            // Sits 12 dp below the message icon's top, with a 12 dp gap before its start. The edit
            // icon and the arrow are anchored to this icon, so moving it moves them as well.
            Image(
                painter = painterResource(id = UserR.drawable.user_dress_ic),
                contentDescription = "drerss_ic",
                modifier = Modifier
                    .size(32.dp)
                    .constrainAs(setUp) {
                        top.linkTo(msgCenter.top, 12.dp)
                        end.linkTo(msgCenter.start, 12.dp)
                    }
                    .clickLimit(onClick = HeadDressClick(this@HeadInfo)),
            )

            //录进新的样式是否存在
            if (MakeupRedPointCache.hasRedPoint()) {
                // The dot is composed only while MakeupRedPointCache reports one. Its -2 dp
                // margins push it slightly past the dress icon's top-end corner.
                Image(
                    painter = ImageLoader.drawablePainter(resources.getDrawable(R.drawable.common_red_point)),
                    contentDescription = "dress_un_read",
                    modifier = Modifier
                        .size(6.dp)
                        .constrainAs(dress) {
                            top.linkTo(setUp.top, (-2).dp)
                            end.linkTo(setUp.end, (-2).dp)
                        },
                )
            }

            Image(
                painter = painterResource(id = UserR.drawable.user_edit_info_ic),
                contentDescription = "user_edit_info_ic",
                modifier = Modifier
                    .size(32.dp)
                    .constrainAs(goMsg) {
                        top.linkTo(setUp.top)
                        end.linkTo(setUp.start, 12.dp)

                    }
                    .clickLimit(onClick = InfoEditClick),
            )

            // Placed 14 dp below the dress icon's top and 14 dp before its start. Tapping it opens
            // the contact index with an empty key.
            Image(
                painter = painterResource(id = UserR.drawable.user_me_arrow_ic),
                contentDescription = "user_edit_info_ic",
                modifier = Modifier
                    .size(20.dp)
                    .constrainAs(arrow) {
                        top.linkTo(setUp.top, 14.dp)
                        end.linkTo(setUp.start, 14.dp)
                    }
                    .clickLimit {
                        openContactIndex("")
                    },
            )


            // A 101 dp avatar, centred and 30 dp below the top. The makeup is the image of the
            // first entry whose makeupType is 1; when no entry matches or player is null, the
            // empty-string default is passed.
            MakeupConstraint(
                modifier = Modifier
                    .size(101.dp)
                    .constrainAs(avatar) {
                        centerHorizontallyTo(parent)
                        top.linkTo(parent.top, 30.dp)
                    }
                    .clickable(onClick = UserInfoContextClick(this@HeadInfo)),
                icon = player?.icon,
                makeup = player
                    ?.userMakeups
                    ?.firstOrNull { it.makeupType == 1 }
                    ?.image ?: "",
            )

            player?.let {
                // The whole player object goes in as userLevelData, next to its nickname and
                // vipInfo.
                val dataNick = UserNameViewData(
                    it.nickname,
                    it.vipInfo,
                    fromType = SourceType.FROM_ME,
                    userLevelData = it,
                )

                // Vertically chained between the avatar's bottom (plus 12 dp) and the stamp box's
                // top, and centred horizontally.
                NameDecorateView(
                    data = dataNick,
                    modifier = Modifier.constrainAs(nickname) {
                        top.linkTo(avatar.bottom, 12.dp)
                        bottom.linkTo(stampBox.top)
                        centerHorizontallyTo(parent)
                    }, userId = it.id2
                )

                // Holds the stamp box's measured width in pixels for the tips popup. It starts at
                // 0 until the first size change is reported.
                var stampLineWidth by remember { mutableStateOf(0) }

                Box(
                    Modifier
                        .constrainAs(stampBox) {
                            top.linkTo(nickname.bottom, 20.dp)
                            bottom.linkTo(uid.top)
                            centerHorizontallyTo(parent)
                        }
                        .onSizeChanged { size ->
                            if (stampLineWidth != size.width) {
                                // Written only when the width actually differs, so reporting the
                                // same size causes no state write.
                                stampLineWidth = size.width
                            }
                        })
                {
                    StampViews.StampAboutDesignConstraint(
                        modifier = Modifier,
                        stampList = it.stampList,
                        sourceType = SourceType.FROM_ME
                    )
                    var stampTipsShow by remember { mutableStateOf(false) }
                    // The key includes the logged-in user's id, so each account on the device has
                    // its own shown flag.
                    val showUpgradeKey =
                        "key_user_stamp_tips_${ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId}"

                    // Read from the store on every composition of this box, defaulting to false
                    // when the key was never written.
                    val hasShow =
                        KeyValueStore.getInstance(context).getBoolean(
                            showUpgradeKey,
                            false
                        )

                    //先展示的升级，
                    stampTipsShow = !hasShow && it.stampList.firstOrNull { stamp ->
                        stamp.status == 1 && stamp.stampType == 1L
                    } != null

                    // stampTipsShow is recomputed on every composition. It is true only when the
                    // stored flag is unset and at least one stamp has status 1 and stampType 1L,
                    // so a list holding only a status 1, type 2 stamp shows nothing. After
                    // dismissal, the stored flag makes the recomputed value false.
                    if (stampTipsShow) {
                        // This runs once each time the tips are shown, not on every composition.
                        LaunchedEffect(showUpgradeKey) {
                            reportEvent("user_stamp_upgrade_tips")
                        }
                        // The vertical offset converts 30 dp to pixels with rounding. At density 3
                        // this gives 90.5, which truncates to 90 px.
                        Popup(
                            offset = IntOffset(
                                0,
                                (30 * BaseApp.gContext.getResources().getDisplayMetrics().density + 0.5f).toInt()
                            ),
                            onDismissRequest = {
                                KeyValueStore.getInstance(context).putBoolean(showUpgradeKey, true)
                                stampTipsShow = false
                            }) {
                            // Receives the measured stamp box width, which is still 0 if no size
                            // has been reported yet.
                            showStampUpgradeTips(stampLineWidth)
                        }
                    }
                }
            }
            // The id formats as 0 when player is null. The copy icon hands on this same formatted
            // string.
            val uidText = stringResource(id = UserR.string.user_me_id, player?.id2 ?: 0L)
            Text(
                text = uidText,
                color = ThemeColors.textSecondary(),
                fontSize = 14.sp,
                modifier = Modifier.constrainAs(uid) {
                    top.linkTo(stampBox.bottom, 4.dp)
                    centerHorizontallyTo(parent)
                },
            )

            // Centred vertically on the id text, 5 dp after its end.
            Image(
                painter = painterResource(id = UserR.drawable.user_copy_ic),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .constrainAs(copyIcon) {
                        centerVerticallyTo(uid)
                        start.linkTo(uid.end, 5.dp)
                    }
                    .clickable(onClick = RunWithStringAction(uidText)),
            )

            // The verify tags are composed only for a non-empty list. The counts row below links
            // to their bottom edge, or to the id line's when there are none.
            if (res.userVerifies.isNotEmpty()) {
                // The tags start 25 dp below the avatar, and their bottom is linked to the dress
                // icon's bottom. The list is copied with toList before it is passed.
                UserVerifyCompose.UserVerifyView(
                    modifier = Modifier.constrainAs(verifyTag) {
                        top.linkTo(avatar.bottom, 25.dp)
                        centerHorizontallyTo(parent)
                        bottom.linkTo(setUp.bottom)
                    }, list = res.userVerifies?.toList(), from = StampUtils.getSourceName(SourceType.FROM_ME)
                )
            }

            // A full-width row inset 16 dp on each side. Its top anchor switches with the same
            // emptiness test that decides whether the verify tags exist.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp,  end = 16.dp)
                    .constrainAs(followTxt) {
                        top.linkTo(if (res.userVerifies.isNotEmpty()) verifyTag.bottom else uid.bottom, 8.dp)
                    },
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top,
            ) {
                // The follow, fans and channel counts fall back to 0 when playerInfo is null. The
                // achievement count is always read from res.
                numItem(
                    num = playerInfo?.followNum ?: 0,
                    title = stringResource(id = UserR.string.user_me_follow),
                    onClick = FollowClickAction,
                )
                numItem(
                    num = playerInfo?.fansNum ?: 0,
                    title = stringResource(id = UserR.string.user_me_fans),
                    onClick = FansClickAction,
                )
                numItem(
                    num = playerInfo?.channelNum ?: 0,
                    title = stringResource(id = UserR.string.user_me_channel),
                    onClick = EmptyAction,
                )
                numItem(
                    num = res.achievementCount,
                    title = stringResource(id = UserR.string.user_me_achievement),
                    onClick = AchievementClickAction,
                )
            }
        }
    }
}

/**
 * Public entry point that opens the contact index with a given key. The header's arrow calls the
 * private function directly with an empty key instead.
 */
fun openContact(key: String) {
    openContactIndex(key)
}

private fun openContactIndex(contactKey: String) {
    // Builds the route with the contact key and a from value of "me", then navigates without
    // passing a context.
    ARouter.getInstance().build("/im/ContactIndexActivity")
        .withString("contact_jump_key", contactKey)
        .withString("from", "me")
        .navigation()
}

/**
 * Declared on RowScope so weight(1f) is available, which gives each cell in the header row an
 * equal share of the width. The whole column is clickable.
 */
@Composable
fun RowScope.numItem(num: Int, title: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .weight(1f)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {

        // Formats the count with formatCount and draws it in the bundled DIN font.
        Text(
            text = num.formatCount(),
            modifier = Modifier,
            color = ThemeColors.primaryText(),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.din_regular))
        )

        Text(
            text = title,
            modifier = Modifier.padding(top = 4.dp),
            color = ThemeColors.textSecondary(),
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Null gives "0", and values under 1000 (negatives included) print unchanged. Larger values are
 * divided by 1000 and shown to one decimal with a k: 1500 becomes "1.5k", 25000 becomes "25.0k"
 * and 999 stays "999". The receiver is nullable, so it also works on numItem's plain Int.
 */
fun Int?.formatCount(): String {
    if (this == null) return "0"
    return when {
        this < 1000 -> this.toString()
        else -> String.format("%.1fk", this / 1000f)
    }
}
