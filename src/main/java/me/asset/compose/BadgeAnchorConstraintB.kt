/*
 * Positions an element next to a reference in a ConstraintLayout with a 4dp gap, and links its top
 * and bottom to the parent so it sits vertically centred.
 */
package me.asset.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BadgeAnchorConstraintB(
    private val isStart: Boolean,
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    fun applyConstraints(constrainScope: ConstrainScope) {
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
