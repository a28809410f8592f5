/*
 * Pins an element 3dp in from the reference's start edge and links its top and bottom to the
 * reference's, which centers it vertically within the reference's height.
 */
package app.user.dress

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ReferenceAlignConstraint(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(reference.start, margin = 3.dp)
        constrainAs.top.linkTo(reference.top)
        constrainAs.bottom.linkTo(reference.bottom)
    }
}
