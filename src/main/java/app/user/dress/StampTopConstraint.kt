/*
 * Places an element from topRef's top down to bottomRef's top and horizontally between sideRef's
 * end and topRef's end. The start has a 6dp margin, and a bias of zero holds the element there.
 * Its width wraps content but may shrink.
 */
package app.user.dress

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class StampTopConstraint(
    private val topRef: ConstrainedLayoutReference,
    private val bottomRef: ConstrainedLayoutReference,
    private val sideRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(topRef.top)
            bottom.linkTo(bottomRef.top)
            linkTo(sideRef.end, topRef.end, 6.dp, bias = 0f)
            this.width = Dimension.preferredWrapContent
        }
    }
}
