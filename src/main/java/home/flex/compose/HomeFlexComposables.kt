package home.flex.compose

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

object HomeFlexComposables {
  /**
   * Lambda handed to the swipe-refresh host: it draws the indicator at the offset the host
   * supplies, scaled with the pull, resting 108 dp down while refreshing.
   */
  val bannerContent: @Composable (SwipeRefreshState, Dp) -> Unit =
    { state, offset ->
      SwipeRefreshIndicator(
        state = state,
        refreshTriggerDistance = offset,
        scale = true,
        backgroundColor = Color.White,
        contentColor = Color(0xFF5647E7),
        shape = CircleShape,
        refreshingOffset = 108.dp
      )
    }

  /**
   * Fixed 30 dp gap, used as a lazy-list item.
   */
  val spacerContent: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(30.dp)) }
}
