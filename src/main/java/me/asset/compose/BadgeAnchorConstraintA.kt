/*
 * Places a composable 4dp beside a reference and centres it vertically in the parent; invoke
 * forwards to applyConstraints, so the instance itself works as a constraint block.
 */
package me.asset.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BadgeAnchorConstraintA(
    private val isStart: Boolean,
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    fun applyConstraints(constrainScope: ConstrainScope) {
        // Only one horizontal edge is linked per call, either to the reference's end or to its
        // start.
        if (isStart) {
            constrainScope.start.linkTo(reference.end, margin = 4.dp)
        } else {
            constrainScope.end.linkTo(reference.start, margin = 4.dp)
        }
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }

    override fun invoke(constrainScope: ConstrainScope) = applyConstraints(constrainScope)
}
