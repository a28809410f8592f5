/*
 * Holds composable lambdas that emit fixed-height spacers, 8dp and 46dp, as lazy list items; as
 * vals, every use passes the same lambda instance.
 */
package home.ad.lambdas

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object HomeAdComposables {
    val spacer8Lambda: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(8.dp)) }

    val spacer46Lambda: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(46.dp)) }
}
