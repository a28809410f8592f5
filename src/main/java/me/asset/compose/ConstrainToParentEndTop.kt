/*
 * A shared constraint block that pins a composable to the parent's top-end corner, 16dp in from
 * the end and 8dp down.
 */
package me.asset.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object ConstrainToParentEndTop : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        end.linkTo(parent.end, margin = 16.dp)
        top.linkTo(parent.top, margin = 8.dp)
    }
}
