/*
 * Centers an element horizontally by linking its start and end to the parent's. The companion
 * holds one shared instance for reuse.
 */
package app.user.dress

import androidx.constraintlayout.compose.ConstrainScope

internal class CenterHorizontalConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }

    companion object {
        val centerHorizontal = CenterHorizontalConstraint()
    }
}
