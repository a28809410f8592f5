/*
 * Pins an element near the parent's top-end corner, 27.5dp down and 16dp in, with no start or
 * bottom links.
 */
package com.talmero.pcgo.user.userinfo.userpage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object TopEndToParentConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top, margin = 27.5.dp)
            end.linkTo(parent.end, margin = 16.dp)
        }
    }
}
