/*
 * Turns a bottom-reached flag into load-more requests: each time the flag changes to true, the
 * activity's view model loads more for the given index. The call keeps suspending while it
 * collects.
 */
package com.talmero.pcgo.user.userinfo.userpage

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun UserInfoActivity.loadHelperCoroutine(
    scrollToBottom: State<Boolean>,
    index: Int
) {
    FilteredFlow(
        snapshotFlow {
            scrollToBottom.value
        }.distinctUntilChanged()
    ).collect(
        PageIndexCollector(
            this@loadHelperCoroutine,
            index
        )
    )
}
