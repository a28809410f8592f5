/*
 * The pieces UserInfoActivity puts together, each handing on to the part classes of this package:
 * the header, sticky tab row and pager items of the app-bar list, the three paged list tabs, the
 * tab indicator and labels, load-more on reaching the bottom, the back button and the user card.
 */
package com.talmero.pcgo.user.userinfo.userpage

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import pelbevio.nano.UserExt.UserCardV2Res
import tabrow.TabPosition
import theme.ThemeColors

internal fun HeadItemContent(activity: UserInfoActivity, headerHeight: Dp): @Composable LazyItemScope.() -> Unit =
    { with(HeaderItemContent(activity, headerHeight)) { renderHeader() } }

internal fun StickyHeaderContent(activity: UserInfoActivity, pagerState: MutableState<PagerState>): @Composable LazyItemScope.() -> Unit =
    { with(TabRowItemContent(activity, pagerState)) { renderTabRow() } }

internal fun ScrollContent(
    activity: UserInfoActivity,
    pagerState: MutableState<PagerState>,
    context: Context,
    headerHeight: Dp,
): @Composable LazyItemScope.() -> Unit =
    { with(ListItemContent(activity, pagerState, context, headerHeight)) { renderList() } }

/** Tab 0: the user's posts. */
internal fun LazyListScope.Page0Content(activity: UserInfoActivity) = activity.mComposeExt.DynamicList(this)

/** Tab 1: the game career list, as loadListByTab(1) loads it. */
internal fun LazyListScope.Page1Content(activity: UserInfoActivity) = activity.mComposeExt.CareerGameList(this)

/** Tab 2: the purchased games, as loadListByTab(2) loads it. */
internal fun LazyListScope.Page2Content(activity: UserInfoActivity) = activity.mComposeExt.HisGameList(this)

/** A short accent bar under the start of the selected tab. */
@Composable
internal fun IndicatorContent(pagerState: MutableState<PagerState>, tabPositions: List<TabPosition>) {
    val position = tabPositions.getOrNull(pagerState.value.currentPage) ?: return
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = position.left)
            .width(16.dp)
            .height(3.dp)
            .background(ThemeColors.accent(), RoundedCornerShape(1.5.dp))
    )
}

@Composable
internal fun TabsContent(pagerState: MutableState<PagerState>, scope: CoroutineScope) {
    TabLayoutContent(pagerState, scope).invoke()
}

internal fun LoadMoreCondition(listState: LazyListState): () -> Boolean = IsListAtBottom(listState)

internal suspend fun LoadHelperEffect(flag: State<Boolean>, activity: UserInfoActivity, tabIndex: Int) =
    activity.loadHelperCoroutine(flag, tabIndex)

internal fun ToolbarBack(context: Context) = CloseActivityAction(context).invoke()

/** The user card inside the header's constraint layout. */
@Composable
internal fun ConstraintLayoutScope.UserCardContent(
    userCard: UserCardV2Res,
    viewModel: UserInfoViewModel,
    activity: UserInfoActivity,
    context: Context,
) {
    UserCardContent(this, 0, {}, userCard, viewModel, activity, context).Content()
}

/** The fixed colors the user card's canvases draw with (ARGB). */
internal object SetupData {
    class Palette {
        val whiteWhite = 0xFFFFFFFF
        val green448 = 0xFF44D448
        val white2 = 0x05FFFFFF
    }

    private val palette = Palette()

    fun getColorPalette(): Palette = palette
}
