/*
 * Builds a constraint block that places a composable 16dp after the name reference's start and
 * 20dp above its bottom, in that reference's bottom-start corner.
 */
package me.asset.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainAlignStartBottom(
    private val nameRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        start.linkTo(nameRef.start, margin = 16.dp)
        bottom.linkTo(nameRef.bottom, margin = 20.dp)
    }
}
