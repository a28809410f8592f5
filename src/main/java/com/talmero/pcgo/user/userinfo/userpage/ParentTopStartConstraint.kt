/*
 * Anchors an element to the parent's top-start corner, 10dp down and 12.5dp in. It holds no state,
 * so it is exposed as one shared instance.
 */
package com.talmero.pcgo.user.userinfo.userpage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal class ParentTopStartConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) = constrain.applyConstraints()

    companion object {
        val instance = ParentTopStartConstraint()

        private fun ConstrainScope.applyConstraints() {
            top.linkTo(anchor = parent.top, margin = 10.dp)
            start.linkTo(anchor = parent.start, margin = 12.5f.dp)
        }
    }
}
