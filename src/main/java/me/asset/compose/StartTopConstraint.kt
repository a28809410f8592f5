/*
 * Constraint block that places an element just before the title, aligned to the title's top edge.
 */
package me.asset.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartTopConstraint(private val title: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    fun applyConstraints(constrainAs: ConstrainScope) {
        // The element's end, not its start, is linked to the title's start with a 16 dp gap.
        constrainAs.end.linkTo(
            title.start,
            margin = 16.dp
        )
        constrainAs.top.linkTo(title.top)
    }

    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }
}
