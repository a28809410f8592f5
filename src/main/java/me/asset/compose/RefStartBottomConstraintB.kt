/*
 * Aligns an element's start edge with startReference's start and its bottom edge with
 * bottomReference's bottom, with zero margin; its top and end stay unlinked.
 */
package me.asset.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class RefStartBottomConstraintB(
    private val startReference: ConstrainedLayoutReference,
    private val bottomReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    fun applyConstraints(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(startReference.start)
        constrainScope.bottom.linkTo(bottomReference.bottom)
    }

    override fun invoke(constrainScope: ConstrainScope) = applyConstraints(constrainScope)
}
