/*
 * Supplies a lazy-list item lambda that draws DialogEmpty.
 */
package aigc.ui.index

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ChatDialogListComposables {
    val dialogListLambda: @Composable LazyItemScope.() -> Unit = {
        DialogEmpty()
    }
}
