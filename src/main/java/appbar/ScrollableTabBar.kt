/*
 * The scrolling tab bar of the user page, in the form it calls it: tabrow.ScrollableTabRow with a
 * background color and a gap between tabs; each tab
 * is as wide as its own content.
 */
package appbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tabrow.ScrollableTabRow
import tabrow.TabPosition

@Composable
fun ScrollableTabBar(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    edgePadding: Dp = 0.dp,
    tabSpacing: Dp = 0.dp,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = {},
    divider: @Composable () -> Unit = {},
    tabs: @Composable () -> Unit,
) {
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = backgroundColor,
        edgePadding = edgePadding,
        minTabWidth = 0.dp,
        tabSpacing = tabSpacing,
        indicator = indicator,
        divider = divider,
        tabs = tabs,
    )
}
