/*
 * Builds a constraint block that hangs a composable below the name reference and takes its start
 * and bottom edges from two other references.
 */
package me.asset.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainBelowNameBlock(
    private val nameRef: ConstrainedLayoutReference,
    private val startRef: ConstrainedLayoutReference,
    private val bottomRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        top.linkTo(nameRef.bottom, margin = 4.dp)
        start.linkTo(startRef.start)
        // With top and bottom both linked, the item centers vertically between 4dp under the name
        // and bottomRef's bottom.
        bottom.linkTo(bottomRef.bottom)
    }
}
