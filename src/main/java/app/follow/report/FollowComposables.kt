/*
 * Holds reusable composable lambdas for follow report screens: a 100dp vertical spacer that is
 * passed as lazy list item content, and a circular swipe-refresh indicator.
 */
package app.follow.report

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

object FollowComposables {
    val spacerContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(100.dp))
    }


    /**
     * Matches the indicator slot's parameters, so the caller's refresh state and trigger distance
     * pass straight through, and scale = true grows the white circle as the pull nears that
     * distance.
     */
    val circleAvatarContent: @Composable (state: SwipeRefreshState, refreshTriggerDistance: Dp) -> Unit = { state, refreshTriggerDistance ->
        SwipeRefreshIndicator(state = state,
            refreshTriggerDistance = refreshTriggerDistance,
            scale = true,
            backgroundColor = Color.White,
            contentColor = Color(0xFF5647E7),
            shape = CircleShape)

    }
}
