/*
 * Constraint block that centers an element horizontally in its parent and places it below a
 * reference.
 */
package app.follow.report

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TopAnchorBelowReference(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The top edge sits 8 dp under the reference's bottom, which leaves a fixed gap
            // between them.
            top.linkTo(reference.bottom, margin = 8.dp)
        }
    }
}
