/*
 * Aligns an element to the right of a reference with an 8dp gap and with the top edges level;
 * invoke forwards to applyConstraints, so the instance serves as the constraint block.
 */
package me.asset.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class RefEndTopConstraintB(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    fun applyConstraints(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(reference.end, margin = 8.dp)
        constrainScope.top.linkTo(reference.top)
    }

    override fun invoke(constrainScope: ConstrainScope) = applyConstraints(constrainScope)
}
