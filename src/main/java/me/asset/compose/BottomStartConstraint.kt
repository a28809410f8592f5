/*
 * Constraint block that places an element 3 dp under the title, aligned to the title's start.
 */
package me.asset.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BottomStartConstraint(
    private val title: ConstrainedLayoutReference,
    private val content: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(
            title.bottom,
            margin = 3.dp
        )
        constrainAs.start.linkTo(title.start)
        // With both top and bottom linked, the element is centered in the band between the title
        // and the content when that band is taller than the element.
        constrainAs.bottom.linkTo(content.top)
    }

    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

}
