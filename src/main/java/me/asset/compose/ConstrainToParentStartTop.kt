/*
 * A shared constraint block that pins a composable to the parent's top-start corner, 16dp in from
 * the start and 6dp down.
 */
package me.asset.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object ConstrainToParentStartTop : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        start.linkTo(parent.start, margin = 16.dp)
        top.linkTo(parent.top, margin = 6.dp)
    }
}
