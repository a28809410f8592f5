/*
 * Supplies a ConstraintLayout constrain block that places an element on the start side of the
 * reference. The element is centered on the reference vertically, and its end is tied to the
 * reference's start.
 */
package com.talmero.pcgo.user.userinfo.userpage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HeaderConstraints(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        constrainLayout(scope)
    }

    private fun constrainLayout(scope: ConstrainScope) {
        scope.anchor(scope = scope)
    }

    /**
     * It is called with the same scope as both receiver and argument, so both names refer to one
     * object.
     */
    private fun ConstrainScope.anchor(scope: ConstrainScope) {
        scope.centerVerticallyTo(reference, 0.5f)
        // The 12 dp gap drops to 0 dp when the reference is gone.
        scope.end.linkTo(reference.start, margin = 12.dp, goneMargin = 0.dp)
    }
}
