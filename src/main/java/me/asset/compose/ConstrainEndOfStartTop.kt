/*
 * Builds a constraint block that ends a composable 16dp before the name reference's start and pins
 * its top 8dp below the parent's top.
 */
package me.asset.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainEndOfStartTop(
    private val nameRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        end.linkTo(nameRef.start, margin = 16.dp)
        top.linkTo(parent.top, margin = 8.dp)
    }
}
