/*
 * Wraps the activity's HeaderLayout so it can be emitted as a lazy-list item, passing on the
 * header height fixed at construction.
 */
package com.talmero.pcgo.user.userinfo.userpage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal class HeaderItemContent(
    private val activity: UserInfoActivity,
    private val headerHeight: Dp
) {
    @Composable
    fun LazyItemScope.renderHeader() {
        activity.HeaderLayout(headerHeight)
    }
}
