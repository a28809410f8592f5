/*
 * Supplies fixed horizontal gaps of 8dp and 16dp as LazyItemScope content, so each can be given
 * directly as an item inside a lazy row.
 */
package app.follow.report

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object FollowSpacerComposables {
    val horizontalSpacer8Content:@Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(8.dp))
    }
    val horizontalSpacer16Content:@Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(16.dp))
    }
}
