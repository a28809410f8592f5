/*
 * Places an element between two sibling references, 4dp after the first and 1dp before the second,
 * and centres it vertically in the parent.
 */
package com.talmero.pcgo.user.userinfo.userpage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BetweenReferencesConstraints(
    private val startReference: ConstrainedLayoutReference,
    private val endReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(startReference.end, margin = 4.dp)
            end.linkTo(endReference.start, margin = 1.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // Wraps content but stays within the gap between the references, so long content is
            // limited rather than overlapping them.
            width = Dimension.preferredWrapContent
        }
    }
}
