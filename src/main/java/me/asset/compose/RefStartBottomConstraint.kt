/*
 * Lines up an element's start with one reference's start and its bottom with another reference's
 * bottom, both with no margin; the same reference may be passed for both.
 */
package me.asset.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class RefStartBottomConstraint(
    private val startReference: ConstrainedLayoutReference,
    private val bottomReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    fun applyConstraints(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(startReference.start)
        constrainScope.bottom.linkTo(bottomReference.bottom)
    }

    override fun invoke(constrainScope: ConstrainScope) = applyConstraints(constrainScope)
}
