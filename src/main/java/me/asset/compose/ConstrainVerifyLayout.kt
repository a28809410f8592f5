/*
 * Builds a constraint block for a row that spans the parent less 16dp on each side, with a
 * vertical anchor that depends on whether the user-center response has any verification entries.
 */
package me.asset.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import pelbevio.nano.UserExt.GetUserCenterV2Res

private class ConstrainVerifyLayout(
    private val res: GetUserCenterV2Res,
    private val anchorRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        // When the list is non-empty, the row sits 4dp under anchorRef. When it is empty, the row
        // is pinned to the parent's bottom and its top stays unlinked.
        if (res.userVerifies.isNotEmpty()) {
            top.linkTo(anchorRef.bottom, margin = 4.dp)
        } else {
            bottom.linkTo(parent.bottom)
        }
        start.linkTo(parent.start, margin = 16.dp)
        end.linkTo(parent.end, margin = 16.dp)
    }
}
