/*
 * Links an element, without margins, from a sibling reference's end to the parent's end and
 * centres it vertically; linking both horizontal sides centres it within that gap.
 */
package com.talmero.pcgo.user.userinfo.userpage

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChainEndToParentConstraints(
    private val startReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(startReference.end)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
