package com.talmero.pcgo.user.wish

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ThemeColors

/** The title of the wishlist's tab [index]; the selected one in the primary text colour. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabItemContent(index: Int, activity: UserWishlistActivity, selected: Boolean) {
    Text(
        text = UserWishlistActivity.tabTitles[index],
        color = if (selected) ThemeColors.primaryText() else ThemeColors.textSecondary(),
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)
    )
}
