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
   * supplies, with the toggle shown and a fixed 108 dp width.
   */
  val bannerContent: @Composable (SwipeRefreshState, Dp) -> Unit =
    { state, offset ->
      SwipeRefreshIndicator(
        state = state,
        dp = offset,
        showToggle = true,
        whiteDotColor = Color.White,
        blackDotColor = Color(0xFF5647E7),
        shape = CircleShape,
        width = 108.dp
      )
    }

  /**
   * Fixed 30 dp gap, used as a lazy-list item.
   */
  val spacerContent: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(30.dp)) }
}
