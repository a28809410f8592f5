/*
 * Pins an element to the parent's start edge and to the parent's top and bottom, which centres it
 * vertically; no end link is set.
 */
package me.asset.compose

import androidx.constraintlayout.compose.ConstrainScope

object ParentFillConstraint : (ConstrainScope) -> Unit {

    fun applyConstraints(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }

    override fun invoke(constrainScope: ConstrainScope) = applyConstraints(constrainScope)
}
