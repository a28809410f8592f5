/*
 * Emits the activity's ListLayout as a lazy-list item. Its height is the screen height left after
 * the header and another 40 dp.
 */
package com.talmero.pcgo.user.userinfo.userpage

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.util2.ScreenUtils
import com.google.accompanist.pager.PagerState

internal class ListItemContent(
    private val activity: UserInfoActivity,
    private val pagerState: MutableState<PagerState>,
    private val context: Context,
    private val headerHeight: Dp
) {
    @Composable
    fun LazyItemScope.renderList() {
        // Dividing pixels by density gives dp: 2400 px at density 3 is 800 dp, and taking away a
        // 200 dp header and 40 leaves 560 dp. The remember call has no keys, so this is computed
        // once.
        val listViewHeight = remember {
            val screenHeight = ScreenUtils.getHeightPixels() /
                Density(context).density -
                headerHeight.value - 40f
            screenHeight.dp
        }
        activity.ListLayout(listHeight = listViewHeight, pagerState)
    }
}
