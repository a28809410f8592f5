/*
 * Places an element 8dp after a reference's end, with its top aligned to the reference's top; the
 * element's bottom and end are left unlinked.
 */
package me.asset.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class RefEndTopConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    fun applyConstraints(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(reference.end, margin = 8.dp)
        constrainScope.top.linkTo(reference.top)
    }

    override fun invoke(constrainScope: ConstrainScope) = applyConstraints(constrainScope)
}
