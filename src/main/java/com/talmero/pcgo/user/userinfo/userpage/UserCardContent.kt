/*
 * Builds the header card of a user info page as Compose content placed inside an enclosing
 * ConstraintLayout: an avatar with an online dot or a live badge, an edit button for oneself or
 * follow and chat buttons for others, the name, a sex and info line, stamps, an optional
 * verification row, four count stats and a divider. Data comes from the UserCardV2Res passed in,
 * with self and follow state read from UserInfoViewModel and text helpers from UserInfoActivity.
 * Each child is placed through references created in Content. Most later elements chain off
 * earlier ones: the name and info line off the avatar, the stamps off the info line, the verify
 * row off the stamps, and the stats off whichever of those is shown.
 */
package com.talmero.pcgo.user.userinfo.userpage

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.talmero.pcgo.user.R
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.view.verify.UserVerifyCompose
import avatar.avatarView
import app.util2.ResourceUtil
import app.util2.VerticalLineTextUtils.buildInlineTextContent
import style.followBackgroundBrush
import app.color.black20
import app.color.white40
import colors.accentColor
import colors.highlightColor
import ext.clickableExt
import usernameview.NameDecorateView
import username.UserNameStamps
import app.user.model.SourceType
import app.user.model.UserNameViewData
import app.usernameview.stamp.StampUtils
import pelbevio.nano.UserExt.UserCardV2Res

/**
 * Holds what one card needs to compose; scope must be the ConstraintLayoutScope of the layout that
 * calls Content, because every child is constrained through it.
 */
class UserCardContent(
    private val scope: ConstraintLayoutScope,
    private val index: Int,
    private val onLayoutChanged: () -> Unit,
    private val userCard: UserCardV2Res,
    private val viewModel: UserInfoViewModel,
    private val activity: UserInfoActivity,
    private val context: Context,
) {
    /**
     * Emits all card children straight into the caller's ConstraintLayout rather than into a
     * layout of its own, so it only works inside that layout's content lambda.
     */
    @Composable
    fun Content() = with(scope) {
        // Resets the scope's references before createRefs, so each recomposition hands out
        // references from a fresh start instead of adding to the last set.
        reset()
        // The two underscore slots are references that are created but never constrained.
        val (
            ivAvatar,
            ivChat,
            ivOnline,
            lLive,
            btnFollow,
            _,
            _,
            tvRemark,
            vLine,
            labelFlow,
            lOtherCenter,
            btnSelf,
            userInfoLabelFlow,
            tvName,
        ) = createRefs()

        // Takes the image of the first makeup whose makeupType is 1 as the avatar frame; if there
        // is no player or no such makeup, the result is an empty string, which the online dot
        // check below treats as no frame.
        val avatarMagicFrameUrl =
            userCard.player?.userMakeups?.firstOrNull { it.makeupType == 1 }?.image ?: ""
        //头像
        avatarView(
            modifier = Modifier
                .constrainAs(ivAvatar)
                {
                    // The avatar is pinned to the parent's top-start corner and anchors the name,
                    // the info line, the online dot and the live badge.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .size(101.dp)
                .clickable { OpenMediaAction(userCard, activity).invoke() },
            avatarUrl = userCard.player.icon,
            avatarFrame = avatarMagicFrameUrl
        )
        // The online dot shows only for an online user who is not live, so the dot and the live
        // badge never appear together.
        if (userCard.isOnline && userCard.live == null) {
            // With a frame URL the dot sits 2dp above the avatar's bottom edge, and without one it
            // sits 17dp above it.
            val vDpStart = if (avatarMagicFrameUrl.isNotEmpty()) 2.dp else 17.dp
            Canvas(
                modifier = Modifier
                    .constrainAs(ivOnline) {
                        // Puts the dot at the avatar's bottom-end corner, lifted by the margin
                        // chosen above.
                        bottom.linkTo(ivAvatar.bottom, vDpStart)
                        end.linkTo(ivAvatar.end)
                    }
                    .size(16.dp),
                onDraw = {
                    SetupData.getColorPalette().run {
                        // A white circle of radius 8dp fills the 16dp canvas, and the green circle
                        // of radius 5dp drawn over it leaves a 3dp white ring.
                        drawCircle(Color(whiteWhite), 8.dp.toPx())
                        drawCircle(Color(green448), 5.dp.toPx())
                    }
                }
            )
        }

        //直播标识
        if (userCard.live != null) {
            // A nested ConstraintLayout wraps the live title so that it gets a 20dp-high rounded
            // black background and its own click target.
            ConstraintLayout(
                modifier = Modifier
                    .constrainAs(lLive)
                    {
                        // Linking both top and bottom to the parent's top centers the badge on the
                        // top edge, so it straddles that edge just past the avatar's end.
                        start.linkTo(ivAvatar.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.top)
                    }
                    .wrapContentWidth()
                    .height(20.dp)
                    .background(
                        black20,
                        RoundedCornerShape(10.dp)
                    )
                    .clickable { OpenLiveDeepLink(userCard).invoke() },
            ) {
                val liveText = createRef()
                // Centres the title in the badge on a single line with an ellipsis; the 5dp end
                // padding is the only gap on that side.
                Text(
                    modifier = Modifier
                        .constrainAs(liveText) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .padding(start = 0.dp, end = 5.dp),
                    text = userCard.live?.title ?: "",
                    color = Color(SetupData.getColorPalette().whiteWhite),
                    textAlign = TextAlign.Center,
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

        //关注 与 聊天
        when {
            // The viewer's own card shows only the edit button, and any other card shows the
            // follow and chat controls.
            viewModel.isSelf() -> {
                Box(
                    modifier = Modifier
                        .height(28.dp)
                        .border(
                            1.dp,
                            Brush.horizontalGradient(
                                listOf(
                                    accentColor,
                                    accentColor
                                )
                            ),
                            RoundedCornerShape(17.dp)
                        )
                        .constrainAs(btnSelf) {
                            // Places the edit button in the parent's top-end corner, the same spot
                            // the chat button uses for other users.
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        }
                        .clickable(
                            onClick = {
                                OpenUserInfoEditAction.invoke()
                            },
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Draws the label in the accent colour, matching the one-pixel-wide gradient
                    // border, which uses the same colour at both ends.
                    Text(
                        text = stringResource(R.string.e),
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                        color = accentColor,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

            else -> {
                //关注
                if (!viewModel.isFollow.value) {
                    // Shown only while the user is not yet followed; it has no position of its own
                    // and is laid out relative to the chat button.
                    Text(
                        modifier = Modifier
                            .wrapContentSize()
                            .background(
                                followBackgroundBrush, RoundedCornerShape(30.dp)
                            )
                            .padding(horizontal = 8.dp, vertical = 6.dp)
                            .constrainAs(btnFollow) {
                                // Centres the follow button vertically on the chat button and
                                // keeps it 10dp to the left of it.
                                top.linkTo(ivChat.top)
                                bottom.linkTo(ivChat.bottom)
                                end.linkTo(ivChat.start, 10.dp)
                            }
                            .clickable(
                                interactionSource = MutableInteractionSource(),
                                indication = null
                            ) { ShowLoadingAction(viewModel).invoke() },
                        text = "+ " + ResourceUtil.getString(CommonR.string.G2),
                        color = highlightColor,
                        fontSize = 12.sp,
                    )
                }

                //聊天按钮
                Image(
                    modifier = Modifier
                        .constrainAs(ivChat) {
                        // The chat button always appears on another user's card and takes the
                        // top-end corner, so the follow button depends on it.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }.size(28.dp)
                        .clickableExt { OpenChatAction(context, userCard).invoke() },
                    painter = painterResource(id = com.talmero.pcgo.user.R.drawable.o),
                    contentDescription = null,
                )
            }
        }

        //用户名
        NameDecorateView(
            data = UserNameViewData(
                userName = userCard.player.nickname,
                vipInfo = userCard.player.vipInfo,
                fromType = SourceType.FROM_USER_INFO,
                userLevelData = userCard.player
            ),
            modifier = Modifier.constrainAs(tvName)
            {
                // The name begins 16dp past the avatar's end, level with its top.
                start.linkTo(ivAvatar.end, 16.dp)
                top.linkTo(ivAvatar.top)
            },
            userId = userCard.player.id2
        )

        //性别，用户信息
        Row(modifier = Modifier.constrainAs(tvRemark) {
            // The info line sits 5dp under the name, sharing the same 16dp start offset from the
            // avatar.
            top.linkTo(tvName.bottom, 5.dp)
            start.linkTo(ivAvatar.end, 16.dp)
        }, verticalAlignment = Alignment.CenterVertically) {

            // A sex icon of 0 means none is drawn, but the 4dp spacer that follows is added either
            // way.
            val sexIcon = viewModel.getSexIcon()
            if (sexIcon != 0) {
                Image(
                    painter = painterResource(id = sexIcon),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    alignment = Alignment.CenterStart
                )
            }

            Spacer(modifier = Modifier.width(4.dp))

            // The view model's info items and the activity's inline content are merged into one
            // annotated string and its inline content map, which the Text below renders together.
            val inlineUserInfoAnnotation = viewModel.buildUserInfoItems()
            val (annotatedString, inlineContent) = buildInlineTextContent(
                inlineUserInfoAnnotation, activity.createInlineTextContent()
            )
            Text(
                text = annotatedString,
                fontSize = 12.sp,
                color = white40,
                inlineContent = inlineContent
            )
        }

        //个人主页特有标签
        if (viewModel.isSelf()) {
            // Stamps start 16dp below the info line, aligned to its start; a card for oneself
            // shows the row view of the stamp list, and any other card shows the single view.
            val sourceType = SourceType.FROM_USER_INFO
            UserNameStamps.stampRowView(
                modifier = Modifier.constrainAs(labelFlow) {
                    top.linkTo(tvRemark.bottom, 16.dp)
                    start.linkTo(tvRemark.start)
                }, stampInfoList = userCard.player.stampList, sourceType = sourceType
            )
        } else {
            val sourceType = SourceType.FROM_USER_INFO
            UserNameStamps.stampSingleView(
                modifier = Modifier.constrainAs(labelFlow) {
                    top.linkTo(tvRemark.bottom, 16.dp)
                    start.linkTo(tvRemark.start)
                }, stampInfos = userCard.player.stampList, sourceType = sourceType
            )
        }

        //身份认证行
        val userVerifyList = userCard.userVerifies
        // This flag decides whether the verify row is drawn and also which anchor and margin the
        // stats row uses.
        val isShowUserVerify = userVerifyList.isNotEmpty()
        if (isShowUserVerify) {
            UserVerifyCompose.UserVerifyView(
                modifier = Modifier.constrainAs(userInfoLabelFlow) {
                    // The verify row starts 15dp below the stamps, aligned with their start, and
                    // may stretch to the parent's end.
                    top.linkTo(labelFlow.bottom, 15.dp)
                    start.linkTo(labelFlow.start)
                    end.linkTo(parent.end)
                },
                list = userCard.userVerifies?.toList(),
                from = StampUtils.getSourceName(SourceType.FROM_USER_INFO)
            )
        }

        //关注 粉丝
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, end = 16.dp)
                .constrainAs(lOtherCenter) {
                    // The stats row is measured from the verify row when it is shown, and from
                    // labelFlow otherwise.
                    top.linkTo(
                        if (isShowUserVerify) userInfoLabelFlow.bottom else labelFlow.bottom,
                        if (isShowUserVerify) 12.dp else 17.dp
                    )
                },
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The four stats, in order follows, fans, channels and achievements, each format a
            // count with its own string resource, and SpaceAround gives them equal space within
            // the 16dp side paddings.
            Text(
                text = activity.mComposeExt.buildCountText(
                    userCard.followNum,
                    R.string.p2
                ),
                modifier = Modifier.wrapContentHeight(),
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
            Text(
                text = activity.mComposeExt.buildCountText(
                    userCard.fansNum,
                    R.string.o2
                ),
                modifier = Modifier,
                fontSize = 18.sp, textAlign = TextAlign.Center
            )
            Text(
                text = activity.mComposeExt.buildCountText(
                    userCard.channelNum,
                    R.string.R0
                ),
                modifier = Modifier,
                fontSize = 18.sp, textAlign = TextAlign.Center
            )
            Text(
                text = activity.mComposeExt.buildCountText(
                    userCard.achievementCount,
                    R.string.n2
                ),
                modifier = Modifier,
                fontSize = 18.sp, textAlign = TextAlign.Center
            )
        }

        // 视图分割线
        Canvas(
            modifier = Modifier
                .constrainAs(vLine) {
                    // The divider is only pinned vertically under the stats row; its full width
                    // comes from fillMaxWidth.
                    top.linkTo(lOtherCenter.bottom)
                }
                .fillMaxWidth()
                .height(0.6.dp),
            onDraw = {
                SetupData.getColorPalette().run {
                    // Draws the line through the vertical centre of the 0.6dp-high canvas;
                    // strokeWidth is given in pixels, so the line is 0.6 pixels thick whatever the
                    // screen density.
                    drawLine(
                        Color(white2),
                        start = Offset(0f, size.height / 2f),
                        end = Offset(size.width, size.height / 2f),
                        strokeWidth = 0.6f
                    )
                }
            }
        )

        //layout刷新回调
    }

}
