/*
 * Constraint block that pins an element to its parent's top and centers it horizontally by linking
 * both start and end.
 */
package app.follow.report

import androidx.constraintlayout.compose.ConstrainScope

private object TopAnchorConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
