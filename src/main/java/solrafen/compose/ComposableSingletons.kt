package solrafen.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holding the lambda in an object lets every caller share one instance.
 */
object ComposableSingletons {

    // Lazy list item that only adds 17dp of vertical space
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(17.dp))
    }
}
