/*
 * A click on a Compose element through the 800 ms click limit, so a quick second
 * tap does not open the same page twice.
 */
package ext

import androidx.compose.ui.Modifier
import ui.clicklimit.clickLimit

fun Modifier.clickableExt(onClick: () -> Unit): Modifier = clickLimit(onClick = onClick)
