/*
 * Holds the home screen composable lambda, whose empty body draws nothing.
 */
package aigc.ui.index

import androidx.compose.runtime.Composable

object HomePageComposables {
    val homeLambda: @Composable () -> Unit = {
    }
}
