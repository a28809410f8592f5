/*
 * Builds constraints that attach an element to one side of a reference with a 4dp margin and
 * centre it between the parent's top and bottom; calling the instance runs applyConstraints.
 */
package me.asset.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BadgeAnchorConstraintC(
    private val isStart: Boolean,
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    fun applyConstraints(constrainScope: ConstrainScope) {
        if (isStart) {
            constrainScope.start.linkTo(reference.end, margin = 4.dp)
        } else {
            constrainScope.end.linkTo(reference.start, margin = 4.dp)
        }
        // Linking both top and bottom to the parent is what centres the element vertically.
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }

    override fun invoke(constrainScope: ConstrainScope) = applyConstraints(constrainScope)
}
