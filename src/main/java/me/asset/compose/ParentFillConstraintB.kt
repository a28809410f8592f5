/*
 * Constraint block, usable as a (ConstrainScope) -> Unit, that starts an element at the parent's
 * start and links its top and bottom to the parent's, centring it vertically.
 */
package me.asset.compose

import androidx.constraintlayout.compose.ConstrainScope

object ParentFillConstraintB : (ConstrainScope) -> Unit {

    fun applyConstraints(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }

    override fun invoke(constrainScope: ConstrainScope) = applyConstraints(constrainScope)
}
