/*
 * Constraint block that puts an element after the title, between the title's top and the content's
 * top.
 */
package me.asset.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

class WidthConstraint(
    private val title: ConstrainedLayoutReference,
    private val content: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(title.top)
        constrainAs.bottom.linkTo(content.top)
        // Links start to the title's end plus 5 dp and end to the parent's end; bias 0 keeps it
        // against the title instead of centering in the free space.
        constrainAs.linkTo(
            title.end,
            constrainAs.parent.end,
            startMargin = 5.dp,
            bias = 0f
        )
        // Wraps its content but shrinks to the space between those anchors when the content is
        // wider.
        constrainAs.width = Dimension.preferredWrapContent
    }

    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }
}
