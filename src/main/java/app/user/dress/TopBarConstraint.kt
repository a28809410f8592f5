/*
 * Anchors an element 6dp below the parent's top, with start and end linked to the parent at 8dp,
 * centering a fixed-size element horizontally.
 */
package app.user.dress

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object TopBarConstraint : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, margin = 6.dp)
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 8.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 8.dp)
    }
}
