/*
 * Emits the activity's ListTabLayout as a lazy-list item, passing the shared pager state to it
 * unchanged.
 */
package com.talmero.pcgo.user.userinfo.userpage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState

internal class TabRowItemContent(
    private val activity: UserInfoActivity,
    private val pagerState: MutableState<PagerState>
) {
    @Composable
    fun LazyItemScope.renderTabRow() {
        activity.ListTabLayout(pagerState)
    }
}
