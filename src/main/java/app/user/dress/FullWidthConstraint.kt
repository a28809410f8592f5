/*
 * Links both horizontal edges to the parent; width keeps its default, so the element is centered
 * rather than stretched.
 */
package app.user.dress

import androidx.constraintlayout.compose.ConstrainScope

object FullWidthConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
