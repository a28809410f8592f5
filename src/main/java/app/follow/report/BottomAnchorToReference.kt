/*
 * Constraint block that centers an element horizontally on a reference and aligns the two bottom
 * edges.
 */
package app.follow.report

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class BottomAnchorToReference(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // The margin is -3 dp, so the element is not inset above the reference's bottom as a
            // positive margin would place it.
            bottom.linkTo(reference.bottom, margin = (-3).dp)
            start.linkTo(reference.start)
            end.linkTo(reference.end)
        }
    }
}
