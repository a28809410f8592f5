/*
 * Draws one tab for each entry in UserWishlistActivity.tabTitles. The tab at selectedIndex is
 * marked as selected, and a tap reports that tab's position through onTabSelected.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.talmero.pcgo.user.wish

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.color.ColorPalette
import com.talmero.pcgo.compose.view.DyNoIndication
import app.compose.view.Tab
import theme.ThemeColors

class TabLayoutContent(
    private val selectedIndex: Int,
    private val onTabSelected: (Int) -> Unit,
    private val count: Int,
    private val activity: UserWishlistActivity
) {
    @Composable
    operator fun invoke() {
        for (index in UserWishlistActivity.tabTitles.indices) {
            val selected = selectedIndex == index
            // The click lambda is remembered per pair of onTabSelected and index. The same
            // instance is reused across recompositions until either value changes.
            Tab(
                selected = selected,
                onClick = remember(onTabSelected, index) {
                    { onTabSelected(index) }
                },
                content = { TabItemContent(index = index, activity = activity, selected = selected) },
                backgroundColor = ThemeColors.textSecondary(),
                selectedBackgroundColor = ColorPalette.White50,
                indication = DyNoIndication()
            )
        }
    }
}
