/*
 * Anchors an element to the parent's top-end corner, 27.5dp down and 16dp in. The constraint holds
 * no state, so one shared instance is reused.
 */
package com.talmero.pcgo.user.userinfo.userpage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal class ParentTopEndConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) = constrain.applyConstraints()

    companion object {
        val instance = ParentTopEndConstraint()

        private fun ConstrainScope.applyConstraints() {
            top.linkTo(anchor = parent.top, margin = 27.5f.dp)
            end.linkTo(anchor = parent.end, margin = 16.dp)
        }
    }
}
