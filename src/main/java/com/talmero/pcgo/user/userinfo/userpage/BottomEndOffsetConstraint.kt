/*
 * Pins an element's bottom and end edges to the matching edges of a reference, using the same
 * offset as the margin on both.
 */
package com.talmero.pcgo.user.userinfo.userpage

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BottomEndOffsetConstraint(
    private val reference: ConstrainedLayoutReference,
    private val offset: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) = constrain.applyConstraints()

    private fun ConstrainScope.applyConstraints() {
        // With an offset of 4dp, the element sits 4dp in from the reference's bottom-end corner.
        bottom.linkTo(anchor = reference.bottom, margin = offset)
        end.linkTo(anchor = reference.end, margin = offset)
    }
}
