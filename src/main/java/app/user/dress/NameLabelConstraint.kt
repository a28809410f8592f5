/*
 * Places a label 8dp below the reference and between the parent edges with 8dp insets each side.
 * Preferred wrap content sizes it to its text but lets it shrink to the space between those
 * anchors, so long names wrap or ellipsize instead of overflowing.
 */
package app.user.dress

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class NameLabelConstraint(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(reference.bottom, margin = 8.dp)
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 8.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 8.dp)
        constrainAs.width = Dimension.Companion.preferredWrapContent
    }
}
