/*
 * Constraint block placing an element 24 dp in from the parent's end and 50 dp below the title's
 * bottom edge.
 */
package me.asset.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ParentEndBottomConstraint(private val title: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(
            constrainAs.parent.end,
            margin = 24.dp
        )
        // Only the top is constrained vertically, so the element keeps this fixed offset below the
        // title.
        constrainAs.top.linkTo(
            title.bottom,
            margin = 50.dp
        )
    }

    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }
}
