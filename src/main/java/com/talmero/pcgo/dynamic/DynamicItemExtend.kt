/*
 * Renders one post card in a feed with Compose: DynamicItemLayout checks the post and then stacks
 * the author row, the title and body text, the images and the topic chips in a column, with an
 * action row and a like overlay below. The liked flag and the animation state are created once per
 * item in DynamicItemLayout and shared with DynamicBottomLayout, which launches handleLike with
 * them. The overlay is shown only while the post is liked and that animation state is not End.
 * Taps lead out of the card through SolraFenUtil.openDynamicDetail for the detail page, an ARouter
 * route for the author, ZoomImageActivity for images, GroupService for following, onTopicClick for
 * topics and DynamicSettingDialog for settings.
 */
package com.talmero.pcgo.dynamic

import android.graphics.Rect
import app.compose.view.ImageGridLayout
import app.compose.view.TopicFlowLayout
import app.coroutine.CoroutineContexts
import app.dynamic.compose.DynamicItemExtendSingletons
import app.dynamic.compose.DynamicJumpType
import app.dynamic.compose.SolraFenUtil
import app.dynamic.compose.ImageSizeModifier
import app.im4.GroupService
import app.im4.ImPageType as PageName
import log.Logger
import com.alibaba.android.arouter.launcher.ARouter
import theme.ThemeColors
import app.badge.TopicIconMapper
import app.ui.animation.AnimationState
import app.user.model.SourceType
import app.user.model.UserNameViewData
import app.user.ctrl.UserService2
import display.DensityUtil
import app.util2.ActivityUtil2
import app.util2.NumberFormatter
import com.talmero.pcgo.dynamic.zoom.ZoomImageActivity
import com.opensource.svgaplayer.compose.a
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.launch
import ui.clicklimit.AvatarImage
import app.image.ImageLoader
import ui.clicklimit.clickLimit
import usernameview.NameDecorateView
import pelbevio.nano.Common.TopicDetailModule
import pelbevio.nano.WebExt.UgcImgModule
import pelbevio.nano.WebExt.UgcOverviewModule
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

/**
 * Opens the post's detail page through SolraFenUtil.openDynamicDetail, using the post's uniqueTag,
 * the caller's from label and the actUrl of its common module. jumpComment defaults to false; only
 * the comment icon in DynamicBottomLayout passes true.
 */
private fun jumpToDetail(data: UgcOverviewModule, from: String, jumpComment: Boolean = false) {
    SolraFenUtil.openDynamicDetail(data.uniqueTag, from, data.commonModule.actUrl, isJumpComment = jumpComment)
}

/**
 * Maps a from label to the page name sent with a follow request. The TOPIC label gives TOPIC_PAGE,
 * the USERINFO label gives USER_INFO_PAGE, and any other string gives OTHER. For example, passing
 * DynamicJumpType.TOPIC.label returns PageName.TOPIC_PAGE.value.
 */
private fun toPageName(from: String): String {
    return if (from == DynamicJumpType.TOPIC.label) {
        PageName.TOPIC_PAGE.value
    } else if (from == DynamicJumpType.USERINFO.label) {
        PageName.USER_INFO_PAGE.value
    } else {
        PageName.OTHER.value
    }
}

/**
 * Card for one post. showFollow is passed on to the author row, and from is passed on to every
 * navigation and follow call made from the card. from defaults to the topic label.
 */
@Composable
fun DynamicItemLayout(
    item: UgcOverviewModule,
    showFollow: Boolean = true,
    from: String = DynamicJumpType.TOPIC.label,
) {
    // The children read commonModule and uniqueTag without null checks, so a post that lacks
    // either one draws nothing at all rather than a partial card.
    if (item.commonModule == null || item.uniqueTag == null) {
        return
    }
    // The card takes its list's width: the column below fills the constraints, which a
    // wrapping ConstraintLayout would leave 0 wide.
    val modifier = Modifier.fillMaxWidth()
        .padding(start = 16.dp, bottom = 20.dp, end = 16.dp, top = 20.dp)
        .clickable {
            // A tap anywhere on the card that no inner clickable handles opens the detail page
            // without jumping to the comments.
            jumpToDetail(item, from)
        }
    ConstraintLayout(modifier = modifier) {
        // There are three anchors: the content column, the action box attached to the column's
        // bottom edge, and the like overlay attached to the action box.
        val (
            container,
            bottomContainer,
            likeAnimation,
        ) = createRefs()
        Column(
            modifier = Modifier
                .constrainAs(container) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    width = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The children are drawn top to bottom in this order. The image and topic parts add
            // nothing when their arrays are empty, but the text part still takes its 13dp top
            // padding.
            DynamicUserLayout(item, showFollow, from)
            DynamicItemContent(item)
            // The eventId of uniqueTag is passed along so the zoom screen receives it as topicId.
            DynamicImageLayout(item.commonModule.imgs, item.uniqueTag.eventId)
            DynamicTopicLayout(item.commonModule.topics)
        }
        // This state is keyed on item, so a new item object resets it to that item's isLike. The
        // same state object goes to the action row and is read by the overlay condition below, so
        // both follow each change.
        val hasLike = remember(item) {
            mutableStateOf(item.commonModule.isLike)
        }

        // An already liked post starts at End, so the overlay is not composed when the card first
        // appears. An unliked post starts at Ready and shows the overlay only after hasLike turns
        // true.
        val likeAnimationState = remember(item) {
            mutableStateOf(if (item.commonModule.isLike) AnimationState.End else AnimationState.Ready)
        }
        Box(
            modifier = Modifier
                .constrainAs(bottomContainer) {
                    top.linkTo(container.bottom)
                    start.linkTo(container.start)
                    end.linkTo(container.end)
                    width = Dimension.fillToConstraints
                }
        ) {
            // For eventType 8 this box stays empty, and the overlay below is skipped too, so such
            // a post shows no comment, like or settings controls.
            if (item.uniqueTag.eventType != 8) {
                DynamicBottomLayout(item, from, hasLike, likeAnimationState)
            }
        }
        // The overlay stays in composition only while the post is liked and the shared state is
        // not End. The call receives that same likeAnimationState object, so when the state
        // reaches End this condition turns false and the call is dropped.
        if (item.uniqueTag.eventType != 8 && hasLike.value && likeAnimationState.value != AnimationState.End) {
            // The call is pinned to the bottom-start corner of the action row at a fixed 114 by
            // 80dp, so it rises up over the row and the column instead of adding height under
            // them.
            a(
                "big_icon_like.svga",
                modifier = Modifier
                    .constrainAs(likeAnimation) {
                        bottom.linkTo(bottomContainer.bottom)
                        start.linkTo(bottomContainer.start)
                    }
                    .size(114.dp, 80.dp),
                loops = 1,
                clearsAfterStop = true,
                animationState = likeAnimationState
            )
        }
    }
}

/**
 * Draws the title and the body. When isTop or isQuintessence is set, inline markers are placed at
 * the start of whichever text comes first.
 */
@Composable
fun DynamicItemContent(item: UgcOverviewModule) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 13.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val common = item.commonModule
        val title = common.title
        // isTitleEmpty decides where the markers go: on the title when it has text, otherwise at
        // the start of the body.
        val isTitleEmpty = title.isNullOrEmpty()
        val isTop = common.isTop
        val isQuintessence = common.isQuintessence

        val rowAlternateId = "top"
        // The marker under the id "top" is a 16 by 16sp placeholder, centred on the text line,
        // whose content comes from DynamicItemExtendSingletons.iconRow.
        val inlineTopContent = InlineTextContent (
            Placeholder(
                width = 16.sp,
                height = 16.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            ),

            DynamicItemExtendSingletons.iconRow
        )

        // The placeholder width grows with the number of digits in goldNum so the count badge
        // fits: 54sp plus 4sp per digit. For example, goldNum 125 has three digits and gives 54 +
        // 12 = 66sp. With no gold, only 20sp is reserved, which is enough for the 16dp image
        // alone.
        val width = if (common.goldNum > 0) {
            (54 + 4 * common.goldNum.toString().length).sp
        } else {
            20.sp
        }
        // 20dp is turned into pixels rounded half up (density 3 gives 60), passed through
        // DensityUtil.px2sp, and then used as the sp height of the placeholder.
        val height = DensityUtil.px2sp(
            context,
            (20 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        ).sp
        // The id only has to match its key in the inlineContent map below, and it does, since both
        // use this same variable.
        val refinedContentId = "refinedContendId"
        // This placeholder draws a box that calls onGoldClick when tapped. When goldNum is
        // positive, a count badge comes before the 16dp image.
        val inlineRefinedContent = InlineTextContent(
            Placeholder(
                width = width,
                height = height,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            Box(
                modifier = Modifier.clickLimit {
                    onGoldClick(item)
                },
                contentAlignment = Alignment.TopStart
            ) {
                if (common.goldNum > 0) {
                    // The badge is laid out as a 10dp gap, a pill with a purple gradient showing
                    // the count, an 8dp gap, and then the image after this row.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Spacer(Modifier.width(10.dp))
                        // Only the end corners are rounded and the start padding is 12dp, so the
                        // pill looks flat on the side that faces the gap before it.
                        Row(
                            modifier = Modifier
                                .height(16.dp)
                                .wrapContentWidth()
                                .background(
                                    brush = Brush.horizontalGradient(
                                        listOf(
                                            Color(0xFFC211FF),
                                            Color(0xFF8F07FF)
                                        )
                                    ),
                                    shape = RoundedCornerShape(
                                        topStart = 0.dp,
                                        topEnd = 5.dp,
                                        bottomEnd = 5.dp,
                                        bottomStart = 0.dp,
                                    )
                                )
                                .padding(start = 12.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = common.goldNum.toString(),
                                color = ThemeColors.accent(),
                                fontSize = 12.sp,
                                fontFamily = FontFamily(
                                    Font(
                                        com.talmero.pcgo.common.R.font.d
                                    )
                                ),
                                fontWeight = FontWeight.Bold,
                                fontStyle = FontStyle.Italic
                            )
                        }
                        Spacer(Modifier.width(8.dp))
                    }
                }
                Image(
                    painter = painterResource(id = R.drawable.y),
                    contentDescription = "refinedIcon",
                    modifier = Modifier
                        .width(16.dp)
                        .height(16.dp)
                )
            }
        }

        // Both markers are always in the map. A Text draws only the ids that its annotated string
        // appends, so an entry whose id was not appended is simply not shown.
        val inlineContent: Map<String, InlineTextContent> = mapOf(
            rowAlternateId to inlineTopContent,
            refinedContentId to inlineRefinedContent
        )

        if (!isTitleEmpty) {
            // The title is white, 14sp, with no line limit. It carries the markers whenever it is
            // shown.
            Text(
                buildAnnotatedString {
                    if (isTop) {
                        // The second argument is the alternate text that stands for the
                        // placeholder in the plain text of the string.
                        appendInlineContent(rowAlternateId, "\ufffd")
                    }
                    if (isQuintessence) {
                        appendInlineContent(refinedContentId, "refined")
                    }
                    append(title.toString())
                },
                modifier = Modifier,
                color = Color.White,
                fontSize = 14.sp,
                inlineContent = inlineContent
            )
        }
        val content = common.content
        // Without a body the function ends after the title. If the title was empty as well, no
        // markers are shown anywhere.
        if (content.isNullOrEmpty()) {
            return
        }
        // The body text is limited to five lines, and its top padding of 8dp is dropped when it is
        // the first text in the card.
        Text(
            buildAnnotatedString {
                // The markers are repeated here only when the title was empty, so each marker
                // appears at most once per card.
                if (isTop && isTitleEmpty) {
                    appendInlineContent(rowAlternateId, "\ufffd")
                }
                if (isQuintessence && isTitleEmpty) {
                    appendInlineContent(refinedContentId, "refined")
                }
                append(content.toString())
            },
            modifier = Modifier
                .padding(top = if (isTitleEmpty) 0.dp else 8.dp),
            color = ThemeColors.textSecondary(),
            fontSize = 13.sp,
            // 溢出时显示为省略号
            overflow = TextOverflow.Ellipsis,
            maxLines = 5,
            inlineContent = inlineContent
        )
    }
}

/**
 * Author row. The avatar, name and time share one tappable block that opens the author's page, and
 * an optional follow button sits at the end.
 */
@Composable
fun DynamicUserLayout(
    item: UgcOverviewModule,
    showFollow: Boolean = true,
    from: String
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) with a width of 0 lets this block take all the width the follow button leaves
        // free. Tapping it opens the user info route with dynamicOwnerId under key_user_id.
        Row(
            modifier = Modifier
                .weight(1f)
                .width(0.dp)
                .clickable {
                    ARouter.getInstance().build("/user/userinfo/UserInfoActivity")
                        .withLong("key_user_id", item.uniqueTag.dynamicOwnerId)
                        .navigation()
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AvatarImage(item.commonModule.icon, modifier = Modifier.size(35.dp))
            // The inner column is also weighted, so a long name stays inside the space left beside
            // the 35dp avatar.
            Column(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .width(0.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val common = item.commonModule
                val userName = common.userName
                val stampInfo = common.stamp
                val userVerify =
                    common.userVerify?.toList()
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The name is drawn with fromType FROM_FOLLOW and the module's uid, together
                    // with the stamp and verify data.
                    NameDecorateView(
                        UserNameViewData(
                            userName,
                            null,
                            stampInfo = stampInfo,
                            fromType = SourceType.FROM_FOLLOW,
                            userVerify = userVerify
                        ),
                        Modifier
                            .wrapContentHeight(),
                        userId = item.commonModule.uid
                    )
                }
                // The time text comes from createdAt through SolraFenUtil.formatRelativeTime.
                val timeText = SolraFenUtil.formatRelativeTime(item.commonModule.createdAt)
                Text(
                    text = timeText,
                    color = ThemeColors.primaryText(),
                    fontSize = 11.sp
                )
            }
        }
        // Compares the signed-in user's id from UserService2 with the post owner's id, so the
        // follow button is hidden on the user's own posts.
        val isMyDynamic = remember {
            ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId == item.uniqueTag.dynamicOwnerId
        }
        val hasFollow = mutableStateOf(item.commonModule.isFollow)
        // The button shows only when the caller allows it, the author is not followed yet, and the
        // post is not the user's own.
        if (showFollow && !hasFollow.value && !isMyDynamic) {
            Box(
                modifier = Modifier
                    .height(24.dp)
                    .wrapContentWidth()
                    .clip(shape = RoundedCornerShape(4.dp))
                    .background(
                        if (hasFollow.value) {
                            ThemeColors.accent()
                        } else {
                            Color(0xFF7227FC)
                        }
                    )
                    .padding(horizontal = 9.dp)
                    .clickable(enabled = !hasFollow.value) {
                        // isFollow is written on the module as well as on the state. The next
                        // recomposition rebuilds hasFollow from the module, so it still reads true
                        // and keeps the button hidden.
                        item.commonModule.isFollow = true
                        hasFollow.value = true
                        // The follow request carries the owner id, the value 1 and the page name
                        // derived from from by toPageName.
                        ServiceManager.getService(GroupService::class.java).friendShipCtrl.follow(
                            item.uniqueTag.dynamicOwnerId,
                            1,
                            toPageName(from)
                        )
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.P),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Bold
                )
            }

        }
    }
}

/**
 * Topic chips. A null or empty array draws nothing. Otherwise the chips wrap in a flow with 6dp
 * gaps between them in both directions.
 */
@Composable
fun DynamicTopicLayout(
    topics: Array<TopicDetailModule>?) {
    if (!topics.isNullOrEmpty()) {
        TopicFlowLayout(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth(),
            horizontalSpacing = 6.dp,
            verticalSpacing = 6.dp,
        ) {
            // Each chip shows an icon chosen by TopicIconMapper.iconFor from the topic's kind,
            // followed by the topic name.
            topics.forEach { module ->
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .background(Color(0xFF202126), RoundedCornerShape(2.dp))
                ) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 6.dp, vertical = 2.dp)
                            .clickable {
                                // The clickable comes after the padding, so only the icon and name
                                // area reacts to taps, not the 6dp and 2dp margin around it.
                                onTopicClick(module)
                            },
                        horizontalArrangement = Arrangement.Start,
                        // 子组件垂直居中
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = TopicIconMapper.iconFor(module.kind)),
                            contentDescription = "image",
                            modifier = Modifier
                                .width(16.dp)
                                .height(16.dp),
                            contentScale = ContentScale.FillHeight
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = module.topicName,
                            color = ThemeColors.textSecondary(),
                            fontSize = 11.sp
                        )
                    }
                }
            }
        }
    }
}

/**
 * Action row for a post: comment icon and count, like control and count, and a settings icon
 * pushed to the end. hasLike and state belong to DynamicItemLayout and are read and passed on
 * here.
 */
@Composable
fun DynamicBottomLayout(
    item: UgcOverviewModule,
    from: String,
    hasLike: MutableState<Boolean>,
    state: MutableState<AnimationState>,
) {
    val common = item.commonModule
    // The scope is tied to this composition and uses CoroutineContexts.main. Work launched in it
    // is cancelled when the row leaves composition.
    val scope = rememberCoroutineScope { CoroutineContexts.main }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp)
            .height(24.dp),
        // 子组件起始端对齐
        horizontalArrangement = Arrangement.Start,
        // 子组件垂直居中
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.j),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .clickable {
                    // The comment icon opens the detail page with jumpComment set to true.
                    jumpToDetail(item, from, true)
                }
        )
        Spacer(
            modifier = Modifier.width(4.dp)
        )
        // Both counts go through NumberFormatter.formatCountK and sit in fixed 80dp slots, so the
        // like control does not shift as the numbers change length.
        Text(
            text = NumberFormatter.formatCountK(common.commentNum),
            modifier = Modifier.width(80.dp),
            color = ThemeColors.primaryText(),
            fontSize = 12.sp,
            fontFamily = FontFamily(
                Font(
                    com.talmero.pcgo.common.R.font.d
                )
            )
        )
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // While the post is liked and the state is not End, the like slot shows this call with
            // "icon_like.svga" in place of the tappable image, so the like cannot be tapped during
            // that time.
            if (hasLike.value && state.value != AnimationState.End) {
                Box {
                    val url = "icon_like.svga"
                    a(url, modifier = Modifier.size(24.dp), loops = 1, clearsAfterStop = true)
                }
            } else {
                // A liked post uses a drawable from this module. An unliked post uses one from the
                // common module.
                val resId = if (hasLike.value) {
                    R.drawable.a
                } else {
                    com.talmero.pcgo.common.R.drawable.J
                }
                Image(
                    painter = painterResource(id = resId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickLimit(
                            interval = 5000,
                            onClick = {
                                if (item.uniqueTag == null) {
                                    // This is reached only when uniqueTag is null.
                                    // DynamicItemLayout already rules that out, but this
                                    // composable is public and can be called directly. The tap is
                                    // logged and the like is skipped.
                                    Logger.warn("DynamicItemExtend", "unionTag is null", 292, "_DynamicItemExtend.kt")
                                    return@clickLimit
                                }
                                scope.launch {
                                    // handleLike runs in the remembered main scope with both
                                    // shared states, the item and its common module.
                                    handleLike(
                                        hasLike,
                                        item,
                                        common,
                                        state
                                    )
                                }
                            }
                        )
                )
            }
        }

        Spacer(
            modifier = Modifier.width(4.dp)
        )
        // The like count is tinted with the accent colour while the post is liked.
        Text(
            text = NumberFormatter.formatCountK(common.likeNum),
            modifier = Modifier.width(80.dp),
            color = if (hasLike.value) ThemeColors.accent() else ThemeColors.primaryText(),
            fontSize = 12.sp,
            fontFamily = FontFamily(
                Font(
                    com.talmero.pcgo.common.R.font.d
                )
            )
        )
        // This weighted spacer takes all the remaining width and pushes the settings icon to the
        // end of the row.
        Spacer(
            modifier = Modifier
                .width(0.dp)
                .weight(1f)
        )
        Image(
            painter = painterResource(id = R.drawable.l),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .clickable {
                    //底部按钮响应点击
                    val activity = ActivityUtil2.getForegroundActivity() ?: return@clickable
                    // The dialog opens only when a foreground activity exists. It receives the
                    // post's uniqueTag and common module, and a callback built by settingCallback
                    // for this item.
                    DynamicSettingDialog.show(
                        activity,
                        item.uniqueTag,
                        item.commonModule,
                        settingCallback(item)
                    )
                },
            alignment = Alignment.BottomEnd
        )
    }
}



/**
 * Images for a post. One image keeps its own size through ImageSizeModifier. Two or more go into a
 * three-column grid of square cells with 8dp spacing. An empty array draws nothing.
 */
@Composable
fun DynamicImageLayout(
    imgs: Array<UgcImgModule>,
    internalEventId: Long
) {
    val context = LocalContext.current
    if (imgs.size == 1) {
        Row(
            modifier = Modifier
                .padding(top = 11.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val commonModule = imgs.getOrNull(0) ?: return
            // The Rect is filled by onGloballyPositioned with the image's bounds in the root, each
            // edge cut toward zero by toInt (a left of 16.7 becomes 16). The tap passes it to the
            // zoom screen as startRect.
            val rect = Rect()
            ImageLoader(
                model = commonModule.imgUrl,
                modifier = Modifier
                    .then(ImageSizeModifier(commonModule.width, commonModule.height))
                    .clip(
                        shape = RoundedCornerShape(8.dp)
                    )
                    .onGloballyPositioned {
                        val bounds = it.boundsInRoot()
                        rect.set(
                            bounds.left.toInt(),
                            bounds.top.toInt(),
                            bounds.right.toInt(),
                            bounds.bottom.toInt()
                        )
                    }
                    .clickable {
                        // The zoom screen gets every image URL as a new ArrayList, starts at index
                        // 0, and gets the event id as topicId.
                        ZoomImageActivity.launch(
                            context,
                            ArrayList(imgs.map {
                                it.imgUrl
                            }),
                            0,
                            startRect = rect,
                            topicId = internalEventId
                        )
                    },
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )
        }
    } else if (imgs.size > 1) {
        ImageGridLayout(
            modifier = Modifier
                .padding(top = 11.dp)
                .fillMaxWidth(),
            columns = 3,
            spacing = 8.dp
        ) {
            // Exactly three cells are always composed. With two images, the third cell is an empty
            // square Spacer that keeps the column widths. With more than three, only the first
            // three thumbnails are shown, but a tap still passes every URL and the index of the
            // tapped cell.
            repeat(3) { index ->
                val commonModule = imgs.getOrNull(index)
                // Each cell has its own Rect, so the zoom screen starts from the bounds of the
                // thumbnail that was tapped.
                val rect = Rect()
                if (commonModule != null) {
                    ImageLoader(
                        model = commonModule.imgUrl,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .clip(
                                shape = RoundedCornerShape(8.dp)
                            )
                            .onGloballyPositioned {
                                val bounds = it.boundsInRoot()
                                rect.set(
                                    bounds.left.toInt(),
                                    bounds.top.toInt(),
                                    bounds.right.toInt(),
                                    bounds.bottom.toInt()
                                )
                            }
                            .clickable {
                                ZoomImageActivity.launch(
                                    context,
                                    ArrayList(imgs.map {
                                        it.imgUrl
                                    }),
                                    index,
                                    startRect = rect,
                                    topicId = internalEventId
                                )
                            },
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                    )
                }
            }
        }
    }
}
