package tabrow

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Where one tab of a tab row sits: its left edge and width.
 */
@Immutable
class TabPosition(val left: Dp, val width: Dp) {
    val right: Dp get() = left + width
}

/** Places a tab row's indicator under the selected tab, sliding when the selection changes. */
private fun Modifier.indicatorOffset(currentTabPosition: TabPosition): Modifier = composed {
    val width by animateDpAsState(targetValue = currentTabPosition.width, label = "tabIndicatorWidth")
    val left by animateDpAsState(targetValue = currentTabPosition.left, label = "tabIndicatorOffset")
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = left)
        .width(width)
}

object TabIndicatorDefaults {
    fun Modifier.tabIndicatorOffset(currentTabPosition: TabPosition): Modifier = indicatorOffset(currentTabPosition)
}

object CustomTabRowDefaults {
    fun Modifier.tabIndicatorOffset(currentTabPosition: TabPosition): Modifier = indicatorOffset(currentTabPosition)
}

/**
 * A horizontally scrolling row of tabs, each at least [minTabWidth] wide, with [edgePadding]
 * before the first and after the last. [indicator] gets every tab's position and is drawn over the
 * whole row; [divider] sits at the bottom. A newly selected tab is scrolled to the middle.
 */
@Composable
fun ScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Transparent,
    edgePadding: Dp = 0.dp,
    minTabWidth: Dp = 90.dp,
    tabSpacing: Dp = 0.dp,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = {},
    divider: @Composable () -> Unit = {},
    tabs: @Composable () -> Unit,
) {
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val scrolledTo = remember { mutableIntStateOf(-1) }
    Box(
        modifier
            .background(containerColor)
            .fillMaxWidth()
            .wrapContentSize(Alignment.CenterStart)
            .horizontalScroll(scrollState)
            .selectableGroup()
            .clipToBounds()
    ) {
        // Tabs that take the default content colour show light labels, as the rows sit on dark backgrounds.
        CompositionLocalProvider(LocalContentColor provides Color.White) { SubcomposeLayout { constraints ->
            val minTabPx = minTabWidth.roundToPx()
            val paddingPx = edgePadding.roundToPx()
            val spacingPx = tabSpacing.roundToPx()
            val tabMeasurables = subcompose("tabs", tabs)
            val layoutHeight = tabMeasurables.maxOfOrNull { it.maxIntrinsicHeight(Constraints.Infinity) } ?: 0
            val tabConstraints = Constraints(minWidth = minTabPx, minHeight = layoutHeight, maxHeight = layoutHeight)
            val placeables = tabMeasurables.map { it.measure(tabConstraints) }
            val layoutWidth = placeables.sumOf { it.width } + paddingPx * 2 + spacingPx * (placeables.size - 1).coerceAtLeast(0)
            layout(layoutWidth, layoutHeight) {
                val positions = ArrayList<TabPosition>(placeables.size)
                var left = paddingPx
                placeables.forEach { placeable ->
                    placeable.placeRelative(left, 0)
                    positions.add(TabPosition(left.toDp(), placeable.width.toDp()))
                    left += placeable.width + spacingPx
                }
                subcompose("divider", divider).forEach {
                    val placeable = it.measure(Constraints(minWidth = layoutWidth, maxWidth = layoutWidth, maxHeight = layoutHeight))
                    placeable.placeRelative(0, layoutHeight - placeable.height)
                }
                subcompose("indicator") { indicator(positions) }.forEach {
                    it.measure(Constraints.fixed(layoutWidth, layoutHeight)).placeRelative(0, 0)
                }
                val selected = positions.getOrNull(selectedTabIndex)
                if (selected != null && scrolledTo.intValue != selectedTabIndex) {
                    scrolledTo.intValue = selectedTabIndex
                    val center = (selected.left + selected.width / 2).roundToPx()
                    val visible = (layoutWidth - scrollState.maxValue).coerceAtLeast(0)
                    val target = (center - visible / 2).coerceIn(0, (layoutWidth - visible).coerceAtLeast(0))
                    coroutineScope.launch { scrollState.animateScrollTo(target) }
                }
            }
        } }
    }
}

/**
 * The same scrolling tab row as [ScrollableTabRow], under the name the double-column room module
 * uses.
 */
@Composable
fun CustomScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Transparent,
    edgePadding: Dp = 0.dp,
    minTabWidth: Dp = 90.dp,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = {},
    divider: @Composable () -> Unit = {},
    tabs: @Composable () -> Unit,
) = ScrollableTabRow(selectedTabIndex, modifier, containerColor, edgePadding, minTabWidth, indicator = indicator, divider = divider, tabs = tabs)
