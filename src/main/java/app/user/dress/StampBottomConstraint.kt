/*
 * Places an element below topRef, bottom-aligned with bottomRef and horizontally between sideRef's
 * end and bottomRef's end. The start has a 6dp margin, and a bias of zero holds the element to
 * that start. Its width wraps content but may shrink to fit.
 */
package app.user.dress

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class StampBottomConstraint(
    private val topRef: ConstrainedLayoutReference,
    private val bottomRef: ConstrainedLayoutReference,
    private val sideRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(topRef.bottom)
            bottom.linkTo(bottomRef.bottom)
            linkTo(sideRef.end, bottomRef.end, 6.dp, bias = 0f)
            this.width = Dimension.preferredWrapContent
        }
    }
}
