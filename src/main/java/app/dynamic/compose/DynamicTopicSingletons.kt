/*
 * Provides composable lambdas for a topic list: each UgcOverviewModule renders through
 * DynamicItemLayout on the theme background, and the placeholder renders nothing.
 */
package app.dynamic.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.talmero.pcgo.dynamic.DynamicItemLayout
import theme.ThemeColors
import pelbevio.nano.WebExt.UgcOverviewModule

object DynamicTopicSingletons {
    /** The object itself, under the name the topic page reads it by. */
    val instance: DynamicTopicSingletons get() = this

    /**
     * The LazyItemScope receiver lets it be called directly inside a lazy list item.
     */
    val itemContent: @Composable LazyItemScope.(UgcOverviewModule) -> Unit = { item ->
        Box(
            modifier = Modifier.background(ThemeColors.background()),
            contentAlignment = Alignment.TopStart
        ) {
            // The from value "topic" marks where the item was shown.
            DynamicItemLayout(item, from = DynamicJumpType.TOPIC.label)
        }
    }
    val placeholderContent: @Composable () -> Unit = {
    }
}
