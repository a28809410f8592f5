/*
 * Constraint block that aligns an element's bottom and end edges with a reference's, placing it in
 * that reference's bottom-end corner with no margin.
 */
package app.follow.report

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class BottomEndAnchorToReference(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(reference.bottom)
            end.linkTo(reference.end)
        }
    }
}
