/*
 * Ignores the emitted value and, on every emission, asks the activity's view model to load more
 * for its fixed index.
 */
package com.talmero.pcgo.user.userinfo.userpage

import kotlinx.coroutines.flow.FlowCollector

internal class PageIndexCollector(
    private val activity: UserInfoActivity,
    private val index: Int
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.viewModel.loadMoreByTab(index)
    }
}
