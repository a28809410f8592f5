/*
 * Shares one composable lambda that draws a fixed resource icon followed by a gap, in a row that
 * is start-aligned and top-aligned.
 */
package app.dynamic.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talmero.pcgo.dynamic.R

object DynamicItemExtendSingletons {
    /**
     * Held on a singleton, so each caller reuses the same lambda instance.
     */
    val iconRow: @Composable (String) -> Unit = {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Always a 16dp square, whatever the drawable's intrinsic size.
            Image(
                painter = painterResource(id = R.drawable.dynamic_item_icon),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
            )
            // Leaves 8dp between the icon and whatever follows the row.
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}
