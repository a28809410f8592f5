/*
 * Builds the body of a recommendation dialog inside a ConstraintLayout scope. Above and around a
 * rounded container it places a top button, a header image, a pulsing bottom button with an
 * animated star, a row of character tags, a caption banner, a close button and decorative
 * overlays, all positioned through constraint refs. One PagerState ties them together: the pager
 * inside the container shows `characters[page]`, the tag row receives the same state along with
 * the coroutine scope and selection state, and the name and caption texts read
 * `characters[pagerState.currentPage]`. Button clicks are forwarded to the fragment. The file-wide
 * suppression turns off Kotlin's visibility errors, so library members that are not public can be
 * referenced here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talmero.pcgo.home.dialog

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Box
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.talmero.pcgo.home.R
import com.talmero.pcgo.modules_api.R as ModulesR
import com.opensource.svgaplayer.compose.a
import kotlinx.coroutines.CoroutineScope
import ui.clicklimit.clickLimit
import theme.ThemeColors
import pelbevio.nano.ChatAgentExt.PopCharacter

/**
 * Holds what one dialog layout needs: the ConstraintLayout scope it must be invoked within, the
 * character list, and the pager state that indexes it. The pager's page count must not exceed
 * `characters.size`, because pages and texts index the array directly.
 */
class RecommendDialogContent(
    private val scope: ConstraintLayoutScope,
    private val mode: Int,
    private val onClose: () -> Unit,
    private val characters: Array<PopCharacter>,
    private val pagerState: PagerState,
    private val fragment: AIGCRecommendDialogFragment,
    private val selectedState: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Meant to be called from the ConstraintLayout content lambda that owns `scope`, so that
     * `constrainAs` and `createRefs` act on that layout.
     */
    @Composable
    operator fun invoke() {
        with(scope) {
            // The value is captured before the reset so the check at the end can tell whether
            // building this pass's helpers changed the hash.
            val helpersHashCode = scope.helpersHashCode // 记录重置前的 helpersHashCode
            // This must run before `createRefs` so the refs below are created after the reset
            // rather than added to the previous pass's state.
            reset() // 重置辅助约束
            // 创建引用
            val (
                container,
                modeBtnLayout,
                topBgLy,
                listLayout,
                modeBtn,
                titleText,
                titleLayout,
                close,
                topBg,
                pagerTop,
                starSvga
            ) = createRefs()

            // Top button bar. The bar is 308dp wide, the same width as the header and container,
            // so the three stack as one column.
            Box(
                modifier = Modifier
                    .constrainAs(modeBtnLayout) {
                        // Linking both horizontal edges to the parent, with the default bias,
                        // centres the bar horizontally.
                        linkTo(parent.start, parent.end)
                        top.linkTo(parent.top)
                    }
                    .width(width = 308.0.dp)
                    .height(height = 40.0.dp)
                    .clickLimit(onClick = { fragment.onPrimaryButtonClick() }),
                contentAlignment = Alignment.Center
            ) {
                // `FillBounds` stretches the artwork to exactly 308x40dp, whatever the drawable's
                // own aspect ratio.
                Image(
                    painter = painterResource(R.drawable.home_recommend_top_button_bg),
                    contentDescription = "Button Image",
                    modifier = Modifier
                        .width(width = 308.0.dp)
                        .height(height = 40.0.dp),
                    contentScale = ContentScale.FillBounds
                )

                // Declared after the image in the centred Box, so the label draws on top of the
                // artwork.
                Text(
                    stringResource(id = R.string.home_recommend_top_button_text),
                    style = TextStyle(
                        color = Color(0xFFFFFFFF),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                )
            }
            // 添加顶部背景图
            Image(
                painter = painterResource(ModulesR.drawable.dialog_top_image),
                contentDescription = "Image",
                modifier = Modifier
                    .constrainAs(topBgLy) {
                        linkTo(parent.start, parent.end)
                        // The header image starts exactly at the bottom edge of the top button
                        // bar.
                        top.linkTo(modeBtnLayout.bottom)
                    }
                    .width(width = 308.0.dp)
                    .height(height = 127.5.dp)
            )
            // Linking top to the header bottom and bottom to the parent centres the fixed 458dp
            // box vertically in the space between them. Clip comes before background so the
            // background fill gets the 16dp rounded corners.
            Box(
                modifier = Modifier
                    .constrainAs(container) {
                        linkTo(parent.start, parent.end)
                        linkTo(topBgLy.bottom, parent.bottom)
                    }
                    .width(width = 308.0.dp)
                    .height(height = 458.0.dp)
                    .clip(shape = RoundedCornerShape(16.0.dp))
                    .background(color = ThemeColors.dialogBackground()),
                contentAlignment = Alignment.Center
            ) {
                // 添加角色页面
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .padding(top = 2.0.dp)
                        .width(width = 302.0.dp)
                        .height(height = 452.0.dp),
                    contentPadding = PaddingValues(horizontal = 0.0.dp),
                    pageSpacing = 0.0.dp,
                    pageContent = {
                        // 角色展示
                        Box {
                            // `it` is the page index. For example, page 2 shows `characters[2]`,
                            // so any page at or beyond `characters.size` would throw.
                            CharacterContent(characters[it])
                        }
                    }
                )
            }
            // Bottom call-to-action button, anchored at the header's bottom edge. The star
            // animation and the tag row are positioned relative to this box.
            Box(
                modifier = Modifier
                    .constrainAs(modeBtn) {
                        linkTo(parent.start, parent.end)
                        top.linkTo(topBgLy.bottom)
                    }
                    .width(width = 260.0.dp)
                    .height(height = 53.0.dp)
                    .clickLimit(onClick = { fragment.onSecondaryButtonClick() }),
                contentAlignment = Alignment.Center
            ) {
                // 缩放缓慢
                val isScaled = remember { mutableStateOf(false) }
                // With `infiniteRepeatable`, once the target moves from 1.0 to 1.05 the value
                // keeps bouncing between the two. Each leg takes 500ms and then reverses, giving
                // one full pulse per second.
                val scaleValue: State<Float> = animateFloatAsState(
                    targetValue = if (isScaled.value) 1.05f else 1.0f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 500, easing = FastOutSlowInEasing),
                        repeatMode = RepeatMode.Reverse
                    ),
                    label = ""
                )
                // Keyed on `Unit`, so the effect runs only on first composition. It flips
                // `isScaled` once to start the endless pulse, and later recompositions do not flip
                // it back.
                LaunchedEffect(Unit) { isScaled.value = !isScaled.value }
                // 按钮图片
                Image(
                    painter = painterResource(R.drawable.home_recommend_bottom_button_bg),
                    contentDescription = "Button Image",
                    modifier = Modifier
                        .width(width = 260.0.dp)
                        .height(height = 53.0.dp)
                        .scale(scaleValue.value),

                    contentScale = ContentScale.FillBounds,
                )
                // 描边文字
                Box(
                    modifier = Modifier
                        .offset(y = (-2.0).dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Outline layer: a 2dp round-joined red stroke of the label. The white fill
                    // below draws over it, leaving only the outer edge visible.
                    Text(
                        text = stringResource(id = R.string.home_recommend_bottom_button_text),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = Color(0xFFE04949),
                            fontSize = 19.sp,
                            fontWeight = FontWeight.W600,
                            drawStyle = Stroke(
                                width = LocalDensity.current.run { 2.dp.toPx() },
                                miter = 2.0f,
                                cap = StrokeCap.Round,
                                join = StrokeJoin.Round
                            )
                        ),
                        modifier = Modifier.scale(scaleValue.value),
                    )
                    // Fill layer. It uses the same text, size, weight and scale as the stroke so
                    // the two glyph shapes stay aligned while pulsing.
                    Text(
                        text = stringResource(id = R.string.home_recommend_bottom_button_text),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontSize = 19.sp,
                            fontWeight = FontWeight.W600,
                            textAlign = TextAlign.Center,
                            color = Color(0xFFFFFFFF)
                        ),
                        modifier = Modifier.scale(scaleValue.value),
                    )
                }

            }
            // Sized 40x30dp and pinned by its top and end edges to the bottom button's top-right
            // corner.
            a(
                "home_dialog_love_star.svga",
                Modifier
                    .size(
                        width = 40.0.dp,
                        height = 30.0.dp
                    )
                    .constrainAs(starSvga) {
                        top.linkTo(modeBtn.top)
                        end.linkTo(modeBtn.end)
                    }
            )
            // The bottom edge sits on the bottom button's top. `BottomCenter` keeps the tag row
            // against the lower edge of the 144dp box.
            Box(
                modifier = Modifier
                    .constrainAs(listLayout) {
                        linkTo(parent.start, parent.end)
                        bottom.linkTo(modeBtn.top)
                    }
                    .width(width = 277.0.dp)
                    .height(height = 144.0.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                // 可选标签选项
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(8.0.dp),
                    verticalAlignment = Alignment.Bottom,
                    content = CharacterRowContent(
                        characters, selectedState, coroutineScope, pagerState
                    ),
                )
            }
            // Reading `pagerState.currentPage` here makes the name recompose whenever the pager
            // settles on a different page. The text sits directly above the tag row.
            Text(
                modifier = Modifier
                    .constrainAs(titleText) {
                        linkTo(parent.start, parent.end)
                        bottom.linkTo(listLayout.top)
                    },
                text = characters[pagerState.currentPage].name,
                style = TextStyle(
                    fontSize = 20.sp,
                    lineHeight = 15.sp,
                    color = Color(0xFFFFFFFF)
                ),
            )
            // Caption banner. Its bottom edge is tied to the container's top, so it stays above
            // the pager box however tall the caption is.
            Box(
                modifier = Modifier
                    .constrainAs(titleLayout) {
                        linkTo(parent.start, parent.end)
                        bottom.linkTo(container.top)
                    },
                contentAlignment = Alignment.Center
            ) {
                // 文案背景图
                Image(
                    painter = painterResource(R.drawable.home_recommend_title_bg),
                    contentDescription = "",
                    modifier = Modifier
                        .width(width = 294.0.dp)
                        .height(height = 77.5.dp)
                )
                // 角色文案
                Box(
                    modifier = Modifier
                        .offset(y = (-2.5).dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Dark 4dp stroke layer of the caption. It and the white layer below share the
                    // same style and the same -5 degree rotation, so the fill lands inside the
                    // outline.
                    Text(
                        text = characters[pagerState.currentPage].text,
                        style = TextStyle(
                            fontSize = 19.sp,
                            lineHeight = 22.sp,
                            color = Color(0xFF220B50),
                            textAlign = TextAlign.Center,
                            drawStyle = Stroke(
                                width = LocalDensity.current.run { 4.dp.toPx() },
                                miter = 4.0f,
                                cap = StrokeCap.Round,
                                join = StrokeJoin.Round
                            )
                        ),
                        modifier = Modifier
                            .rotate(degrees = -5.0f)
                    )
                    // White fill drawn over the stroke layer, which turns the stroke into a
                    // visible border.
                    Text(
                        text = characters[pagerState.currentPage].text,
                        style = TextStyle(
                            fontSize = 19.sp,
                            lineHeight = 22.sp,
                            color = Color(0xFFFFFFFF),
                            textAlign = TextAlign.Center
                        ),
                        modifier = Modifier
                            .rotate(degrees = -5.0f)
                    )
                }
            }
            // Pinned to the container's top-right corner. A tap calls the fragment's
            // `dismissAllowingStateLoss`.
            Image(
                painter = painterResource(R.drawable.home_recommend_close),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(close) {
                        top.linkTo(container.top)
                        end.linkTo(container.end)
                    }
                    .width(width = 36.0.dp)
                    .height(height = 36.0.dp)
                    .clickLimit(onClick = { fragment.dismissAllowingStateLoss() })
            )
            // Declared after the container and the close button, so it draws above them. It is
            // centred on the container's top edge and width.
            Image(
                painter = painterResource(ModulesR.drawable.dialog_decoration),
                contentDescription = "",
                modifier = Modifier.constrainAs(topBg) {
                    top.linkTo(container.top)
                    linkTo(container.start, container.end)
                },
                contentScale = ContentScale.FillBounds
            )
            // A second decorative layer with the same anchoring as the one above, declared later
            // so it draws over it.
            Image(
                painter = painterResource(ModulesR.drawable.dialog_decoration_overlay),
                contentDescription = "",
                modifier = Modifier.constrainAs(pagerTop) {
                    top.linkTo(container.top)
                    linkTo(container.start, container.end)
                },
                contentScale = ContentScale.FillBounds
            )
            // helpersHashCode 变化时回调
            if (scope.helpersHashCode != helpersHashCode) {
                // This compares against the hash recorded before `reset()`. If the helpers built
                // in this pass changed it, `onClose` is invoked during composition, and again on
                // any later pass where the hash differs.
                onClose()
            }
        }
    }

}
