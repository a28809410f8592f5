/*
 * Stacks an element 8dp under a reference with its start edge aligned to the reference's start, so
 * both share one leading edge.
 */
package com.talmero.pcgo.user.userinfo.userpage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowRefStartConstraint(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) = constrain.applyConstraints()

    private fun ConstrainScope.applyConstraints() {
        top.linkTo(reference.bottom, 8.dp)
        start.linkTo(anchor = reference.start)
    }
}
