/*
 * Defines a composable lambda that draws a short vertical divider in a Row, with 4dp of space on
 * each side.
 */
package app.verify.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val composableContent: @Composable (
    String,
) -> Unit = {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Spacer(Modifier.width((4).dp))
        // The bar is 1dp wide and 6dp tall, filled with colour 0xE6FFFFFF in a shape with 0.5dp
        // corners, so the whole row is 9dp wide.
        Spacer(Modifier
            .height(6.dp)
            .width((1).dp)
            .background(
                Color(0xE6FFFFFF),
                RoundedCornerShape((0.5).dp),
            ))
        Spacer(Modifier.width((4).dp))
    }
}
