/*
 * Anchors an element to a reference horizontally, after it when isStart holds and before it
 * otherwise, and centres it vertically in the parent.
 */
package me.asset.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BadgeAnchorConstraintD(
    private val isStart: Boolean,
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    fun applyConstraints(constrainScope: ConstrainScope) {
        if (isStart) {
            // The 4dp gap is measured from the reference's end to this element's start.
            constrainScope.start.linkTo(reference.end, margin = 4.dp)
        } else {
            constrainScope.end.linkTo(reference.start, margin = 4.dp)
        }
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }

    override fun invoke(constrainScope: ConstrainScope) = applyConstraints(constrainScope)
}
