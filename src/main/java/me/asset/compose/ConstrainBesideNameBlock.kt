/*
 * Builds a constraint block that places a composable 8dp past the name reference's end, and links
 * its top and bottom to the name's edges so it centers vertically on the name.
 */
package me.asset.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainBesideNameBlock(
    private val nameRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        start.linkTo(nameRef.end, margin = 8.dp)
        top.linkTo(nameRef.top)
        bottom.linkTo(nameRef.bottom)
    }
}
