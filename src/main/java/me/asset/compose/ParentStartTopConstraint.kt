/*
 * Constraint block that anchors an element 16 dp from the parent's start and 55 dp below its top;
 * it holds no references, so one shared instance serves every use.
 */
package me.asset.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ParentStartTopConstraint : (ConstrainScope) -> Unit {
    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(
            constrainAs.parent.start,
            margin = 16.dp
        )
        constrainAs.top.linkTo(
            constrainAs.parent.top,
            margin = 55.dp
        )
    }

    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }
}
