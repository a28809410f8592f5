package app.compose.view

import androidx.compose.foundation.layout.height
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity

/**
 * The material TabRow with a fixed row height given in pixels (tabHeight), light labels on its background.
 */
@Composable
fun TabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    tabHeight: Int,
    backgroundColor: Color,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit,
    divider: @Composable () -> Unit,
    tabs: @Composable () -> Unit
) {
    val height = with(LocalDensity.current) { tabHeight.toDp() }
    androidx.compose.material.TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier.height(height),
        backgroundColor = backgroundColor,
        // The labels and indicator are light: every row here sits on the app's dark background.
        contentColor = Color.White,
        indicator = indicator,
        divider = divider,
        tabs = tabs
    )
}
