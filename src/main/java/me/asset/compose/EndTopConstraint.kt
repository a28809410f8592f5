/*
 * Constraint block that pins an element's end and top edges to the title's, with no margin, so the
 * two share their end-top corner.
 */
package me.asset.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndTopConstraint(private val title: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(
            title.end,
            margin = 0.dp
        )
        constrainAs.top.linkTo(
            title.top,
            margin = 0.dp
        )
    }

    /**
     * Lets an instance be passed directly wherever a ConstrainScope lambda is expected.
     */
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }
}
