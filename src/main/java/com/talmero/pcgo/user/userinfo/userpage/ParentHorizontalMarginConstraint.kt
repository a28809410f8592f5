/*
 * Places an element below a reference and links its start and end to the parent's sides, with a
 * 16dp margin on each side.
 */
package com.talmero.pcgo.user.userinfo.userpage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ParentHorizontalMarginConstraint(
    private val reference: ConstrainedLayoutReference,
    private val isLarge: Boolean
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) = constrain.applyConstraints()

    private fun ConstrainScope.applyConstraints() {
        // isLarge chooses the gap: true gives 58dp and false gives 25dp.
        top.linkTo(anchor = reference.bottom, margin = (if (isLarge) 58 else 25).dp)
        start.linkTo(anchor = parent.start, margin = 16.dp)
        // Both sides are linked and no width is set, so the element is centered between the two
        // margins.
        end.linkTo(anchor = parent.end, margin = 16.dp)
    }
}
