/*
 * Lines an element up with the start edge of a reference and places it 12dp below that reference's
 * bottom. No end or width constraint is set.
 */
package com.talmero.pcgo.user.userinfo.userpage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StartBelowRefConstraintAlt(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) = constrain.applyConstraints()

    private fun ConstrainScope.applyConstraints() {
        start.linkTo(anchor = reference.start)
        top.linkTo(anchor = reference.bottom, margin = 12.dp)
    }
}
