/*
 * Places an element 12dp below a reference and lets it span from that reference's start to a
 * second reference's end. It wraps its content but never grows wider than that span.
 */
package com.talmero.pcgo.user.userinfo.userpage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BelowRefSpanWidthConstraint(
    private val reference: ConstrainedLayoutReference,
    private val endReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrain: ConstrainScope) = constrain.applyConstraints()

    private fun ConstrainScope.applyConstraints() {
        top.linkTo(anchor = reference.bottom, margin = 12.dp)
        // Bias 0 pushes content narrower than the span against the start reference instead of
        // centering it.
        linkTo(
            start = reference.start,
            end = endReference.end,
            bias = 0f
        )

        width = Dimension.preferredWrapContent
    }
}
