/*
 * Pins a level badge inside a target reference's bottom corner, 18dp in from the chosen side edge
 * and 3dp above its bottom.
 */
package app.user.dress

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.util2.LayoutDirectionUtils

internal class LevelBadgeConstraint(
    private val targetRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // The side edge depends on LayoutDirectionUtils.isRtl(): end-to-end when it reports
            // false, start-to-start when true.
            if (!LayoutDirectionUtils.isRtl()) {
                end.linkTo(targetRef.end, 18.dp)
            } else {
                start.linkTo(targetRef.start, 18.dp)
            }
            bottom.linkTo(targetRef.bottom, 3.dp)
        }
    }
}
