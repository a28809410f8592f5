/*
 * Puts an element 12dp below one reference while taking its start alignment from a second
 * reference, so the vertical and horizontal anchors can come from different elements.
 */
package com.talmero.pcgo.user.userinfo.userpage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowRefTwoStartConstraint(
    private val reference: ConstrainedLayoutReference,
    private val startReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) = constrain.applyConstraints()

    private fun ConstrainScope.applyConstraints() {
        top.linkTo(anchor = reference.bottom, margin = 12.dp)
        start.linkTo(anchor = startReference.start)
    }
}
