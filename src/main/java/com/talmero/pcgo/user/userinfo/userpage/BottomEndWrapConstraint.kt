/*
 * Places an element with its bottom 22dp above a reference's bottom, in the space between that
 * reference's end and the parent's end.
 */
package com.talmero.pcgo.user.userinfo.userpage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BottomEndWrapConstraint(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(constrain: ConstrainScope) = constrain.applyConstraints()

    private fun ConstrainScope.applyConstraints() {
        bottom.linkTo(reference.bottom, 22.dp)
        // The element starts at least 56dp after the reference and ends at least 16dp before the
        // parent end. Bias 1 pushes narrow content against the parent end, and
        // preferredWrapContent stops it from growing wider than that space.
        linkTo(
            start = reference.end,
            end = parent.end,
            startMargin = 56.dp,
            endMargin = 16.dp,
            bias = 1f
        )

        width = Dimension.preferredWrapContent
    }
}
