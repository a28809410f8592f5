/*
 * Holds composable lambdas as object properties, so every caller gets the same instances rather
 * than new lambdas on each call. The getter functions return these stored values. lambda-1 draws
 * nothing. lambda-2 draws a thin vertical bar with 12 dp of space on each side.
 */
package user.info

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

@Suppress("ObjectPropertyName", "ConstPropertyName", "FunctionName", "UNUSED_PARAMETER")
object UserInfoComposableSingletons {

    /**
     * Its body is empty, so any slot given this lambda emits no UI.
     */
    val `lambda-1`: @Composable () -> Unit = { }

    /** The tab bar's divider: none. */
    fun getActivityLambda1(): @Composable () -> Unit = `lambda-1`

    /** The separator drawn between the header's info items. */
    fun getActivityLambda2(): @Composable (String) -> Unit = `lambda-2`

    /**
     * The notice argument is never read, so every string gives the same output. The getter reads
     * this property only when it is called, so it may be declared above it.
     */
    val `lambda-2`: @Composable (notice: String) -> Unit = { notice: String ->
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(12.dp))
            // The bar is 1 dp wide and 6 dp tall. Its colour is white with alpha 0x66, which is
            // about 40% opaque. The whole row is 12 + 1 + 12 = 25 dp wide.
            Spacer(
                modifier = Modifier
                    .height(6.dp)
                    .width(1.dp)
                    .background(
                        color = Color(0x66FFFFFF),
                        shape = RoundedCornerShape(0.5.dp)
                    )
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
    }
}
